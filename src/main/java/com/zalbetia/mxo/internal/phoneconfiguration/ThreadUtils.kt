/*
 * Lets callers test for the main thread and run work there, posting through one main-looper
 * Handler that is created on first use.
 */
package com.zalbetia.mxo.internal.phoneconfiguration

import android.os.Handler
import android.os.Looper

internal object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Runs [block] now when called on the main thread, otherwise posts it there.
     */
    fun runOnUiThread(block: () -> Unit) {
        if (isMainThread()) block() else mainHandler.post(block)
    }
}
