/*
 * Defines one system code, for a failed bind of phone configuration to state. The constructor
 * values are returned through the SystemCode properties.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

internal enum class SystemCodePhoneConfiguration(
    override val message: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ERROR_BINDING(
        "Could not bind phone configuration to state.",
        14000,
        Level.ERROR,
        Components.CONFIGURATION
    );

    override fun geti18nKey(): String {
        return name
    }

    override fun toString(): String {
        // javaClass.simpleName is the enum's own name because the constant has no body, so this
        // yields SystemCodePhoneConfiguration: {message='Could not bind phone configuration to
        // state.', code=14000, i18nKey='ERROR_BINDING'}.
        return "${javaClass.simpleName}: {message='$message', code=$code, i18nKey='$name'}"
    }

    override val component: Components get() {
        return components
    }

    override val level: Level get() {
        return levels
    }

    override val number: Int get() {
        return code
    }
}
