/*
 * Base RecyclerView holder whose subclasses must bind an untyped item to their views.
 */
package io.velbetia.gamechanger.versions.av.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: Any)

}
