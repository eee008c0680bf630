/*
 * Turns configuration, activity lifecycle and permission actions into creating or destroying the
 * design-time view managers, and reports each change as admin mode actions. Matching actions each
 * get an inner flow that reads the current state, decides whether to create, destroy or do
 * nothing, and emits an UpdatingAdminViews action followed by a result action. The four managers
 * are looked up from the service locator each time, so a manager that is not registered or not a
 * ViewInstanceManager is skipped. Failures come back as UpdatingAdminViewFailure actions instead
 * of ending the action stream.
 */
package com.zalbetia.mxo.internal.designtime.adminmode

import android.app.Activity
import com.zalbetia.mxo.internal.activitylifecycle.ActivityLifecycleAction
import com.zalbetia.mxo.internal.activitylifecycle.ActivityState
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.configuration.Mode
import com.zalbetia.mxo.internal.configuration.selectConfigurationMode
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.pokerchip.state.PokerchipAction
import com.zalbetia.mxo.internal.designtime.ui.ViewInstanceManager
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime.DESIGNTIME_HIGHLIGHTER_MANAGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime.DESIGNTIME_POKERCHIP_MANAGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime.DESIGNTIME_POPOVER_MANAGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime.DESIGNTIME_PREVIEW_PANEL_MANAGER
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAdminMode.ERROR_UPDATING_VIEWS
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Create, update, and destroy the managed admin mode views.
 *
 * The Admin Mode views should only be created or updated when the following conditions are met:
 * 1. MXO is in Mode.ADMIN
 * 2. There is an active Activity
 *
 * The Admin Mode views should be destroyed, however, when the following conditions are met:
 * 1. MXO is Mode.USER
 * 2. An Activity is destroyed
 */
internal
fun designTimeViewManagersEpic(epicDispatchers: CoroutineDispatchers) =
    Epic<ThunderheadState> { serviceLocator, actions, getState ->
        actions
            .filter {
                it is ConfigurationAction.ConfigurationUpdate ||
                    it is ActivityLifecycleAction.ActivityLifecycleUpdateInfo ||
                    it is ActivityLifecycleAction.ActivityLifecycleDestroyResumedActivity ||
                    it is PokerchipAction.RequestRequiredPermissionsSuccess
            }
            .flatMapMerge(1) {
                flow {
                    // State is read when the inner flow starts, which can be later than when the
                    // action arrived if an earlier inner flow was still running.
                    val currentState = getState()
                    val mode = selectConfigurationMode(currentState)
                    val areViewsCreated = selectAdminModeViewsCreated(currentState)
                    val activity = selectActivityLifecycleResumedActivity(currentState)

                    // If the mode is ADMIN but the views cannot be updated, or the mode is USER
                    // and no views were created, nothing is emitted for this action.
                    if (it is ConfigurationAction.ConfigurationUpdate) {
                        if (mode == Mode.ADMIN && adminModeViewsCanBeUpdated(currentState)) {
                            emit(AdminModeAction.UpdatingAdminViews)
                            emit(update(serviceLocator, true, activity))
                        } else if (mode == Mode.USER && areViewsCreated) {
                            emit(AdminModeAction.UpdatingAdminViews)
                            emit(update(serviceLocator, false, null))
                        }
                    }

                    if (it is ActivityLifecycleAction.ActivityLifecycleUpdateInfo) {
                        val activityInfo = it.activityInfo
                        // Only a RESUMED update recreates the views; other lifecycle states in
                        // ADMIN mode leave them as they are.
                        if (mode == Mode.ADMIN && adminModeViewsCanBeUpdated(currentState) && activityInfo?.state == ActivityState.RESUMED) {
                            emit(AdminModeAction.UpdatingAdminViews)
                            emit(update(serviceLocator, true, activity))
                        } else if (mode == Mode.USER && areViewsCreated) {
                            emit(AdminModeAction.UpdatingAdminViews)
                            emit(update(serviceLocator, false, null))
                        }
                    }

                    // Destroys the views whatever the mode or the created flag.
                    if (it is ActivityLifecycleAction.ActivityLifecycleDestroyResumedActivity) {
                        emit(AdminModeAction.UpdatingAdminViews)
                        emit(update(serviceLocator, false, null))
                    }

                    // Only the pokerchip view is rebuilt, against the resumed activity, and no
                    // action is emitted; with no resumed activity it is destroyed and not
                    // recreated.
                    if (it is PokerchipAction.RequestRequiredPermissionsSuccess) {
                        val pokerchipManager =
                            serviceLocator?.locate(DESIGNTIME_POKERCHIP_MANAGER, false) as? ViewInstanceManager
                        pokerchipManager?.destroy()
                        if (activity != null) {
                            pokerchipManager?.create(activity)
                        }
                    }
                }.catch { e ->
                    val logger = serviceLocator?.locate<Logger>(COMMON_LOGGER) ?: Logger
                    logger.error(e)
                    emit(AdminModeAction.UpdatingAdminViewFailure(ERROR_UPDATING_VIEWS, e))
                }.flowOn(epicDispatchers.main)
            }
    }

/**
 * Returns AdminViewsCreated, AdminViewsDestroyed or UpdatingAdminViewFailure, and never throws.
 * When it is called with create true and a null activity, it reports a failure without touching
 * any manager.
 */
private fun update(
    serviceLocator: ServiceLocator?,
    create: Boolean,
    activity: Activity?,
) = try {
    if (create) {
        if (activity != null) {
            // If one manager throws, the managers after it are not created, while those before it
            // keep their views, and a failure is returned.
            getViewManagers(serviceLocator).forEach { viewManager ->
                viewManager?.create(activity)
            }
            AdminModeAction.AdminViewsCreated
        } else {
            AdminModeAction.UpdatingAdminViewFailure(ERROR_UPDATING_VIEWS)
        }
    } else {
        getViewManagers(serviceLocator).forEach { viewManager ->
            viewManager?.destroy()
        }
        AdminModeAction.AdminViewsDestroyed
    }
} catch (t: Throwable) {
    AdminModeAction.UpdatingAdminViewFailure(ERROR_UPDATING_VIEWS, t)
}

/**
 * Always returns four entries in a fixed order, any of which may be null. With a null locator, all
 * four are null, and update still reports created or destroyed.
 */
private fun getViewManagers(serviceLocator: ServiceLocator?) =
    listOf(
        serviceLocator?.locate(DESIGNTIME_HIGHLIGHTER_MANAGER, false) as? ViewInstanceManager,
        serviceLocator?.locate(DESIGNTIME_POKERCHIP_MANAGER, false) as? ViewInstanceManager,
        serviceLocator?.locate(DESIGNTIME_PREVIEW_PANEL_MANAGER, false) as? ViewInstanceManager,
        serviceLocator?.locate(DESIGNTIME_POPOVER_MANAGER, false) as? ViewInstanceManager,
    )
