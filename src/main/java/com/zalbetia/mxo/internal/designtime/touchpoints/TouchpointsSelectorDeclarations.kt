/*
 * Wraps plain functions as Selectors and re-exports the touchpoint-creation selector at top level.
 */
package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.state.reselect.Selector

internal fun <T, R> ((T) -> R).asSelector(): Selector<T, R> = Selector { this(it) }

internal val selectIsCreatingTouchpoint = TouchpointsSelectors.selectIsCreatingTouchpoint
