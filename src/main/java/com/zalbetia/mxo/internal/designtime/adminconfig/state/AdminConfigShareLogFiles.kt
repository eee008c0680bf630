/*
 * Zips the logging folder into the resumed activity's external cache and opens a share chooser for
 * the zip, all inside a thunk. The flow reads state once and emits true after starting the
 * chooser, null when the zip is missing or unreadable, and false when there is no resumed activity
 * or cache directory. A loading record brackets the work, errors are logged and rethrown, and the
 * work runs on the IO dispatcher.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.state

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.zipTo

import java.io.File

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The thunk only builds a cold flow, so the zipping and sharing happen when that flow is
 * collected.
 */
internal fun adminConfigShareLogFiles(): Thunk<ThunderheadState> =
    Thunk { serviceLocator, dispatcher, getState ->
        flow<Boolean?> {
            val state = getState()
            val resumedMappedActivity: Activity? =
                selectActivityLifecycleResumedActivity.invoke(state)
            val activityExternalCacheDir: File? = resumedMappedActivity?.externalCacheDir

            // Both values are required, and externalCacheDir is null when shared storage is
            // unavailable, which leads to false.
            if (resumedMappedActivity != null && activityExternalCacheDir != null) {
                val logZipFile =
                    selectLoggingFileDirectory.invoke(state).zipTo(
                        File(activityExternalCacheDir, "log.zip"),
                    )

                // The zip is checked before sharing, so a missing or unreadable result emits null
                // and starts no chooser.
                emit(
                    if (logZipFile.exists() && logZipFile.canRead()) {
                        // The authority is the package name plus .fileProvider, and it must match
                        // a FileProvider the app declares or getUriForFile fails.
                        val logZipUri =
                            FileProvider.getUriForFile(
                                /* context = */
                                resumedMappedActivity,
                                /* authority = */
                                resumedMappedActivity.applicationContext.packageName + ".fileProvider",
                                /* file = */
                                logZipFile
                            )

                        // The SEND intent carries the URI as its stream with read access and is
                        // wrapped in a chooser titled from resources.
                        Intent.createChooser(
                            ShareCompat.IntentBuilder(resumedMappedActivity)
                                .setStream(logZipUri)
                                .setType("application/zip")
                                .intent
                                .setAction(Intent.ACTION_SEND)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),

                            resumedMappedActivity.getString(R.string.th_share_zip_title)
                        ).also { intent ->
                            // Grant access to the .zip file on all API levels for apps that respond to the intent
                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Both branches run the same MATCH_DEFAULT_ONLY query, since API
                                // 33 replaces the deprecated int overload with ResolveInfoFlags,
                                // and each matched package is granted read and write access to the
                                // URI.
                                resumedMappedActivity.packageManager.queryIntentActivities(
                                    intent,
                                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                resumedMappedActivity.packageManager.queryIntentActivities(
                                    intent,
                                    PackageManager.MATCH_DEFAULT_ONLY,
                                )
                            }).forEach { info ->
                                resumedMappedActivity.grantUriPermission(
                                    info.activityInfo.packageName,
                                    logZipUri,
                                    (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                )
                            }
                        }.let { intent ->
                            resumedMappedActivity.startActivity(intent)
                        }

                        // This means the chooser was started, not that anything was shared.
                        true
                    } else {
                        null
                    }
                )
            } else {
                emit(false)
            }
        }.onStart {
            // Add and remove use the same key so they pair up, and onCompletion runs on success,
            // failure and cancellation.
            dispatcher.dispatch(
                LoadingAction.AddLoadingRecord("adminConfigShareLogFiles")
            )
        }.onCompletion {
            dispatcher.dispatch(
                LoadingAction.RemoveLoadingRecord("adminConfigShareLogFiles")
            )
        }.catch { thrown ->
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(thrown)
            // Because catch sits after onCompletion, the loading record is cleared before logging,
            // and rethrowing keeps the failure visible to the collector. flowOn moves all of this
            // upstream work onto the IO dispatcher, and the companion objects stand in when the
            // locator has no logger or dispatchers.
            throw thrown
        }.flowOn(
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers).io
        )
    }
