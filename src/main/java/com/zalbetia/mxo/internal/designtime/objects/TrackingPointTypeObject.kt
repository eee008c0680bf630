/*
 * Defines the two serializable tracking point kinds, ON_LOAD and ON_CLICK.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal enum class TrackingPointTypeObject {
    ON_LOAD,
    ON_CLICK,
}
