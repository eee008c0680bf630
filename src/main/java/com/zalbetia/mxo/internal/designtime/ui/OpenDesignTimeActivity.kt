/*
 * Builds a thunk that opens DesignTimeActivity from the Context held in the service locator,
 * optionally marked to show as a dialog; if the locator gives no Context, the thunk does nothing.
 */
package com.zalbetia.mxo.internal.designtime.ui

import android.content.Context
import android.content.Intent
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPhoneConfiguration
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

internal fun openDesignTimeActivity(
    showAsDialog: Boolean = false
): Thunk<ThunderheadState> = Thunk { serviceLocator, _, _ ->
    val context = serviceLocator.locate(ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT) as? Context

    context?.let { theContext ->
        val intent = Intent(theContext, DesignTimeActivity::class.java)

        // The located context need not be an Activity, and Android requires this flag to start an
        // activity from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (showAsDialog) {
            intent.putExtra(DesignTimeActivity.EXTRA_PRESENT_AS_DIALOG_KEY, true)
        }

        theContext.startActivity(intent)
    }
}
