/*
 * Lists four security levels, declared in order from none to extreme.
 */
package com.zalbetia.mxo.internal.network.http

internal enum class SecurityLevel {
    NONE,

    WEAK,

    STANDARD,

    EXTREME,
}
