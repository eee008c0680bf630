/*
 * Lists warning-level system codes for failed reflective field access, numbered 3000 to 3005, all
 * in the AUTOMATIC component. The codes split into get versus set and by cause: class not found,
 * field not found or access denied. Unlike the sibling enums, level is bound straight from the
 * constructor, so no getter is needed.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

internal enum class SystemCodeReflection(
    override val message: String,
    private val code: Int,
    override val level: Level,
    private val components: Components
) : SystemCode {
    /**
     * Two %s slots, with the field name first and the class name second. The field-not-found and
     * illegal-access messages carry only the field slot.
     */
    GET_FIELD_CLASS_NOT_FOUND(
        "Attempted to get a field, %s, for class %s but the class was not found!",
        3000,
        Level.WARN,
        Components.AUTOMATIC
    ),
    GET_FIELD_NOT_FOUND(
        "Attempted to get a field, %s, but it could not be found!",
        3001,
        Level.WARN,
        Components.AUTOMATIC
    ),
    SET_FIELD_CLASS_NOT_FOUND(
        "Attempted to set a field, %s, for class %s but the class was not found!",
        3002,
        Level.WARN,
        Components.AUTOMATIC
    ),
    SET_FIELD_NOT_FOUND(
        "Attempted to set a field, %s, but it could not be found!",
        3003,
        Level.WARN,
        Components.AUTOMATIC
    ),
    GET_FIELD_ILLEGAL_ACCESS(
        "Attempted to get a field, %s, but it could not be accessed!",
        3004,
        Level.WARN,
        Components.AUTOMATIC
    ),
    SET_FIELD_ILLEGAL_ACCESS(
        "Attempted to set a field, %s, but it could not be accessed!",
        3005,
        Level.WARN,
        Components.AUTOMATIC
    );

    /**
     * Returns the constant name, such as GET_FIELD_NOT_FOUND.
     */
    override fun geti18nKey(): String {
        return name
    }

    override fun toString(): String {
        return """
        ${javaClass.simpleName}: {
            code: $code,
            i18nKey: $name
        }
    """.trimIndent()
    }

    override val component: Components get() {
        return components
    }

    override val number: Int get() {
        return code
    }
}
