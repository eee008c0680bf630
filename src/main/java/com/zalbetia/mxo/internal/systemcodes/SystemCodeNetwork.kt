/*
 * Lists networking log events as enum constants with contiguous codes from 300 to 316, each tagged
 * with Components.NETWORKING. Here message is the constructor property that overrides SystemCode
 * directly. Level, component and number are exposed through getters over private fields, and
 * geti18nKey returns the constant name.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

enum class SystemCodeNetwork(
    override val message: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components,
) : SystemCode {
    /**
     * This entry covers failures that produce no response, or that happen before a request is
     * made, as opposed to the status-specific entries below.
     */
    NETWORK_GENERIC_ERROR(
        message = "General Network Error. No response or before request",
        code = 300,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    NETWORK_200(
        message = "Successful network response.",
        code = 301,
        levels = Level.DEBUG,
        components = Components.NETWORKING,
    ),
    NETWORK_409(
        message = "409 Conflict network response.",
        code = 302,
        levels = Level.WARN,
        components = Components.NETWORKING,
    ),
    SOCKET_TIMEOUT(
        message = "A socket timed out.",
        code = 303,
        levels = Level.WARN,
        components = Components.NETWORKING,
    ),
    NULL_NETWORK_CONTROLLER(
        message = "Network Controller was null.",
        code = 304,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    ERROR_UPDATING_NETWORK_STATE(
        message = "There was an error updating state with new network status.",
        code = 305,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    NO_INTERNET(
        message = "No internet available.",
        code = 306,
        levels = Level.WARN,
        components = Components.NETWORKING,
    ),
    /**
     * The whole message is the single %s, so the caller's argument supplies the entire logged
     * text.
     */
    GENERIC(
        message = "%s",
        code = 307,
        levels = Level.DEBUG,
        components = Components.NETWORKING,
    ),
    /**
     * The HTTP status appears only in the name and the text. The number keeps to the sequence, so
     * NETWORK_400.number is 308 and NETWORK_404.number is 311, not the status codes.
     */
    NETWORK_400(
        message = "An API error occurred. HTTP Code: 400",
        code = 308,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    NETWORK_401(
        message = "An API error occurred. HTTP Code: 401",
        code = 309,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    NETWORK_403(
        message = "An API error occurred. HTTP Code: 403",
        code = 310,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    NETWORK_404(
        message = "An API error occurred. HTTP Code: 404",
        code = 311,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    NETWORK_405(
        message = "An API error occurred. HTTP Code: 405",
        code = 312,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    NETWORK_408(
        message = "An API error occurred. HTTP Code: 408",
        code = 313,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    NETWORK_500(
        message = "An API error occurred. HTTP Code: 500",
        code = 314,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    NETWORK_503(
        message = "An API error occurred. HTTP Code: 503",
        code = 315,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    NETWORK_ERROR(
        message = "A Generic Network Error was returned",
        code = 316,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    ;

    override fun geti18nKey(): String = name

    /**
     * Renders on one line with the message quoted. For example, SOCKET_TIMEOUT prints
     * "SystemCodeNetwork: {message='A socket timed out.', code=303, i18nKey='SOCKET_TIMEOUT'}".
     */
    override fun toString(): String =
        "${this::class.simpleName}: {message='$message', code=$code, i18nKey='${geti18nKey()}'}"

    override val component: Components
        get() = components

    override val level: Level
        get() = levels

    /**
     * Returns the same value that toString prints as code.
     */
    override val number: Int
        get() = this.code
}
