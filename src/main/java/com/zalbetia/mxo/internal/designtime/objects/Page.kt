/*
 * Serializable paging metadata; every field has a default, so JSON lacking any of these keys still
 * decodes.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class Page(
    val totalResults: Int = 0,
    val totalPages: Int = 0,
    val pageNumber: Int = 0,
    val pageSize: Int = Int.MAX_VALUE
)
