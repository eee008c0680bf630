/*
 * Gives a ScopeFragment the same binding setup as BindingFragment, but logs errors instead of
 * throwing them. onBindingCreated runs from onResume, so it may run again each time the fragment
 * resumes. Unlike BindingFragment, binding here is public.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.MainThread

import com.zalbetia.mxo.internal.ui.ScopeFragment
import com.zalbetia.mxo.internal.ui.logger

internal abstract class BindingScopeFragment<B : ViewBinding> : ScopeFragment() {

    private var _binding: B? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return try {
            val context = requireContext()
            createBinding(context).also { _binding = it }.root
        } catch (e: Throwable) {
            // errors are logged rather than thrown
            logger.error(e)
            // With a null return the fragment has no view, and on a first creation _binding stays
            // null, so onResume skips onBindingCreated.
            null
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            _binding?.let { onBindingCreated(it) }
        } catch (e: Throwable) {
            logger.error(e)
        }
    }

    @MainThread
    protected abstract fun createBinding(context: Context): B

    val binding: B?
        get() = _binding

    @CallSuper
    @MainThread
    protected open fun onBindingCreated(binding: B) {
    }
}
