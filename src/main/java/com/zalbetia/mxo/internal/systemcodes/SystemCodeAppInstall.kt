/*
 * Enumerates app-install codes 1700 to 1706 for the APP_INSTALL component; the constructor fixes
 * each constant's message, number and severity, and the overrides expose them through SystemCode.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

enum class SystemCodeAppInstall(override val message: String, private val code: Int, override val level: Level, override val component: Components) : SystemCode {
    /**
     * Cancellation is only a WARN, unlike the ERROR entries around it.
     */
    APP_INSTALL_CANCELLED("App install was cancelled.", 1700, Level.WARN, Components.APP_INSTALL),
    APP_INSTALL_ERROR_SAVING_WAS_SENT("There was an error saving whether or not the App Install interaction was sent.", 1701, Level.ERROR, Components.APP_INSTALL),
    APP_INSTALL_ERROR_SENDING("Error sending the app install interaction.", 1702, Level.ERROR, Components.APP_INSTALL),
    /**
     * DEBUG level with one %s slot for the work operation's status, so it traces progress and does
     * not report a failure.
     */
    APP_INSTALL_WORK_OPERATION_STATUS("AppInstall Work Operation Status: %s", 1703, Level.DEBUG, Components.APP_INSTALL),
    APP_INSTALL_TIME_ERROR_UPDATING("There was an error updating the App Install Time.", 1704, Level.ERROR, Components.APP_INSTALL),
    APP_INSTALL_ERROR_LOADING_WAS_SENT("There was an error loading whether or not the App Install interaction was sent.", 1705, Level.ERROR, Components.APP_INSTALL),
    APP_INSTALL_ERROR_DELAYING("There was an error saving the app install for sending later.", 1706, Level.ERROR, Components.APP_INSTALL);

    override fun geti18nKey(): String {
        return name
    }

    override val number: Int
        get() = code

    /**
     * Output leaves out message and level; for APP_INSTALL_ERROR_SENDING it reads
     * "SystemCodeAppInstall: {", then "code: 1702," and "i18nKey: APP_INSTALL_ERROR_SENDING"
     * indented by four spaces, then "}".
     */
    override fun toString(): String {
        return """
        ${this::class.java.simpleName}: {
            code: $code,
            i18nKey: $name
        }
    """.trimIndent()
    }
}
