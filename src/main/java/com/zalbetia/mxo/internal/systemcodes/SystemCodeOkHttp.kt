/*
 * Holds log events for the OkHttp client: request start and end, request and response dumps,
 * signing errors and shutdown. Codes sit in the 11000 range, with 11005 unused. Each constant is
 * tagged with Components.NETWORKING, and its members are exposed through the same getter pattern
 * as the other code enums.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

enum class SystemCodeOkHttp(
    override val message: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components,
) : SystemCode {
    REQUEST_START(
        message = "Request Start: \n%s",
        code = 11000,
        levels = Level.INFO,
        components = Components.NETWORKING,
    ),
    REQUEST_END(
        message = "Request End: \n%s",
        code = 11001,
        levels = Level.INFO,
        components = Components.NETWORKING,
    ),
    /**
     * ${"$"} writes a literal dollar sign inside the raw string, so the template reads %1$2s:
     * argument index 1 with a minimum width of 2. Indices let the printed order differ from the
     * argument order, so Method uses the fifth argument even though it prints second. trimIndent
     * removes the shared eight-space indent, which leaves the detail lines indented under
     * "Request".
     */
    REQUEST_DEBUG_INFO(
        message = """
        Request
                %1${"$"}2s
                Method: %5${"$"}2s
                Sending On:
                %2${"$"}2s
                Headers:
                %3${"$"}2s
                Body:
                %4${"$"}2s
        """.trimIndent(),
        code = 11002,
        levels = Level.INFO,
        components = Components.NETWORKING,
    ),
    /**
     * The indexing works the same way here: argument two is the elapsed milliseconds and argument
     * five is the response code. Both print ahead of the headers (argument three) and the body
     * (argument four).
     */
    RESPONSE_DEBUG_INFO(
        message = """
        Response
                %1${"$"}2s
                Took %2${"$"}2s milliseconds
                Code: %5${"$"}2s
                Headers:
                %3${"$"}2s
                Body:
                %4${"$"}2s
        """.trimIndent(),
        code = 11003,
        levels = Level.INFO,
        components = Components.NETWORKING,
    ),
    ERROR_SIGNPOST_CONSUMER(
        message = "Error signing an http request.",
        code = 11004,
        levels = Level.ERROR,
        components = Components.NETWORKING,
    ),
    SHUTTING_DOWN(
        message = "Shutting down OkHttp Client.",
        code = 11006,
        levels = Level.DEBUG,
        components = Components.NETWORKING,
    ),
    SHUT_DOWN(
        message = "OkHttp Client shut down.",
        code = 11007,
        levels = Level.DEBUG,
        components = Components.NETWORKING,
    ),
    ;

    override fun geti18nKey(): String = name

    /**
     * Prints the class name, then code and i18nKey on indented lines. For example, SHUT_DOWN shows
     * code: 11007.
     */
    override fun toString(): String =
        """
        ${this::class.simpleName}: {
            code: ${number.toString()},
            i18nKey: ${geti18nKey()}
        }
        """.trimIndent()

    override val component: Components
        get() = components

    override val level: Level
        get() = levels

    override val number: Int
        get() = code
}
