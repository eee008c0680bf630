/*
 * Wraps InetAddress.getAllByName, which blocks and throws UnknownHostException when a host cannot
 * be resolved.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import java.net.InetAddress

/**
 * The host name lookup used by OkDns.
 */
internal class InetAddressService {
    fun getAllByName(hostname: String): Array<InetAddress> = InetAddress.getAllByName(hostname)
}
