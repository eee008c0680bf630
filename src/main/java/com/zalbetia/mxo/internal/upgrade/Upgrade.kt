/*
 * A single suspending upgrade step; being a fun interface, a lambda can implement it.
 */
package com.zalbetia.mxo.internal.upgrade

internal fun interface Upgrade {
    suspend fun execute()
}
