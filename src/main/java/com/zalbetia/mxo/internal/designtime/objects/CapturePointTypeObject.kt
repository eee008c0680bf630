/*
 * Serializable enumeration of the three capture point kinds: page, parameter, cookie.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal enum class CapturePointTypeObject {
    PAGE,
    PARAMETER,
    COOKIE,
}
