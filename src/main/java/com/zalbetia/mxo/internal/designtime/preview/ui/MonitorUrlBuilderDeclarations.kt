/*
 * Lets callers configure a MonitorUrlBuilder inside a lambda and get back its built URL, or null.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.network.http.HttpURL

internal inline fun monitorUrlBuilder(block: MonitorUrlBuilder.() -> Unit): HttpURL? {
    return MonitorUrlBuilder().apply(block).build()
}
