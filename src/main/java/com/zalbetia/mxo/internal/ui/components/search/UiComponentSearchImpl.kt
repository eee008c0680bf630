/*
 * A search box fragment whose hint and text properties read and write the bound input view. Once
 * the binding exists, losing focus hides the soft keyboard, clear clicks empty the text, and text
 * changes show or hide the clear button.
 */
package com.zalbetia.mxo.internal.ui.components.search

import android.content.Context
import android.view.View

import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.binding.SearchBoxViewBinding
import com.zalbetia.mxo.internal.ui.clicks
import com.zalbetia.mxo.internal.ui.hideSoftKeyBoardFor
import com.zalbetia.mxo.internal.ui.textChanges

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class UiComponentSearchImpl : UiComponentSearch<SearchBoxViewBinding>() {

    /**
     * The backing value lets a hint set before the view exists be applied later in createBinding.
     */
    private var _hint = R.string.th_search
    override var hint: Int
        get() = _hint
        set(value) {
            _hint = value
            // getString needs an attached fragment, so before attachment only the stored id
            // changes.
            if (isAdded) {
                binding?.searchInputView?.hint = getString(_hint)
            }
        }

    override var searchText: String
        get() = binding?.searchInputView?.text?.toString().orEmpty()
        set(value) {
            binding?.searchInputView?.setText(value)
        }

    /**
     * Without a binding this returns an empty flow, so callers collecting before onBindingCreated
     * receive no text.
     */
    override fun onSearch(): Flow<String> =
        binding?.searchInputView?.textChanges()?.map { it.orEmpty() } ?: emptyFlow()

    override fun createBinding(context: Context): SearchBoxViewBinding =
        SearchBoxViewBinding(context).apply {
            searchInputView?.hint = getString(hint)
        }

    override fun onBindingCreated(binding: SearchBoxViewBinding) {
        super.onBindingCreated(binding)

        binding.searchInputView?.setOnFocusChangeListener { view, isFocused ->
            if (!isFocused) {
                context?.hideSoftKeyBoardFor(view)
            }
        }

        // Two child coroutines let the clear-click and text collectors run side by side in
        // mainScope.
        mainScope.launch {
            launch {
                onClearClick()
                    .debounce(100.milliseconds)
                    .collect {
                        searchText = ""
                    }
            }
            // Example: typing "ab" quickly emits "ab" once after 100 ms of quiet and shows the
            // button; clearing emits "" and hides it.
            launch {
                onSearch()
                    .debounce(100.milliseconds)
                    .distinctUntilChanged()
                    .collect { searchText ->
                        binding.clearButtonView?.visibility =
                            when (searchText.isNotEmpty()) {
                                true -> View.VISIBLE
                                else -> View.GONE
                            }
                    }
            }
        }
    }

    override fun closeKeyboard() {
        // Dropping focus fires the focus listener above, which hides the keyboard.
        binding?.searchInputView?.clearFocus()
    }

    internal fun onClearClick(): Flow<Unit> =
        binding?.clearButtonView?.clicks() ?: emptyFlow()

    override fun destroy() {
        // No Impl
    }
}
