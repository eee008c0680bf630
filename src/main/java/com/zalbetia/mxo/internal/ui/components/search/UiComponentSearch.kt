package com.zalbetia.mxo.internal.ui.components.search

import com.zalbetia.mxo.internal.ui.binding.BindingScopeFragment
import com.zalbetia.mxo.internal.ui.binding.ViewBinding
import com.zalbetia.mxo.internal.ui.components.UiComponent

import kotlinx.coroutines.flow.Flow

/**
 * The UI Component specialization for Search.
 */
internal abstract class UiComponentSearch<T : ViewBinding> : BindingScopeFragment<T>(), UiComponent {

    /**
     * Reads and writes the text shown in the search input.
     */
    abstract var searchText: String

    /**
     * A string resource id, not literal text.
     */
    abstract var hint: Int

    /**
     * Hide the soft keyboard.
     */
    abstract fun closeKeyboard()

    /**
     * Handles search interactions.
     */
    abstract fun onSearch(): Flow<String>
}
