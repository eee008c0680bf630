/*
 * Shows preference headers and their typed entries in a checkable RecyclerView, marking one entry
 * as selected. The presenter comes from the service locator and is attached to this fragment once
 * it exists, so it can push data back through the view methods. Entry data reaches the screen
 * through setEntries, which moves to the UI thread, swaps between the list and the empty view, and
 * hands the list to the adapter. The selection is shared state: clicks, long clicks and
 * setSelectedEntry all write it, and the adapter's isChecked check reads it. Errors while creating
 * or attaching the presenter, or while wiring the list, are logged rather than rethrown.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem.BoolEntry
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem.NumericEntry
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem.Preference
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem.StringEntry
import com.zalbetia.mxo.internal.phoneconfiguration.ThreadUtils
import com.zalbetia.mxo.internal.services.getDesigntimeCaptureAttributePreferencesPresenter
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.ui.logger
import com.zalbetia.mxo.internal.ui.binding.CaptureAttributePreferencesViewBinding
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment
import com.zalbetia.mxo.internal.ui.views.CheckableListAdapter
import com.zalbetia.mxo.internal.ui.views.CheckableListAdapter.CheckableListAdapterBuilder
import com.zalbetia.mxo.internal.ui.views.CheckableListAdapter.CheckableListItemType.ENTRY
import com.zalbetia.mxo.internal.ui.views.CheckableListAdapter.CheckableListItemType.HEADER
import com.zalbetia.mxo.internal.ui.views.CheckableListViewHolder.Configuration.FontIcon

internal class CaptureAttributePreferencesScopeFragment :
    UiViewBaseScopeFragment<CaptureAttributePreferencesView, CaptureAttributePreferencesPresenter, CaptureAttributePreferencesViewBinding>(), CaptureAttributePreferencesView {

    /**
     * isChecked compares each row's item to this value with ==, so PreferenceEntryItem equality
     * decides which row appears checked; null leaves every row unchecked.
     */
    private var selectedEntry: PreferenceEntryItem? = null

    /**
     * Built on first use by either onBindingCreated or setEntries, whichever runs first, so both
     * use the same adapter instance.
     */
    private val listAdapter: CheckableListAdapter<PreferenceEntryItem> by lazy {
        createAdapter().apply {
            setHasStableIds(true)
        }
    }

    override fun createBinding(context: Context) = CaptureAttributePreferencesViewBinding(context)

    /**
     * A throwing locator yields null here, so presenter may stay null; the click handlers
     * therefore call it with ?.
     */
    override fun createPresenter() =
        try {
            ServiceLocator.getInstance().getDesigntimeCaptureAttributePreferencesPresenter()
        } catch (t: Throwable) {
            logger.error(t)
            null
        }

    override fun onPresenterCreated(presenter: CaptureAttributePreferencesPresenter) {
        with(presenter) {
            try {
                // Attaching registers this fragment as the presenter's view, which lets it call
                // setEntries and setSelectedEntry.
                attach(this@CaptureAttributePreferencesScopeFragment)
            } catch (t: Throwable) {
                logger.error(t)
            }
        }
    }

    override fun onBindingCreated(binding: CaptureAttributePreferencesViewBinding) {
        super.onBindingCreated(binding)
        with(binding) {
            try {
                // When the binding has no entries list, no layout manager or adapter is set,
                // though setEntries still fills the adapter.
                entries?.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = listAdapter
                }
            } catch (t: Throwable) {
                logger.error(t)
            }
        }
    }

    private fun createAdapter() =
        CheckableListAdapterBuilder<PreferenceEntryItem>().apply {
            // Preference items become section headers; every other subtype is drawn as a checkable
            // entry row.
            listItemType { item ->
                if (item is Preference) {
                    HEADER
                } else {
                    ENTRY
                }
            }
            headerConfiguration {
                // When the formatted header text comes out empty, the missing-name string is shown
                // instead.
                primaryText { item -> getString(R.string.th_preference_name, item.name).ifEmpty { getString(R.string.th_missing_preference_name) } }
            }
            entryConfiguration {
                primaryText { item -> item.name.ifEmpty { getString(R.string.th_entry_name_missing) } }
                secondaryText { item -> if (item is Preference) null else item.stringValue }
                isChecked { item -> item == selectedEntry }
                // Both handlers store the item before notifying the presenter, so isChecked
                // already sees it when rows next bind.
                onClick { item ->
                    selectedEntry = item
                    presenter?.onEntrySelected(item)
                }
                onLongClick { item ->
                    selectedEntry = item
                    presenter?.onEntrySelected(item)
                }
                // The when covers StringEntry, BoolEntry, NumericEntry and Preference; a
                // Preference gets no icon.
                rightFontIcon { item ->
                    when (item) {
                        is StringEntry -> FontIcon(R.string.th_icon_symbolic, R.color.th_icon_symbolic)
                        is BoolEntry -> FontIcon(R.string.th_icon_boolean, R.color.th_icon_boolean)
                        is NumericEntry -> FontIcon(R.string.th_icon_numeric, R.color.th_icon_numeric)
                        is Preference -> null
                    }
                }
            }
        }.build()

    override fun setEntries(entries: List<PreferenceEntryItem>) {
        // Callers may be on any thread, while the views and the adapter must be touched on the UI
        // thread.
        ThreadUtils.runOnUiThread {
            binding?.let {
                // An empty list hides the list and shows emptyView; a non-empty list does the
                // reverse.
                it.entries?.visibility = if (entries.isNotEmpty()) View.VISIBLE else View.GONE
                it.emptyView?.visibility = if (entries.isNotEmpty()) View.GONE else View.VISIBLE
            }
            // Runs even when binding is null, so the adapter still keeps the latest data.
            listAdapter.submitList(entries)
        }
    }

    override fun setSelectedEntry(entryItem: PreferenceEntryItem) {
        // Only stores the selection; no refresh is requested here, so rows show it when they are
        // next bound.
        this.selectedEntry = entryItem
    }
}
