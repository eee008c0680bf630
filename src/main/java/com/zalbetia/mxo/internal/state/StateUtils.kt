package com.zalbetia.mxo.internal.state

import android.content.Context

/** Currently a no-op. */
internal fun Context.registerStateLoggerReceiver() {
}
