package com.zalbetia.mxo.internal.designtime.adminconfig.state

import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * The admin config state finite actions.
 */
internal sealed class AdminConfigAction {
    /**
     * Dispatched to enable/disable the logging to file.
     * @param logEnabled True for enabling log to file.
     */
    class EnableLogToFile(val logEnabled: Boolean) : AdminConfigAction()

    /**
     * Dispatched to load log to file settings.
     */
    object LoadLogToFile : AdminConfigAction()

    /**
     * Dispatched in response to the LoadLogToFile failure.
     * @param systemCode Nullable system code in case of failure.
     * @param throwable Nullable throwable in case of failure.
     */
    data class LoadLogToFileFailure(val systemCode: SystemCode?, val throwable: Throwable?) : AdminConfigAction()

    /**
     * Dispatched in response to the LoadLogToFile success.
     * @property logEnabled A boolean indicating if log to file is enabled or not.
     */
    data class LoadLogToFileSuccess(val logEnabled: Boolean, val directory: String?) : AdminConfigAction()

    /**
     * Dispatched to save log to file settings.
     */
    object PersistLogToFile : AdminConfigAction()

    /**
     * Dispatched in response to the log to file update failure.
     * @param systemCode Hosts a system code in case of failure.
     * @param throwable Nullable throwable in case of failure.
     */
    data class PersistLogToFileFailure(val systemCode: SystemCode, val throwable: Throwable?) : AdminConfigAction()

    /**
     * Dispatched in response to the log to file update being updated.
     */
    object PersistLogToFileSuccess : AdminConfigAction()

    /**
     * Dispatched in response to the path not being created in storage.
     * @param systemCode Hosts a system code in case of failure.
     * @param throwable Nullable throwable in case of failure.
     */
    data class SetDirectoryPathFailure(val systemCode: SystemCode, val throwable: Throwable?) : AdminConfigAction()

    /**
     * Dispatched in response to a path that's been successfully created in storage.
     */
    object SetDirectoryPathSuccess : AdminConfigAction()

    /**
     * Dispatched when user updates log file directory.
     */
    data class UpdateLogFileDirectory(val path: String) : AdminConfigAction()
}
