/*
 * Looks up localized strings by resource id or by resource name, returning null when nothing is
 * found.
 */
package com.zalbetia.mxo.internal.localization

interface Localization {
    operator fun get(key: Int): String?
    operator fun get(key: String): String?
    fun getString(key: Int): String?
    fun getString(key: String): String?
}
