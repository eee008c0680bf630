/*
 * Top-level shortcut to CaptureActivityPointId.parse: a null string gives a null id.
 */
@file:JvmName("CaptureActivityPointIdKt")

package com.zalbetia.mxo.internal.runtime.capture.activity

internal fun activityCapturePointId(string: String?): CaptureActivityPointId? =
    CaptureActivityPointId.parse(string)
