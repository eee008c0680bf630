/*
 * Wraps the no-result row in the browse recycler; bind sets nothing, so the row shows its layout
 * as inflated.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse

import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.databinding.Videos2NoResultRecyclerItemBinding

class NoResultViewHolder(binding: Videos2NoResultRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {}
}
