/*
 * Describes a numbered log event with its message, level, component and optional i18n key.
 */
package com.zalbetia.mxo.internal.logging

interface SystemCode {

    val number: Int
    val message: String
    val level: Level
    val component: Components

    fun geti18nKey(): String?
}
