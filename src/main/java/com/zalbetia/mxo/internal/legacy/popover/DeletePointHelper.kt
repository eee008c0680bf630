/*
 * Asks for confirmation before deleting a capture activity or capture attribute, then deletes it
 * from the design-time data source in a coroutine. showDeleteDialog dispatches a dialog action
 * whose positive callback launches deleteCaptureActivity or deleteCaptureAttribute on the object's
 * scope. Each delete adds a loading record, resolves the data source and the workspace id, runs
 * the delete on the IO dispatcher and calls onSuccess on success. Any failure is logged and shown
 * as an error dialog, and the loading record is removed in finally. Store, logger and data source
 * are looked up from ServiceLocator on every call, with empty fallbacks where the code provides
 * them.
 */
package com.zalbetia.mxo.internal.legacy.popover

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityDataSourceKey
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeDataSourceKey
import com.zalbetia.mxo.internal.designtime.dialog.state.DialogAction
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.NavigationAction
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.services.getDesigntimeCaptureActivityDataSource
import com.zalbetia.mxo.internal.services.getDesigntimeCaptureAttributeDataSource
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

object DeletePointHelper {
    /**
     * Plus replaces the scope's default Job with a SupervisorJob, so one failed delete does not
     * cancel the scope or other deletes. Work launched here resumes on the main thread except
     * inside the IO block.
     */
    private val scope = CoroutineScope(context = Dispatchers.Main) + SupervisorJob()

    @JvmStatic
    fun showDeleteDialog(
        pointId: String,
        isCaptureActivity: Boolean,
        onDismiss: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // This store is captured by both dialog callbacks. It falls back to EMPTY_STORE when there
        // is no locator or the located value is not a Store.
        val store =
            ServiceLocator.instance?.locate(
                ServiceLocatorKeyState.STORE
            ) as? Store<ThunderheadState> ?: Store.EMPTY_STORE

        // An ad hoc system code whose only varying part is the i18n key, which init picks from
        // isCaptureActivity.
        val deleteMessage: SystemCode =
            object : SystemCode {
                override val component: Components = Components.ADMIN_UI
                override val message: String = ""
                override val number: Int = Int.MIN_VALUE
                val i18nKey: String

                init {
                    i18nKey =
                        if (isCaptureActivity) {
                            "DELETE_CAPTURE_ACTIVITY_CONFIRM"
                        } else {
                            "DELETE_CAPTURE_ATTRIBUTE_CONFIRM"
                        }
                }

                override val level: Level = Level.VERBOSE

                override fun geti18nKey(): String = i18nKey
            }

        // launch returns at once, so this try/catch sees only errors raised while starting the
        // coroutine. Failures during the delete are handled inside the delete functions. The
        // navigation stack is reset before the delete finishes.
        val dialogAction =
            DialogAction.DialogShow(
                systemCode = deleteMessage,
                throwable = null,
                onPositiveAction = {
                    try {
                        if (isCaptureActivity) {
                            scope.deleteCaptureActivity(pointId, onSuccess)
                        } else {
                            scope.deleteCaptureAttribute(pointId, onSuccess)
                        }
                    } catch (e: Exception) {
                        // Falls back to the Logger companion itself when no logger is registered.
                        val logger =
                            ServiceLocator.instance
                                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                                ?: Logger
                        logger.error(e)
                    }

                    store.dispatch(NavigationAction.UpdateNavigationStack(null))
                },
                onNegativeAction = {
                    onDismiss()
                    store.dispatch(NavigationAction.UpdateNavigationStack(null))
                }
            )

        // Nothing is deleted until the user picks the positive action of this dialog.
        store.dispatch(dialogAction)
    }

    /**
     * Order of steps: resolve the store, add a loading record, resolve the data source and
     * workspace id, delete on IO, then call onSuccess or report the error. The returned Job lets
     * callers await or cancel the delete.
     */
    internal fun CoroutineScope.deleteCaptureAttribute(
        pointId: String,
        onSuccess: () -> Unit,
    ): Job =
        launch {
            // store is null only when there is no ServiceLocator instance. A locator without a
            // store yields EMPTY_STORE through the default.
            val store =
                ServiceLocator.getInstance()?.let { serviceLocator ->
                    getService<Store<ThunderheadState>?>(
                        serviceLocator = serviceLocator,
                        key = ServiceLocatorKeyState.STORE,
                    ) {
                        Store.EMPTY_STORE
                    }.also { service ->
                        if (service == null) {
                            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.EMPTY_LOGGER)
                                .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, Store::class.simpleName)
                        }
                    }
                }
            try {
                // The same record string is removed in finally, so the loading entry is cleared
                // whether the delete succeeds or fails.
                store?.dispatch(LoadingAction.AddLoadingRecord(record = "deleteCaptureAttribute"))
                val designtimeCaptureAttributeDataSource =
                    ServiceLocator.getInstance()?.let { serviceLocator ->
                        serviceLocator.getDesigntimeCaptureAttributeDataSource().also { service ->
                            if (service == null) {
                                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.EMPTY_LOGGER)
                                    .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, WritableDataSource::class.simpleName)
                            }
                        }
                    }
                // A missing data source becomes an MXOException carrying the attribute-deletion
                // code, so it reaches the first catch and its dialog shows that code.
                if (designtimeCaptureAttributeDataSource == null) {
                    throw MXOException(
                        cause = NullPointerException("designtimeCaptureAttributeDataSource"),
                        systemCode = SystemCodeCapture.ERROR_DELETING_CAPTURE_ATTRIBUTE,
                    )
                }
                // A null store or a state without a workspace id also ends in the MXOException
                // path.
                val workspaceId =
                    store?.state?.let { selectWorkspaceId(it) }
                        ?: throw MXOException(
                            cause = NullPointerException("Workspace Id"),
                            systemCode = SystemCodeCapture.ERROR_DELETING_CAPTURE_ATTRIBUTE,
                        )
                val dataSourceKey =
                    CaptureAttributeDataSourceKey(workspaceId, CaptureAttributeConfiguration.id(pointId))
                // withContext suspends on IO and resumes on the scope's main dispatcher, so
                // onSuccess runs on the main thread.
                when (
                    val result =
                        withContext(Dispatchers.IO) {
                            designtimeCaptureAttributeDataSource.delete(dataSourceKey)
                        }
                ) {
                    is MXOResult.Failure -> {
                        // A Failure without a value is replaced by a generic MXOException, so a
                        // failure is never silently treated as success.
                        throw result.value
                            ?: MXOException(
                                cause = null,
                                systemCode = SystemCodeCapture.ERROR_DELETING_CAPTURE_ATTRIBUTE,
                            )
                    }

                    is MXOResult.Success -> {
                        // onSuccess is called only here; it is skipped on every failure path.
                        onSuccess()
                    }
                }
            } catch (e: MXOException) {
                // An MXOException is logged with log and shown with its system code and cause. Any
                // other throwable is logged with error and shown without a system code.
                getService<Logger>(
                    serviceLocator = ServiceLocator.getInstance(),
                    key = ServiceLocatorKeyCommon.COMMON_LOGGER,
                ) {
                    Logger.EMPTY_LOGGER
                }.log(e)

                showError(e)
            } catch (e: Throwable) {
                getService<Logger>(
                    ServiceLocator.getInstance(),
                    ServiceLocatorKeyCommon.COMMON_LOGGER,
                ) {
                    Logger.EMPTY_LOGGER
                }.error(e)

                showError(e)
            } finally {
                // This uses the store captured at the start, so when there was no locator, nothing
                // was added and nothing is removed.
                store?.dispatch(LoadingAction.RemoveLoadingRecord(record = "deleteCaptureAttribute"))
            }
        }

    /**
     * Same flow as deleteCaptureAttribute, with the activity key, activity system codes and its
     * own loading record name.
     */
    internal fun CoroutineScope.deleteCaptureActivity(
        pointId: String,
        onSuccess: () -> Unit,
    ) = launch {
        val store =
            ServiceLocator.getInstance()?.let { serviceLocator ->
                getService<Store<ThunderheadState>?>(
                    serviceLocator = serviceLocator,
                    key = ServiceLocatorKeyState.STORE,
                ) {
                    Store.EMPTY_STORE
                }.also { service ->
                    if (service == null) {
                        (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.EMPTY_LOGGER)
                            .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, Store::class.simpleName)
                    }
                }
            }
        try {
            store?.dispatch(LoadingAction.AddLoadingRecord(record = "deleteCaptureActivity"))
            val designtimeCaptureActivityDataSource =
                ServiceLocator.getInstance()?.let { serviceLocator ->
                    serviceLocator.getDesigntimeCaptureActivityDataSource().also { service ->
                        if (service == null) {
                            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.EMPTY_LOGGER)
                                .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, WritableDataSource::class.simpleName)
                        }
                    }
                }
            if (designtimeCaptureActivityDataSource == null) {
                throw MXOException(
                    cause = NullPointerException("designtimeCaptureActivityDataSource"),
                    systemCode = SystemCodeCapture.ERROR_DELETING_CAPTURE_ACTIVITY,
                )
            }
            val workspaceId =
                store?.state?.let { selectWorkspaceId(it) }
                    ?: throw MXOException(
                        cause = NullPointerException("Workspace Id"),
                        systemCode = SystemCodeCapture.ERROR_DELETING_CAPTURE_ACTIVITY,
                    )
            val dataSourceKey =
                CaptureActivityDataSourceKey(workspaceId, CaptureActivityConfiguration.id(pointId))
            when (
                val result =
                    withContext(Dispatchers.IO) {
                        designtimeCaptureActivityDataSource.delete(dataSourceKey)
                    }
            ) {
                is MXOResult.Failure -> {
                    throw result.value
                        ?: MXOException(
                            cause = null,
                            systemCode = SystemCodeCapture.ERROR_DELETING_CAPTURE_ACTIVITY,
                        )
                }

                is MXOResult.Success -> {
                    onSuccess()
                }
            }
        } catch (e: MXOException) {
            getService<Logger>(
                serviceLocator = ServiceLocator.getInstance(),
                key = ServiceLocatorKeyCommon.COMMON_LOGGER,
            ) { Logger.EMPTY_LOGGER }.log(e)
            showError(e)
        } catch (e: Throwable) {
            getService<Logger>(
                serviceLocator = ServiceLocator.getInstance(),
                key = ServiceLocatorKeyCommon.COMMON_LOGGER,
            ) { Logger.EMPTY_LOGGER }.error(e)
            showError(e)
        } finally {
            // Unlike the attribute version, this re-resolves the store here and falls back to
            // EMPTY_STORE instead of using the store captured at the start.
            getService(
                serviceLocator = ServiceLocator.getInstance(),
                key = ServiceLocatorKeyState.STORE,
            ) { Store.EMPTY_STORE }
                .dispatch(LoadingAction.RemoveLoadingRecord(record = "deleteCaptureActivity"))
        }
    }

    /**
     * Swallows any throwable from the lookup or the dispatch, so reporting an error inside a catch
     * block cannot throw out of the coroutine.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun showError(e: MXOException) =
        try {
            getService(
                serviceLocator = ServiceLocator.getInstance(),
                key = ServiceLocatorKeyState.STORE,
            ) { Store.EMPTY_STORE }
                .dispatch(DialogAction.DialogShow(e.systemCode, e.cause))
        } catch (t: Throwable) {
            Unit
        }

    @Suppress("TooGenericExceptionCaught")
    private fun showError(e: Throwable) =
        try {
            getService(
                serviceLocator = ServiceLocator.getInstance(),
                key = ServiceLocatorKeyState.STORE,
            ) { Store.EMPTY_STORE }
                .dispatch(DialogAction.DialogShow(null, e))
        } catch (t: Throwable) {
            Unit
        }

    /** The service registered under [key], or [default] when none of type [T] is registered. */
    private inline fun <reified T> getService(serviceLocator: ServiceLocator?, key: ServiceLocator.Key, default: () -> T): T =
        serviceLocator?.locate(key) as? T ?: default()

    /**
     * The "empty" fallback logger is the Logger companion object, so fallback logging goes through
     * the companion's own methods.
     */
    private val Logger.Companion.EMPTY_LOGGER: Logger get() = Logger
}
