/*
 * Derives view data from the activity type slice. The root selector supplies the raw list, the
 * filter name and the selection. The sorted list is combined with the filter to give the displayed
 * list, and the selection decides whether submit is enabled.
 */
package com.zalbetia.mxo.internal.designtime.activitytype.state

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

private val root = Selector<ThunderheadState, ActivityTypeListState?> { state ->
    state.activityTypeListState
}

internal val selectActivityTypesList = createSafeSelector(root) { state ->
    state?.activityTypes ?: emptyList()
}

val selectActivityTypesListFilterByName = createUnsafeSelector(root) { state ->
    state?.displayFilterByName
}

internal val selectActivityTypesListSelectedActivityType = createUnsafeSelector(root) { state ->
    state?.selectedActivityType
}

internal val activityTypesListSorted = createSafeSelector(
    selectActivityTypesList
) { activities ->
    activities.sortedBy { it.name?.value }
}

internal val activityTypesListDisplay = createSafeSelector(
    activityTypesListSorted,
    selectActivityTypesListFilterByName
) { allActivities, name ->
    val filter = name?.value?.lowercase()
    // Matching is a case-insensitive substring test, so the filter "cli" keeps "Click" but drops
    // "View"; a null or empty filter returns the sorted list unchanged.
    if (allActivities.isNotEmpty() && !filter.isNullOrEmpty()) {
        allActivities.filter {
            it.name?.value?.lowercase()?.contains(filter) == true
        }.sortedBy { it.name?.value }
    } else {
        allActivities
    }
}

/**
 * False when nothing is selected or the id is null or prints as empty.
 */
val activityTypesListSubmitEnabled = createSafeSelector(
    selectActivityTypesListSelectedActivityType
) { activityType ->
    !activityType?.id?.toString().isNullOrEmpty()
}
