/*
 * Immutable admin screen state whose defaults disable file logging but mark it as still loading.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.state

internal data class AdminConfigState(
    val isLoggingToFile: Boolean = false,
    val isLoadingLogToFile: Boolean = true,
    val logFileDirectory: String = "",
    val isAdminConfigOpen: Boolean = false
)
