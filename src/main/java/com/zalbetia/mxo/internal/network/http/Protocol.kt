/*
 * Lists the two HTTP protocol versions a response can declare.
 */
package com.zalbetia.mxo.internal.network.http

public enum class Protocol {
    HTTP_1_0,
    HTTP_1_1,
}
