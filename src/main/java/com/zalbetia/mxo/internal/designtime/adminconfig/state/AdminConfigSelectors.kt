/*
 * Derives admin-config values from ThunderheadState through selectors built on one root selector
 * that reads the nullable admin config slice; when that slice is missing, both flag selectors
 * yield false.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.state

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

import java.io.File

private val root: Selector<ThunderheadState, AdminConfigState?> =
    Selector { state ->
        state?.adminConfigState
    }

private val selectLogFileDirectory: Selector<ThunderheadState, String?> =
    createUnsafeSelector(root) { it?.logFileDirectory }

val selectIsLoggingToFile: Selector<ThunderheadState, Boolean> =
    createSafeSelector(root) { it?.isLoggingToFile == true }

/**
 * The log folder sits under the configured directory, and java.io.File resolves the child path on
 * its own when the parent is null.
 */
val selectLoggingFileDirectory: Selector<ThunderheadState, File> =
    createSafeSelector(selectLogFileDirectory) { File(it, "com/zalbetia/mxo/mxo_log") }

val selectIsAdminConfigScreenOpen: Selector<ThunderheadState, Boolean> =
    createSafeSelector(root) { it?.isAdminConfigOpen ?: false }
