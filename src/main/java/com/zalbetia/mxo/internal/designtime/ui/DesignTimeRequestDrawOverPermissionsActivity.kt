/*
 * Reports at once if the permission is already held, otherwise opens the overlay settings for this
 * package and reports on return; report always calls finish(), so every path closes the activity.
 */
package com.zalbetia.mxo.internal.designtime.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.zalbetia.mxo.internal.designtime.pokerchip.state.PokerchipAction
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.ui.getLogger

/**
 * Asks the user to let the app draw over other apps (the pokerchip's overlay) and reports the
 * answer to the store as a pokerchip action, then closes.
 */
internal class DesignTimeRequestDrawOverPermissionsActivity : AppCompatActivity() {

    /**
     * Registered as a field so it exists before the activity starts, as the activity result API
     * requires; the settings screen returns no useful result, so the permission is checked again.
     */
    private val request = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        report(Settings.canDrawOverlays(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the request is already out and its result is delivered to this
        // registration, so nothing is launched twice.
        if (savedInstanceState != null) return
        if (Settings.canDrawOverlays(this)) {
            report(true)
        } else {
            try {
                request.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
            } catch (e: Exception) {
                getLogger(this).error(e)
                report(false)
            }
        }
    }

    private fun report(granted: Boolean) {
        val store = ServiceLocator.instance?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<*>
        if (granted) {
            store?.dispatch(PokerchipAction.RequestRequiredPermissionsSuccess)
        } else {
            // A denial dispatches the draw-over denial before the general failure; with no store
            // both are dropped, yet the activity still finishes.
            store?.dispatch(PokerchipAction.DenyDrawOverPermission)
            store?.dispatch(PokerchipAction.RequestRequiredPermissionsFailure())
        }
        finish()
    }
}
