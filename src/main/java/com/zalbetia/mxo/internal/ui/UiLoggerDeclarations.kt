package com.zalbetia.mxo.internal.ui

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.lazyUnsafe
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

/**
 * Property delegate for the [Logger] with the following lookup order:
 * 1. [ServiceLocatorKeyCommon.COMMON_LOGGER]
 * 2. [Logger.Companion]
 */
val Activity.logger by lazyUnsafe {
    // The lookup runs once on first read and the result is cached, so a logger registered after
    // that is never picked up; a missing locator or a non-Logger entry falls back to the
    // companion.
    ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
        ?: Logger.Companion
}

/**
 * Property delegate for the [Logger] with the following lookup order:
 * 1. [ServiceLocatorKeyCommon.COMMON_LOGGER]
 * 2. [Logger.Companion]
 */
val Fragment.logger by lazyUnsafe {
    // Same lookup as the Activity variant; the cast with as? keeps a wrongly typed entry from
    // throwing.
    ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
        ?: Logger.Companion
}

/**
 * Property delegate for the [Logger] with the following lookup order:
 * 1. [ServiceLocatorKeyCommon.COMMON_LOGGER]
 * 2. [Logger.Companion]
 */
val Context.logger by lazyUnsafe {
    // Same fallback order as the Activity and Fragment variants.
    ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
        ?: Logger.Companion
}
