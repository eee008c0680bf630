/*
 * Groups an optional filter, sort list and page into one serializable value.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Absent fields decode to their defaults.
 */
@Serializable
internal data class Criteria(
    val filter: Filter? = null,
    val sort: List<Sort> = emptyList(),
    val page: Page = Page()
)
