package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import com.zalbetia.mxo.internal.lazyUnsafe
import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatTextView

/**
 * A binding for the Menu item
 *
 * @param context The [Context] to which the view belongs
 */
internal class ComponentMenuViewBinding constructor(
    context: Context,
) : ViewBinding(context, R.layout.th_component_menu_item) {
    /**
     * Null when the layout's root view is not a TTFAppCompatTextView; the menu item has no child
     * views to look up.
     */
    internal val viewTTFAppCompatText: TTFAppCompatTextView? by lazyUnsafe {
        root.takeIf { it is TTFAppCompatTextView }?.let { it as TTFAppCompatTextView }
    }
}
