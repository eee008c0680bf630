/*
 * Hosts navigated fragments in a container built in code and clears them all on destroy.
 */
package com.zalbetia.mxo.internal.ui.components.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager

import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.getLogger

/**
 * The navigation component: a container that the navigated fragments are placed in.
 */
internal class UiComponentNavigationImpl : UiComponentNavigation() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.th_component_navigation_container }

    /**
     * Drops every navigated fragment.
     */
    override fun destroy() {
        // childFragmentManager throws IllegalStateException when the fragment is not attached, and
        // the catch logs that instead of letting it propagate.
        try {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is asynchronous,
            // so the fragments go when pending transactions run.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (t: Throwable) {
            getLogger(this).error(t)
        }
    }
}
