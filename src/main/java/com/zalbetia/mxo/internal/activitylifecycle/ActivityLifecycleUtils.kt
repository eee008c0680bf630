/*
 * Names an activity by its component's class name for lifecycle records.
 */
package com.zalbetia.mxo.internal.activitylifecycle

import android.app.Activity

internal fun Activity.getInfoName(): String = componentName.className
