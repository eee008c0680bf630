/*
 * Lists the two data domains a capture attribute can feed.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute

internal enum class CaptureDomainType {
    CUSTOMER_DATA,
    PROPOSITION_DATA
}
