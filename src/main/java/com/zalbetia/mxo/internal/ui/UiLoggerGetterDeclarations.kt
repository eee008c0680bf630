/*
 * Gives getter functions for the logger properties, both as receiver calls and as plain functions.
 */
package com.zalbetia.mxo.internal.ui

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.logging.Logger

/**
 * Getter forms of the [logger] properties, as the UI classes call them.
 */
fun Activity.getLogger(): Logger = logger

fun Fragment.getLogger(): Logger = logger

fun Context.getLogger(): Logger = logger

/**
 * Activity.getLogger() already compiles to getLogger(Activity), so this form needs another JVM
 * name, and the Fragment form below does too.
 */
@JvmName("loggerOf")
fun getLogger(activity: Activity): Logger = activity.logger

@JvmName("loggerOf")
fun getLogger(fragment: Fragment): Logger = fragment.logger
