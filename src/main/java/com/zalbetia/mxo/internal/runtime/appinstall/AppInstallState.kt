package com.zalbetia.mxo.internal.runtime.appinstall

/**
 * The app-install slice: the install time (0 until known), whether the app-install interaction was
 * sent, and whether the sent flag is being loaded or the interaction is being sent.
 */
internal data class AppInstallState(
    val appInstallTime: Long = 0L,
    val appInstallSent: Boolean = false,
    val loadSent: Boolean = false,
    val isSending: Boolean = false,
)
