package com.zalbetia.mxo.internal.legacy.popover

import com.zalbetia.mxo.internal.designtime.dialog.state.DialogAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.NavigationAction
import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DeletePointHelper {
    /**
     * The SupervisorJob keeps one failed delete from cancelling the shared scope, so later dialogs
     * can still launch work on the main thread.
     */
    private val scope = CoroutineScope(context = Dispatchers.Main) + SupervisorJob()

    @JvmStatic
    fun showDeleteDialog(
        pointId: String,
        isCaptureActivity: Boolean,
        onDismiss: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // Without a located store, the empty store is used, so the dialog dispatch still runs
        // without a null check.
        val store =
            ServiceLocator.instance?.locate(
                ServiceLocatorKeyState.STORE
            ) as? Store<ThunderheadState> ?: Store.EMPTY_STORE

        val deleteMessage: SystemCode =
            object : SystemCode {
                override val component: Components = Components.ADMIN_UI
                override val message: String? = null
                // Int.MIN_VALUE marks this as a message with no real code number; the text comes
                // from the i18n key.
                override val number: Int = Int.MIN_VALUE
                override val i18nKey: String

                // The key is chosen once when the message object is created, from the flag
                // captured at call time.
                init {
                    i18nKey =
                        if (isCaptureActivity) {
                            "DELETE_CAPTURE_ACTIVITY_CONFIRM"
                        } else {
                            "DELETE_CAPTURE_ATTRIBUTE_CONFIRM"
                        }
                }

                override val level: Level = Level.VERBOSE
            }

        val dialogAction =
            DialogAction.DialogShow(
                messageText = deleteMessage,
                null,
                callToActionOne = {
                    try {
                        if (isCaptureActivity) {
                            deleteCaptureActivity(scope, pointId, onSuccess)
                        } else {
                            deleteCaptureAttribute(scope, pointId, onSuccess)
                        }
                    } catch (e: Exception) {
                        val logger =
                            ServiceLocator.instance
                                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                                ?: Logger
                        logger.error(e)
                    }

                    store.dispatch(NavigationAction.UpdateNavigationStack(null))
                },
                callToActionTwo = {
                    onDismiss()
                    store.dispatch(NavigationAction.UpdateNavigationStack(null))
                }
            )

        // Both buttons clear the navigation stack after their work, so either choice closes the
        // dialog flow.
        store.dispatch(dialogAction)
    }
}
