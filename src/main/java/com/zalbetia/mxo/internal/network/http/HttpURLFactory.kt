/*
 * Turns a string into a platform-specific HttpURL through an implementation.
 */
package com.zalbetia.mxo.internal.network.http

public interface HttpURLFactory {
    public fun parse(string: String): HttpURL
}
