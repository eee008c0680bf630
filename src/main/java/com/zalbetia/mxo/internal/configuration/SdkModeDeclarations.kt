/*
 * Groups SDK modes into a design-time set and a three-member preview set, which selectors test for
 * membership.
 */
@file:JvmName("SdkModeKt")

package com.zalbetia.mxo.internal.configuration

import java.util.EnumSet

internal val sdkModeDesignTimeModes = EnumSet.of(SdkMode.DESIGN_TIME_OFF, SdkMode.DESIGN_TIME_ON)
internal val sdkModePreviewModes =
    EnumSet.of(SdkMode.PREVIEW_LAUNCHPAD, *EnumSet.of(SdkMode.PREVIEW_WORKS, SdkMode.PREVIEW_LIVE).toTypedArray())
