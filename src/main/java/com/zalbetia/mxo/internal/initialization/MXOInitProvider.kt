/*
 * Bootstraps the SDK from a ContentProvider whose onCreate runs when the application process
 * starts; the data methods are inert. On API 29 and above two preliminary calls run first, and if
 * either throws the SDK is marked disabled and setup stops. Otherwise it applies manifest log
 * levels, publishes the service locator globally, then runs file-logger and database setup to
 * completion under runBlocking before registering lifecycle callbacks. Three coroutines on a
 * supervisor scope then handle support logging, the network check and telemetry, and startup
 * actions are dispatched to the store without awaiting them. Any Exception during setup disables
 * the SDK, and the SDK logger is reset in a finally block on every exit.
 */
package com.zalbetia.mxo.internal.initialization

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.util.Log

import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.BaseLoggerAndroid
import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.LoggerSDK
import com.zalbetia.mxo.internal.logging.LoggerSDKBaseLoggerCancellationAware
import com.zalbetia.mxo.internal.network.NetworkConnection
import com.zalbetia.mxo.internal.runtime.appinstall.AppInstallAction
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformationAction
import com.zalbetia.mxo.internal.security.SecurityAction
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorAndroid
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyNetwork
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.services.ServiceLocatorKeySQL
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyUpgrade
import com.zalbetia.mxo.internal.services.getDesigntimeAdminConfigSettings
import com.zalbetia.mxo.internal.state.registerStateLoggerReceiver
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration
import com.zalbetia.mxo.internal.telemetry.TelemetryAction
import com.zalbetia.mxo.internal.upgrade.Upgrade
import com.zalbetia.mxo.internal.designtime.adminconfig.AdminConfigFileLogger
import com.zalbetia.mxo.internal.designtime.adminconfig.state.AdminConfigAction

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.EnumSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * MXOInitProvider
 *
 * Initializes the MXO SDK at application start-up: logging levels from the application's
 * manifest metadata, the service locator, the state store and background services.
 *
 */
internal class MXOInitProvider : ContentProvider() {

    // region Private Properties
    /**
     * SupervisorJob is used because should one of the children fail, the others will still fire.
     */
    private val supervisorScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    // endregion

    // region ContentProvider Override
    override fun onCreate(): Boolean {
        // T6 Initialization
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If either call throws, the SDK is marked disabled and onCreate returns true before
            // any other setup, so neither the logger reset nor the service locator runs.
            try {
                T6.ccc()
                Rb3.ess()
            } catch (throwable: Throwable) {
                MXODisabled.setIsDisabled(true)
                Log.e(
                    "ZalbetiaMXO",
                    "T6 Failure. The Zalbetia MXO SDK will be set to a disabled state.",
                    throwable
                )
                return true
            }
        }

        // The outer try exists so the finally reset runs on every exit; the inner catch handles
        // only Exception, so other Throwables still propagate after the reset.
        try {
            try {
                // Add the logger
                manifestBasedLoggingInit()

                // Always use the application context here.
                context?.applicationContext?.let { applicationContext ->

                    // Initialize the Service Locator
                    val serviceLocator = ServiceLocatorAndroid(applicationContext.applicationContext)
                    // This is set before anything else because the helper methods below resolve
                    // their dispatchers and services through ServiceLocator.instance rather than
                    // this local.
                    ServiceLocator.instance = serviceLocator

                    // Locate the logger, falling back to the default one
                    val logger = (serviceLocator.locate(
                        ServiceLocatorKeyCommon.COMMON_LOGGER
                    ) as? Logger) ?: Logger.Companion

                    // Locate the state store, falling back to the empty one
                    val store = (serviceLocator.locate(
                        ServiceLocatorKeyState.STORE
                    ) as? Store<ThunderheadState>) ?: Store.EMPTY_STORE

                    // Block while the file logger and the database are initialized
                    runBlocking {
                        // File logger setup finishes before database setup starts, and both
                        // complete before onCreate continues, since runBlocking holds the calling
                        // thread until its block returns.
                        fileLoggerInit(applicationContext, store)
                        databaseInit(serviceLocator, logger)
                    }

                    // This runs only after the blocking setup, so the log file directory and
                    // database are already in place when the callbacks are registered.
                    mxoInitLifecycleCallbacks(applicationContext, store, logger)

                    // Inside this coroutine the support-logging check finishes before the receiver
                    // is registered; relative to the other launched jobs and the dispatches below,
                    // the order is not fixed.
                    supervisorScope.launch {
                        checkForSupportLoggingEnabled()
                        applicationContext.registerStateLoggerReceiver()
                    }

                    supervisorScope.launch { networkInit(logger) }

                    supervisorScope.launch { getOrchestrationTelemetryData(store, logger) }

                    // Trigger the INIT
                    store.dispatch(InitializationAction.AppCreated)
                    store.dispatch(SecurityAction.Update)
                    store.dispatch(DeviceInformationAction.DeviceInformationFetch)
                    store.dispatch(AppInstallAction.AppInstallLoadTime)

                    // This is reached only when an application context exists and no exception was
                    // thrown above.
                    logger.log(SystemCodeConfiguration.MXO_INITIALIZED)
                } ?: run {
                    // With no application context the SDK is not marked disabled; the method
                    // returns true and the finally block still resets the logger.
                    LoggerSDK.log(SystemCodeConfiguration.NO_APPLICATION_CONTEXT_FOUND)
                    return true
                }
            } catch (exception: Exception) {
                // When the exception has no message, a fixed text is logged instead, and the SDK
                // is then left disabled.
                Log.e(
                    "ZalbetiaMXO",
                    exception.message ?: "Unknown error occurred initializing Thunderhead SDK.",
                    exception
                )

                MXODisabled.setIsDisabled(true)
            }
        } finally {
            // This runs on every exit path, including the early return for a missing context, and
            // hands LoggerSDK a new Android-backed logger once startup ends.
            LoggerSDK.resetToDefault(LoggerSDKBaseLoggerCancellationAware(BaseLoggerAndroid()))
        }
        return true
    }

    /**
     * The provider serves no data: query, getType and insert return null, and delete and update
     * report zero affected rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
    // endregion

    // region Methods
    private fun manifestBasedLoggingInit() {
        try {
            LoggerSDK.addLogger(LoggerSDKBaseLoggerCancellationAware(BaseLoggerAndroid()))

            val packageManager = requireNotNull(this.context).packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(
                    requireNotNull(context).packageName,
                    PackageManager.GET_META_DATA
                )

            // The metadata value is a comma-separated list of exact Level names, so two names give
            // a two-element set and repeats collapse. A space after a comma or an empty string
            // fails in valueOf, and that failure is caught below.
            applicationInfo.metaData?.let { bundle ->
                bundle.getString("com.zalbetia.mxo.InitLogLevel")?.let { stringLevels ->
                    val levels = stringLevels.split(",").map { Level.valueOf(it) }
                    LoggerSDK.setLevels(EnumSet.copyOf(levels.toSet()))
                    // Components are widened to ANY only when levels come from the manifest.
                    LoggerSDK.setComponents(EnumSet.of(Components.ANY))
                }
            }
        } catch (throwable: Throwable) {
            // A missing package entry, missing context or bad level name is only logged here, and
            // initialization continues with the defaults.
            Log.e("ZalbetiaMXO", "Error Checking Logging Metadata", throwable)
        }
    }

    private suspend fun fileLoggerInit(context: Context, store: Store<ThunderheadState>) {
        // The located CoroutineDispatchers supplies the io dispatcher, and the companion's is used
        // when the locator is unset, the key is missing or the value has another type. The same
        // pattern appears in databaseInit and checkForSupportLoggingEnabled.
        withContext(
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS)?.let { dispatchers ->
                (dispatchers as? CoroutineDispatchers) ?: CoroutineDispatchers.Companion
            } ?: CoroutineDispatchers.Companion).io
        ) {
            // Initialize the AdminConfigFileLogger.
            AdminConfigFileLogger.initialize()
            // Dispatch the files directory as the log file directory.
            val directoryPath = context.filesDir.absolutePath
            // The log directory is always dispatched first. EnableLogToFile(true) follows only
            // when design-time settings exist and report logging enabled; nothing here dispatches
            // false.
            store.dispatch(AdminConfigAction.UpdateLogFileDirectory(directoryPath)).also {
                ServiceLocator.instance?.let { serviceLocator ->
                    serviceLocator.getDesigntimeAdminConfigSettings()?.let { designtimeAdminConfigSettings ->
                        if (designtimeAdminConfigSettings.isLoggingEnabled()) {
                            // If present, check whether file logging is enabled and update state
                            // accordingly.
                            store.dispatch(AdminConfigAction.EnableLogToFile(true))
                        }
                    }
                }
            }
        }
    }

    private suspend fun databaseInit(serviceLocator: ServiceLocator, logger: Logger) {
        withContext(
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS)?.let { dispatchers ->
                (dispatchers as? CoroutineDispatchers) ?: CoroutineDispatchers.Companion
            } ?: CoroutineDispatchers.Companion).io
        ) {
            // Failures in creating or upgrading the database are logged and swallowed, so onCreate
            // carries on without the database.
            try {
                // Locating the writeable database forces its initialization
                serviceLocator.locate(ServiceLocatorKeySQL.SQL_WRITEABLE_DATABASE)
                // When the upgrade service does not resolve to an Upgrade, the block returns
                // without running any upgrade.
                val upgrade =
                    serviceLocator.locate(ServiceLocatorKeyUpgrade, false) as? Upgrade
                        ?: return@withContext
                upgrade.execute()
            } catch (exception: Exception) {
                logger.error(exception)
            }
        }
    }

    private fun networkInit(logger: Logger) {
        // This method only looks the connection up through the locator; a null result or one of
        // the wrong type is logged as an error.
        val networkConnection =
            ServiceLocator.instance?.locate(ServiceLocatorKeyNetwork.NETWORK_CONNECTION) as? NetworkConnection
        if (networkConnection == null) {
            logger.error { "Could not register Network Callbacks" }
        }
    }

    private fun getOrchestrationTelemetryData(store: Store<ThunderheadState>, logger: Logger) {
        // The class is loaded by name at runtime. If it is absent, a warning is logged and the
        // method returns without dispatching any telemetry.
        val clazz = runCatching {
            @Suppress("UNCHECKED_CAST")
            return@runCatching (Class.forName("com.zalbetia.mxo.internal.constants.OrchestrationTelemetryDeclarations"))
        }.onFailure { throwable ->
            logger.warn(throwable) { "Could not find Generated Orchestration Telemetry." }
        }.getOrNull() ?: return
        // Each field is read on its own. A missing field, a null value or a non-String value
        // becomes an empty string with a warning, and the other two fields are unaffected.
        val gradleVersion = runCatching {
            return@runCatching clazz.getDeclaredField("gradleVersion").get(null) as String
        }.onFailure { throwable ->
            logger.warn(throwable) { "Could not find Generated Orchestration Telemetry Gradle version. " }
        }.getOrDefault("")
        val gradleAndroidVersion = runCatching {
            return@runCatching clazz.getDeclaredField("gradleAndroidVersion").get(null) as String
        }.onFailure { throwable ->
            logger.warn(throwable) { "Could not find Generated Orchestration Telemetry Android Gradle Plugin Version. " }
        }.getOrDefault("")
        val gradleOrchestrationVersion = runCatching {
            return@runCatching clazz.getDeclaredField("gradleOrchestrationVersion").get(null) as String
        }.onFailure { throwable ->
            logger.warn(throwable) { "Could not find Generated Orchestration Telemetry Version. " }
        }.getOrDefault("")
        // This dispatch happens whenever the class was found, even if all three values fell back
        // to empty strings.
        store.dispatch(
            TelemetryAction.TelemetryUpdateOrchestration(
                gradleVersion = gradleVersion,
                gradleAndroidVersion = gradleAndroidVersion,
                gradleOrchestrationVersion = gradleOrchestrationVersion
            )
        )
    }

    private suspend fun checkForSupportLoggingEnabled() {
        withContext(
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS)?.let { dispatchers ->
                (dispatchers as? CoroutineDispatchers) ?: CoroutineDispatchers.Companion
            } ?: CoroutineDispatchers.Companion).io
        ) {
            // The process is declared outside the try so the finally block can destroy it even
            // when starting or reading fails.
            var process: java.lang.Process? = null
            try {
                val processBuilder = ProcessBuilder()

                // stderr is merged into stdout, so any error text printed by getprop also lands in
                // the line read below.
                process = processBuilder
                    .command("/system/bin/getprop", "com.zalbetia.mxo.internal.enablesupportlogging")
                    .redirectErrorStream(true)
                    .start()
                // Only the first line is read. An empty first line or no output at all counts as
                // disabled, and any non-empty text counts as enabled.
                val isEnabled = process.inputStream.use { inputStream ->
                    BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                        return@use bufferedReader.readLine()?.isNotEmpty() == true
                    }
                }
                if (isEnabled) {
                    // The property is only ever set to true here and is never cleared, so once
                    // enabled it stays set for the rest of the process.
                    System.setProperty("com.zalbetia.mxo.internal.enablesupportlogging", "true")
                }
            } catch (_: Exception) {
                // Support logging stays disabled when the property can't be read.
            } finally {
                // The child process is destroyed whether or not reading succeeded, and any failure
                // while destroying it is ignored.
                try {
                    process?.destroy()
                } catch (_: Exception) {
                    // Ignored.
                }
            }
        }
    }
    // endregion
}
