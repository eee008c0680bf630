/*
 * Derives phone configuration values from ThunderheadState through a chain of selectors. root
 * reads the configuration, dimensions reads its dimension data, and each exported selector reads
 * one field from those. Where a value is missing, selectors fall back to 0, the running SDK level
 * or portrait. The two composite selectors at the end combine these values into the top and bottom
 * limits of the drawable area. Nulls are accepted at every step, so a state without configuration
 * still yields values.
 */
@file:JvmName("PhoneConfigurationSelectors")

package com.zalbetia.mxo.internal.phoneconfiguration

import android.os.Build
import android.os.Build.VERSION_CODES
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.BottomNavigationBarDimensionData
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.Bounds
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.ContentDimensionData
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.Dimensions
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.DisplayDimensionData
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.Insets
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.StatusBarDimensionData
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Entry point of the chain; a null state or missing configuration gives null, which each selector
 * below passes along.
 */
private val root: Selector<ThunderheadState, PhoneConfigurationState?> =
    Selector { state -> state?.phoneConfigurationState }

private val dimensions: Selector<ThunderheadState, Dimensions?> =
    createUnsafeSelector(root) { state -> state?.dimensions }

val selectPhoneConfigurationWindowInsets: Selector<ThunderheadState, Insets?> =
    createUnsafeSelector(dimensions) { d -> d?.windowInsets }

val selectPhoneConfigurationWindowVisibleFrameBounds: Selector<ThunderheadState, Bounds?> =
    createUnsafeSelector(dimensions) { d -> d?.windowVisibleFrameBounds }

/**
 * Missing dimensions give 0, so no flag bits are set and the full-screen check in
 * phoneConfigurationMinDrawableTop is false.
 */
val selectPhoneConfigurationWindowFlags: Selector<ThunderheadState, Int> =
    createSafeSelector(dimensions) { d -> d?.windowFlags ?: 0 }

internal val selectPhoneConfigurationStatusBarDimensions: Selector<ThunderheadState, StatusBarDimensionData?> =
    createUnsafeSelector(dimensions) { d -> d?.statusBarDimensionData }

val selectPhoneConfigurationContentDimensions: Selector<ThunderheadState, ContentDimensionData?> =
    createUnsafeSelector(dimensions) { d -> d?.contentDimensionData }

val selectPhoneConfigurationDisplayDimensions: Selector<ThunderheadState, DisplayDimensionData?> =
    createUnsafeSelector(dimensions) { d -> d?.displayDimensionData }

/**
 * Falls back to the SDK level of the device running the code.
 */
val selectPhoneConfigurationAndroidSdkVersion: Selector<ThunderheadState, Int> =
    createSafeSelector(root) { state -> state?.androidSdkVersion ?: Build.VERSION.SDK_INT }

val selectPhoneConfigurationBottomNavigationBarDimensions: Selector<ThunderheadState, BottomNavigationBarDimensionData?> =
    createUnsafeSelector(dimensions) { d -> d?.bottomNavigationBarDimensionData }

internal val selectPhoneConfigurationOrientation: Selector<ThunderheadState, Orientation> =
    createSafeSelector(root) { state -> state?.orientation ?: Orientation.PORTRAIT }

/**
 * Gives 0 when status bar data or its rectangle is absent.
 */
val selectPhoneConfigurationStatusBarHeight: Selector<ThunderheadState, Int> =
    createSafeSelector(selectPhoneConfigurationStatusBarDimensions) { data -> data?.rectangle?.height ?: 0}

val selectPhoneConfigurationDisplayHeight: Selector<ThunderheadState, Int> =
    createSafeSelector(selectPhoneConfigurationDisplayDimensions) { data -> data?.rectangle?.height ?: 0}

/**
 * Checks run in order: the full-screen flag, then the top inset on API 23 (M) and up, then a
 * positive visible frame top, then the status bar height. Example: flags without FLAG_FULLSCREEN,
 * sdk 28 and insets.top 63 give 63, even if bounds.top is 80.
 */
val phoneConfigurationMinDrawableTop: Selector<ThunderheadState, Int> =
    createSafeSelector(
        selectPhoneConfigurationWindowVisibleFrameBounds,
        selectPhoneConfigurationWindowInsets,
        selectPhoneConfigurationStatusBarDimensions,
        selectPhoneConfigurationWindowFlags,
        selectPhoneConfigurationAndroidSdkVersion
    ) { bounds, insets, data, flags, sdk ->
        if (flags and FLAG_FULLSCREEN != 0) {
            0 // full-screen → start at top (y = 0)
        } else if (sdk >= VERSION_CODES.M && insets != null) {
            insets.top
        } else if (bounds != null && bounds.top > 0) {
            bounds.top
        } else {
            // Reached only when every earlier check fails; if the status bar data is also absent,
            // the result is -9999999.
            data?.rectangle?.height ?: -9999999
        }
    }

/**
 * The first matching case wins. Example: sdk 30, display height 2400 and bottom inset 126 give
 * 2274. With a bottom inset of 0, portrait orientation and a nav height of 144, the result is
 * 2256.
 */
val phoneConfigurationMaxDrawableBottom: Selector<ThunderheadState, Int> =
    createSafeSelector(
        selectPhoneConfigurationDisplayDimensions,
        selectPhoneConfigurationWindowVisibleFrameBounds,
        selectPhoneConfigurationBottomNavigationBarDimensions,
        selectPhoneConfigurationWindowInsets,
        selectPhoneConfigurationContentDimensions,
        selectPhoneConfigurationAndroidSdkVersion,
        selectPhoneConfigurationOrientation
    ) { display, bounds, nav, insets, content, sdk, orientation ->
        val supportsInsets = sdk >= VERSION_CODES.M

        // Each missing value becomes 0, so the positive checks below treat an absent value and a
        // zero value alike.
        val displayHeight = display?.rectangle?.height ?: 0
        val navHeight = nav?.rectangle?.height ?: 0
        val bottomInset = insets?.bottom ?: 0
        val contentBottom = content?.bounds?.bottom ?: 0
        val boundsBottom = bounds?.bottom ?: 0

        when {
            // On devices supporting insets, prefer the bottom inset.
            supportsInsets && bottomInset > 0 -> {
                displayHeight - bottomInset
            }

            // Otherwise use the navigation bar height when not in landscape.
            navHeight > 0 && orientation != Orientation.LANDSCAPE -> {
                displayHeight - navHeight
            }

            // Reached in landscape with no usable bottom inset, or when there is no nav height;
            // the visible frame bottom is used as is.
            boundsBottom > 0 -> {
                boundsBottom
            }

            // If nothing useful is found, return the content bounds bottom or a large negative fallback.
            contentBottom > 0 -> {
                contentBottom
            }

            else -> -9999999  // default for failure
        }
    }
