/*
 * Converts between internal and public logging enums by calling valueOf with the constant's name.
 * A name missing on the target side throws IllegalArgumentException, which yields null after a
 * printed stack trace. MXOLogComponent.asComponents is the exception: it silently falls back to
 * Components.ANY.
 */
package com.zalbetia.mxo.internal.logging

import com.zalbetia.mxo.logging.MXOLogComponent
import com.zalbetia.mxo.logging.MXOLogLevel

fun Components.asComponent(): MXOLogComponent? {

    return try {
        MXOLogComponent.valueOf(name)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Level.asLogLevel(): MXOLogLevel? {

    return try {
        MXOLogLevel.valueOf(name)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun MXOLogComponent.asComponents(): Components {

    return try {
        Components.valueOf(name)
    } catch (e: Exception) {
        Components.ANY
    }
}

fun MXOLogLevel.asLevel(): Level? {

    return try {
        Level.valueOf(name)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
