/*
 * Reports whether the device currently has internet access, as a yes/no answer.
 */
package com.zalbetia.mxo.internal.network

internal interface NetworkConnection {
    fun hasInternet(): Boolean
}
