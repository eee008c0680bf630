/*
 * Injects every subclass in onViewCreated with a FragmentComponent built around itself, so
 * injected members are absent until the view exists. Subclasses register their presenters and view
 * extensions as lifecycle delegates. Each setter replaces the previous array rather than adding to
 * it. Resume, pause, view destruction and menu calls go to the delegates in array order.
 */
package com.cysanix.football.ui.common.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.cysanix.football.di.DaggerFragmentComponent
import com.cysanix.football.di.FragmentComponent
import com.cysanix.football.di.FragmentModule
import com.cysanix.lifecycle.ExtraLifecycleDelegate
import com.cysanix.lifecycle.MainLifecycleDelegate

/** Base of the older version's fragments: injects each once its view exists and passes its lifecycle to its delegates. */
abstract class BaseFragment : Fragment() {

    private var mainLifecycleDelegates: Array<out MainLifecycleDelegate> = emptyArray()
    private var extraLifecycleDelegates: Array<out ExtraLifecycleDelegate> = emptyArray()

    abstract fun doInjections(fragmentComponent: FragmentComponent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInjections(DaggerFragmentComponent.builder().fragmentModule(FragmentModule(this)).build())
    }

    fun setMainLifecycleDelegates(vararg delegates: MainLifecycleDelegate) {
        mainLifecycleDelegates = delegates
    }

    /**
     * Both overloads would compile to a method taking a MainLifecycleDelegate array, so this one
     * gets its own JVM name to avoid a signature clash.
     */
    @JvmName("setMainLifecycleDelegateArray")
    fun setMainLifecycleDelegates(delegates: Array<MainLifecycleDelegate>) {
        mainLifecycleDelegates = delegates
    }

    fun setExtraLifecycleDelegates(vararg delegates: ExtraLifecycleDelegate) {
        extraLifecycleDelegates = delegates
    }

    override fun onResume() {
        super.onResume()
        // Delegates resume after the fragment and pause before it, so they act only while the
        // fragment is resumed.
        mainLifecycleDelegates.forEach { it.onResume() }
    }

    override fun onPause() {
        mainLifecycleDelegates.forEach { it.onPause() }
        super.onPause()
    }

    override fun onDestroyView() {
        // Delegates get onDestroy when the view goes, not the fragment, which matches injection
        // happening once per view.
        mainLifecycleDelegates.forEach { it.onDestroy() }
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        extraLifecycleDelegates.forEach { it.onCreateOptionsMenu(menu, inflater) }
    }

    /**
     * any stops at the first delegate returning true. If none does, super decides: with two
     * delegates returning false then true, the second ends the search and super is never asked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            extraLifecycleDelegates.any { it.onOptionsItemSelected(item) } || super.onOptionsItemSelected(item)
}
