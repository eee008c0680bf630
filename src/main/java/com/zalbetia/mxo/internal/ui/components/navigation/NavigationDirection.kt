package com.zalbetia.mxo.internal.ui.components.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * A type that engaged [NavigationUiView] can use to represent its contents.
 */
abstract class NavigationDirection {

    /**
     * The fragment class is instantiated by the fragment manager, so it needs a no-argument
     * constructor.
     */
    abstract val fragment: Class<out Fragment>
    abstract val tag: String?
    abstract val arguments: Bundle?
    abstract val titleId: Int?
    open val dismissNavigationMessage: Boolean = true
    override fun toString(): String {
        return "NavigationDirection(fragment=$fragment, tag=$tag, arguments=$arguments, titleId=$titleId)"
    }
}
