/*
 * Immutable kotlinx-serializable record holding a touchpoint id, name, path and a boolean flag.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs every property type to be serializable as well.
 */
@Serializable
internal data class InteractionRequestObject(
    val touchpointId: StringIdObject,
    val name: NameObject,
    val path: StringPathObject,
    val verifiedIfVisited: Boolean
)
