/*
 * Shows the searchable activity type list and connects it to a presenter taken from the service
 * locator. When the binding is created, the fragment adds a search child fragment and wires the
 * adapter into the list. When the presenter arrives, it attaches as its view and collects search
 * text. The presenter supplies items and selection back through the view methods. Adapter taps go
 * to the presenter's onActivityTypeSelected.
 */
package com.zalbetia.mxo.internal.designtime.activitytype.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.ui.binding.SearchBoxViewBinding
import com.zalbetia.mxo.internal.ui.binding.SearchableListViewBinding
import com.zalbetia.mxo.internal.ui.components.search.UiComponentSearch
import com.zalbetia.mxo.internal.ui.components.search.UiComponentSearchImpl
import com.zalbetia.mxo.internal.ui.getLogger
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Activity Type list fragment.
 */
@OptIn(ExperimentalTime::class)
internal class ActivityTypeListScopeFragment :
    UiViewBaseScopeFragment<ActivityTypeListView, ActivityTypeListPresenter, SearchableListViewBinding>(),
    ActivityTypeListView {

    /**
     * Created on first use, so the binding and the view callbacks share one adapter. Taps reach
     * the presenter only while one exists.
     */
    private val activityTypeListAdapter: ActivityTypeListAdapter by lazy {
        ActivityTypeListAdapter { activityType ->
            presenter?.onActivityTypeSelected(activityType)
        }
    }

    /**
     * Set in onBindingCreated and read in onPresenterCreated to start collecting search text.
     */
    private var searchComponent: UiComponentSearch<*>? = null

    override fun setActivityTypes(activityTypes: List<ActivityType>) {
        try {
            // Once items arrive, the empty-list text changes from the loading label to the
            // no-activities message. The literal is used when no context is attached.
            binding?.viewEmptyList?.text = context?.getText(R.string.th_no_activities_found)
                ?: "You don't have any Activities yet.\nYou can add Activities in the MXO web application."

            activityTypeListAdapter.activityTypes = activityTypes
        } catch (exception: Exception) {
            getLogger().error(exception)
        }
    }

    override fun setSelectedActivityType(activityType: ActivityType) {
        activityTypeListAdapter.setSelectedType(activityType)
    }

    /**
     * Returns null when the locator is absent, returns another type, or throws.
     */
    override fun createPresenter(): ActivityTypeListPresenter? {
        return try {
            ServiceLocator.instance?.locate(
                ServiceLocatorKeyDesignTime.DESIGNTIME_ACTIVITY_TYPE_LIST_PRESENTER,
                false
            ) as? ActivityTypeListPresenter
        } catch (exception: Exception) {
            getLogger().error(exception)
            null
        }
    }

    override fun onPresenterCreated(presenter: ActivityTypeListPresenter) {
        try {
            presenter.attach(this)

            // If searchComponent is still null here, the safe-call chain skips collecting and no
            // search reaches the presenter.
            mainScope.launch {
                try {
                    searchComponent?.onSearch()
                        ?.debounce(SEARCH_DEBOUNCE_TIMEOUT.toDuration(DurationUnit.MILLISECONDS))
                        ?.distinctUntilChanged()
                        ?.collect { searchMask ->
                            val searchName = searchMask?.let { mask -> Name(mask) }
                            // Example: typing "a" then "ab" within 300 ms sends only "ab". Sending
                            // "ab" again right after is dropped as a duplicate. A null mask
                            // becomes a null Name.
                            presenter.onSearch(searchName)
                        }
                } catch (exception: Exception) {
                    getLogger().error(exception)
                }
            }
        } catch (exception: Exception) {
            getLogger().error(exception)
        }
    }

    override fun createBinding(context: Context): SearchableListViewBinding {
        return SearchableListViewBinding(context)
    }

    override fun onBindingCreated(binding: SearchableListViewBinding) {
        try {
            // Set search behaviour
            val searchComponent = UiComponentSearchImpl().apply {
                hint = R.string.th_search_activities
            }

            this.searchComponent = searchComponent

            val childFragmentTransaction = childFragmentManager.beginTransaction()
            // Puts the search fragment into the binding's container, replacing any fragment
            // already there. The commit runs asynchronously.
            childFragmentTransaction.replace(binding.viewSearchContainerId, searchComponent)
            childFragmentTransaction.commit()

            // The loading label shows until setActivityTypes replaces it.
            binding.viewEmptyList?.text =
                context?.getText(R.string.th_loading_label) ?: "Loading..."
            binding.viewItemsList?.apply {
                // The empty view stands in for the list while the adapter has no rows.
                this.setEmptyView(binding.viewEmptyList)
                this.setHasFixedSize(true)
                this.layoutManager = LinearLayoutManager(requireContext())
                this.adapter = activityTypeListAdapter
            }
        } catch (exception: Exception) {
            getLogger().error(exception)
        }
    }

    companion object {
        /**
         * Debounce window in milliseconds for search text before it reaches the presenter.
         */
        private const val SEARCH_DEBOUNCE_TIMEOUT = 300
    }
}
