/*
 * Turns v2 directive objects into capture activity points, giving null for a null object at each
 * step.
 */
@file:JvmName("V2ActivityCapturePointAdapterDeclarationsKt")

package com.zalbetia.mxo.internal.runtime.capture.activity

import com.zalbetia.mxo.internal.runtime.toPointPath
import com.zalbetia.mxo.internal.runtime.v2.objects.StringIdObject
import com.zalbetia.mxo.internal.runtime.v2.objects.TrackDirectiveObject

internal fun StringIdObject?.toCaptureActivityPointId(): CaptureActivityPointId? =
    this?.let { activityCapturePointId(it.value) }

/**
 * The id comes from the directive's StringIdObject, and a missing path hands null to toPointPath.
 */
internal fun TrackDirectiveObject?.toCaptureActivityPoint(): CaptureActivityPoint? =
    this
        ?.let { CaptureActivityPoint(it.id.toCaptureActivityPointId(), it.path?.value.toPointPath()) }
