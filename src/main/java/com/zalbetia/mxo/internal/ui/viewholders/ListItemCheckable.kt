/*
 * Caches the checkable button of one row for binding.
 */
package com.zalbetia.mxo.internal.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatRadioButton

/**
 * Holds one checkable row (th_view_list_item_checkable) of the design-time lists.
 */
internal class ListItemCheckable(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A layout without th_view_checkable fails here with a NullPointerException, because the field
     * type is not nullable.
     */
    val checkable: TTFAppCompatRadioButton = view.findViewById(R.id.th_view_checkable)
}
