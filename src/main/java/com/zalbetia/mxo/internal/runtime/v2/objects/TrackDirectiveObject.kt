/*
 * Serializable record holding an optional id and path, each null when missing from decoded input.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class TrackDirectiveObject(
    val id: StringIdObject? = null,
    val path: StringPathObject? = null,
)
