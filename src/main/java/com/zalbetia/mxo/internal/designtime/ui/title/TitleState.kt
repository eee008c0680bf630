/*
 * Title state sub-tree; selectors treat a null or Int.MIN_VALUE title as unset and use the
 * navigation title instead.
 */
package com.zalbetia.mxo.internal.designtime.ui.title

import androidx.annotation.StringRes

internal data class TitleState(
    @param:StringRes val title: Int? = null
)
