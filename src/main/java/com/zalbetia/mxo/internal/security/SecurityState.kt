package com.zalbetia.mxo.internal.security

/**
 * Data class that maintains information about history of how SSL is dealt with.
 */
internal data class SecurityState(
    val sslUpdated: Boolean = false,
    val errorUpdatingSsl: Boolean = false
)
