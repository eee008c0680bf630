/*
 * Caches a row's checkable button and its chevron view for binding.
 */
package com.zalbetia.mxo.internal.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatRadioButton

/**
 * Holds one checkable row with a chevron that opens the row's children
 * (th_view_list_item_checkable_expandable).
 */
internal class ListItemCheckableWithChild(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both lookups run once per holder, and a layout missing either id fails here, since neither
     * field is nullable.
     */
    val checkable: TTFAppCompatRadioButton = view.findViewById(R.id.th_view_checkable)
    val chevron: View = view.findViewById(R.id.th_view_chevron)
}
