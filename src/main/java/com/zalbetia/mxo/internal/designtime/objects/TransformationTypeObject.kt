package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Defines a set of transformations that can be applied to a value.
 * @property AS_PROVIDED no transformation. Uses the value as-is.
 * @property LOWER_CASE uses the lowercase representation of the value.
 * @property UPPER_CASE uses the uppercase representation of the value.
 */
@Serializable
internal enum class TransformationTypeObject {
    /**
     * Constant names are the serialized form, so renaming or reordering entries changes what is
     * written and read.
     */
    AS_PROVIDED,
    LOWER_CASE,
    UPPER_CASE
}
