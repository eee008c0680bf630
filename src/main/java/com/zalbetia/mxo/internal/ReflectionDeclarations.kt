package com.zalbetia.mxo.internal

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeReflection

/**
 * Gets a field value for the receiver by the field name.
 *
 * @param fieldName the name of field to get value from.
 * @param asClass the class type that hosts the field to get value from.
 */
@Suppress("UNCHECKED_CAST")
@Throws(IllegalAccessException::class)
public fun <T> Any?.getFieldValue(fieldName: String, asClass: String? = null): T? {
    var result: T? = null
    if (this != null) {
        try {
            if (asClass.isNullOrEmpty()) {
                // getDeclaredField only sees fields declared on the runtime class itself, so a
                // field inherited from a superclass is not found; pass asClass to name the
                // declaring class.
                val field = this.javaClass.getDeclaredField(fieldName).apply { isAccessible = true }
                // A safe cast yields null when the value is not a T, but since T is erased the
                // check is weak and a wrong type can surface later at the caller.
                result = field.get(this) as? T
            } else {
                // asClass is looked up by fully qualified name, and the receiver must be an
                // instance of it or field.get throws IllegalArgumentException, which is not caught
                // here.
                val field = Class.forName(asClass).getDeclaredField(fieldName).apply { isAccessible = true }
                result = field.get(this) as? T
            }
        } catch (e: ClassNotFoundException) {
            // Falls back to the Logger companion when no service locator exists or it has no
            // common logger, so reflection failures are still reported early in startup.
            val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) } ?: Logger
            logger.log(SystemCodeReflection.GET_FIELD_CLASS_NOT_FOUND, e, fieldName, asClass)
        } catch (e: NoSuchFieldException) {
            val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) } ?: Logger
            logger.log(SystemCodeReflection.GET_FIELD_NOT_FOUND, e, fieldName)
        } catch (e: IllegalAccessError) {
            val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) } ?: Logger
            logger.log(SystemCodeReflection.GET_FIELD_ILLEGAL_ACCESS, e, fieldName)
        }
    }
    // Null when the receiver is null, the lookup fails, or the value is absent or of another type.
    return result
}

/**
 * Sets a field value for the receiver by the field name.
 *
 * @param fieldName the name of field to set value.
 * @param value the value to set the field.
 * @param asClass the class type that hosts the field to set value.
 */
@Throws(IllegalAccessException::class)
public fun Any?.setFieldValue(fieldName: String, value: Any?, asClass: String? = null) {
    // A null receiver is silently ignored, so nothing is set and nothing is logged.
    if (this == null) return

    try {
        if (asClass.isNullOrEmpty()) {
            val field = this.javaClass.getDeclaredField(fieldName).apply { isAccessible = true }
            field.set(this, value)
        } else {
            val field = Class.forName(asClass).getDeclaredField(fieldName).apply { isAccessible = true }
            // Setting a final or mistyped field can throw exceptions not caught here, which then
            // reach the caller.
            field.set(this, value)
        }
    } catch (e: ClassNotFoundException) {
        val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) } ?: Logger
        logger.log(SystemCodeReflection.SET_FIELD_CLASS_NOT_FOUND, e, fieldName, asClass)
    } catch (e: NoSuchFieldException) {
        val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) } ?: Logger
        logger.log(SystemCodeReflection.SET_FIELD_NOT_FOUND, e, fieldName)
    } catch (e: IllegalAccessError) {
        val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) } ?: Logger
        logger.log(SystemCodeReflection.SET_FIELD_ILLEGAL_ACCESS, e, fieldName)
    }
}

/**
 * Check a declared field name exists for the receiver.
 *
 * @param fieldName the name of field to check existence.
 * @param asClass the class type that hosts the field to check.
 *
 * @return true if exists else false
 */
internal fun Any?.checkFieldExists(fieldName: String, asClass: String? = null): Boolean {
    var result = false
    if (this != null) {
        try {
            if (asClass.isNullOrEmpty()) {
                // The Field object is discarded; only whether the lookup throws matters.
                this.javaClass.getDeclaredField(fieldName)
            } else {
                Class.forName(asClass).getDeclaredField(fieldName)
            }
            result = true
        } catch (ignore: NoSuchFieldException) {
            // a missing field simply means it does not exist
        } catch (e: Exception) {
            val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) }
                ?: Logger
            logger.warn(e)
        }
    }
    return result
}

/**
 * Check a declared method name exists for the receiver.
 *
 * @param methodName the name of method to check existence.
 * @param asClass the class type that hosts the method to check.
 *
 * @return true if exists else false
 */
internal fun Any?.checkMethodExists(methodName: String, asClass: String? = null): Boolean {
    var result = false
    if (this != null) {
        try {
            if (asClass.isNullOrEmpty()) {
                // Without parameter types this matches only a declared method taking no arguments,
                // so overloads with parameters report false.
                this.javaClass.getDeclaredMethod(methodName)
            } else {
                Class.forName(asClass).getDeclaredMethod(methodName)
            }
            result = true
        } catch (ignore: NoSuchMethodException) {
            // a missing method simply means it does not exist
        } catch (e: Exception) {
            val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) }
                ?: Logger
            logger.warn(e)
        }
    }
    return result
}

/**
 * Check a declared method name and parameter list exists for the receiver.
 *
 * @param methodName the name of method to check existence.
 * @param asClass the class type that hosts the method to check.
 * @param parameters the parameter types of the method to check.
 *
 * @return true if exists else false
 */
internal fun Any?.checkMethodExists(methodName: String, asClass: String? = null, vararg parameters: Class<*>): Boolean {
    var result = false
    if (this != null) {
        try {
            if (asClass.isNullOrEmpty()) {
                // Parameter types must match the declaration exactly, e.g.
                // Int::class.javaPrimitiveType for an int parameter rather than Integer.
                this.javaClass.getDeclaredMethod(methodName, *parameters)
            } else {
                Class.forName(asClass).getDeclaredMethod(methodName, *parameters)
            }
            result = true
        } catch (ignore: NoSuchMethodException) {
            // a missing method simply means it does not exist
        } catch (e: Exception) {
            val logger = ServiceLocator.instance?.run { locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) }
                ?: Logger
            logger.warn(e)
        }
    }
    return result
}
