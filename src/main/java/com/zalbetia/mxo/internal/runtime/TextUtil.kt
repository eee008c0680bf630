/*
 * Gives Java callers Kotlin's null-or-empty check as a static method.
 */
package com.zalbetia.mxo.internal.runtime

/**
 * Text checks for the legacy Java code.
 */
internal object TextUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
