/*
 * Defines four serializable capture kinds.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/* ---------------------------------------- Capture ----------------------------------------*/
@Serializable
internal enum class CaptureTypeObject {
    /**
     * These are serialized by constant name, so renaming one changes the encoded text.
     */
    ATTRIBUTE, TEXT, VALUE, COOKIE
}
