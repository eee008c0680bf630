package com.zalbetia.mxo.internal.ui.components.loading

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.getLogger
import com.zalbetia.mxo.internal.ui.toSdkThemedContext
import com.zalbetia.mxo.internal.ui.components.UiComponent

/**
 * Define the base class for [UiComponentLoadingDialog]
 */
internal sealed class UiComponentLoadingDialog(context: Context) : UiComponent {
    /**
     * Define a [Logger]
     */
    private val logger = context.getLogger()

    /**
     * Define an [AlertDialog] that will be used to display the loading dialog
     */
    private var alertDialog: AlertDialog? = AlertDialog.Builder(context.toSdkThemedContext(), R.style.ThunderheadAlert)
            .setView(ProgressBar(context.toSdkThemedContext(),
                    null,
                    0,
                    R.style.ThunderheadProgressBar))
            .setCancelable(false)
            .create()

    /**
     * Define if the dialog is showing
     */
    val isShowing: Boolean
        get() = alertDialog?.isShowing ?: false

    /**
     * Show the dialog
     */
    fun show() {
        // Showing a dialog for a finishing Activity can throw, so show is skipped then; a
        // non-Activity context or a null dialog still attempts show.
        if (alertDialog?.context?.findActivity()?.isFinishing != true) {
            alertDialog?.show()
        }
    }

    /**
     * Find the [Activity] behind this context, unwrapping any [ContextWrapper]s
     */
    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * Hide the dialog
     */
    fun hide() {
        alertDialog?.let {
            it.dismiss()
        }
    }

    /**
     * @see [UiComponent]
     */
    override fun destroy() {
        // Dismiss can throw once the window is gone; the error is logged and the dialog is still
        // released.
        try {
            alertDialog?.let {
                it.dismiss()
            }
        } catch (throwable: Throwable) {
            logger.error(throwable)
        } finally {
            // After destroy the dialog is null, so show and hide do nothing and isShowing is
            // false.
            alertDialog = null
        }
    }
}
