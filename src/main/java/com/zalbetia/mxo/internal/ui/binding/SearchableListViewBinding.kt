/*
 * Binds the searchable list layout: an empty-results label, the item list, a segmented RadioGroup,
 * and the id of the search container. The views are looked up under the root that the base
 * constructor inflates.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.lazyUnsafe
import com.zalbetia.mxo.internal.ui.views.ThunderheadRecyclerView

internal class SearchableListViewBinding(context: Context) :
    ViewBinding(context, R.layout.th_view_properties_list) {

    val viewEmptyList: AppCompatTextView by lazyUnsafe { root.findViewById(R.id.th_view_list_no_results) }
    val viewItemsList: ThunderheadRecyclerView by lazyUnsafe { root.findViewById(R.id.th_view_searchable_list) }
    /**
     * Only the resource id is stored here; no view is looked up, unlike the other properties.
     */
    val viewSearchContainerId: Int = R.id.th_view_list_search_container
    val radioButtonGroup: RadioGroup by lazyUnsafe { root.findViewById(R.id.segmented_control) }
}
