package com.zalbetia.mxo.internal.ui.components.menu

import androidx.annotation.StringRes

/**
 * Describes a single entry of the menu component.
 */
internal data class MenuItem(
        @StringRes val stringRes: Int,
        val enabled: Boolean,
        val onSubmit: () -> Unit = {},
        val text: CharSequence? = null,
        val performCustomBack: (() -> Unit)? = null,
)
