package com.zalbetia.mxo.internal.designtime.ui.title

import com.zalbetia.mxo.internal.designtime.ui.navigation.selectNavigationTitle
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Null when the store or its title sub-tree is absent.
 */
private val root =
    Selector<ThunderheadState, TitleState?> { state -> state?.getTitleState() }

/** Select the title string resource id. */
internal val selectTitleId =
    createUnsafeSelector(root) { state: TitleState? -> state?.title }

/** Selects the string resource id of the current navigation item title. */
internal val selectCurrentTitleResId = createUnsafeSelector(
    selectTitleId,
    selectNavigationTitle
) { titleId, navTitleId ->
    // fallback to navigation title if no title id is set
    if (titleId != null && titleId != Int.MIN_VALUE) {
        // An explicit title wins; null or Int.MIN_VALUE counts as unset.
        titleId
    } else if (navTitleId != null && navTitleId != Int.MIN_VALUE) {
        // Falls back to the navigation title under the same unset rule, else null.
        navTitleId
    } else null
}
