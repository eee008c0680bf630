/*
 * Base fragment whose onCreateView makes a binding through createBinding, keeps it in a private
 * field and returns its root as the fragment's view. onViewCreated then passes that same binding
 * to onBindingCreated. Subclasses implement createBinding and may override onBindingCreated,
 * calling super.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment

internal abstract class BindingFragment<B : ViewBinding> : Fragment() {

    private var _binding: B? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws when the fragment has no host, and nothing here catches it.
        val context = requireContext()
        return createBinding(context).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.let { onBindingCreated(it) }
    }

    @MainThread
    protected abstract fun createBinding(context: Context): B

    protected val binding: B?
        get() = _binding

    @CallSuper
    @MainThread
    protected open fun onBindingCreated(binding: B) {
    }
}
