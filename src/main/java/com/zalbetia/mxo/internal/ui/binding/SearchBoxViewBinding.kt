/*
 * Binds the search box layout and exposes its clear button and its search input as typed text
 * views found by id under root.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import com.zalbetia.mxo.internal.lazyUnsafe
import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatEditText
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatTextView

/**
 * Inflation of th_view_search_box goes through the ViewBinding base constructor.
 */
internal class SearchBoxViewBinding(context: Context) :
    ViewBinding(context, R.layout.th_view_search_box) {

    val clearButtonView: TTFAppCompatTextView by lazyUnsafe { root.findViewById(R.id.th_view_search_box_text_clear) }
    val searchInputView: TTFAppCompatEditText by lazyUnsafe { root.findViewById(R.id.th_view_search_box_edittext_search_input) }
}
