/*
 * Derives the customer attributes list's view data from the shared ThunderheadState. Every
 * selector starts from the root slice: the raw list is sorted and then filtered by name for
 * display, while the selected attribute decides whether submit is enabled.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * The slice is nullable, so every selector built on it must handle a missing state.
 */
private val root: Selector<ThunderheadState, CustomerAttributesListState?> = Selector { state ->
    state.customerAttributesListState
}

/**
 * A missing slice or missing list both become an empty list, so downstream selectors never receive
 * null.
 */
internal val selectCustomerAttributesList: Selector<ThunderheadState, List<CustomerAttribute>> =
    createSafeSelector(root) { state ->
        state?.customerAttributes ?: emptyList()
    }

val selectCustomerAttributesListFilterByName: Selector<ThunderheadState, Name?> =
    createUnsafeSelector(root) { state ->
        state?.displayFilterByName
    }

internal val selectCustomerAttributesListSelectedCustomerAttribute: Selector<ThunderheadState, CustomerAttribute?> =
    createUnsafeSelector(root) { state ->
        state?.selectedCustomerAttribute
    }

internal val customerAttributesListSorted: Selector<ThunderheadState, List<CustomerAttribute>> =
    createSafeSelector(selectCustomerAttributesList) { attrs ->
        attrs.sortedBy {
            // sortedBy puts null keys first, so attributes without a name lead the list.
            it.name?.value
        }
    }

internal val customerAttributesListDisplay: Selector<ThunderheadState, List<CustomerAttribute>> =
    createSafeSelector(
        customerAttributesListSorted,
        selectCustomerAttributesListFilterByName,
        { allAttributes, name ->
            val filterName = name?.value?.lowercase()

            // With filter "Ag", the filter text becomes "ag": "Age" and "Page" stay, "Zip" goes,
            // and nameless attributes are dropped.
            when {

                // No filtering required
                allAttributes.isEmpty() || filterName.isNullOrEmpty() -> allAttributes

                // Filter case-insensitively and return sorted list
                else -> allAttributes
                    .filter { it.name?.value?.lowercase()?.contains(filterName) ?: false }
                    .sortedBy { it.name?.value }
            }
        }
    )

/**
 * This is true only when an attribute is selected and its id exists and renders as a non-empty
 * string; no selection gives false.
 */
val customerAttributesListSubmitEnabled: Selector<ThunderheadState, Boolean> =
    createSafeSelector(selectCustomerAttributesListSelectedCustomerAttribute) { attribute ->
        !attribute?.id?.toString().isNullOrEmpty()
    }
