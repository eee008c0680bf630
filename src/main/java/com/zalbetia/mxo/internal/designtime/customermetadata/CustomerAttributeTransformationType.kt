/*
 * Transformation choices for an attribute; CustomerAttribute and its Builder default to
 * AS_PROVIDED.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata

enum class CustomerAttributeTransformationType {
    AS_PROVIDED,
    LOWER_CASE,
    UPPER_CASE,
}
