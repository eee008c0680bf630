/*
 * Hosts a message dialog and relays its button clicks outward. show puts a config built by the
 * caller's block into a new UiMessageDialog and shows it in this fragment's child fragment
 * manager. That makes this component the dialog's parent fragment, so the dialog's clicks arrive
 * here and are forwarded on.
 */
package com.zalbetia.mxo.internal.ui.components.message

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.ui.components.UiComponent
import com.zalbetia.mxo.internal.ui.getLogger

internal open class UiComponentMessage protected constructor() : Fragment(), UiComponent, UiComponentMessageListener {

    private var dialog: UiMessageDialog? = null

    public override fun onMessagePositiveClick() {
        maybeListener()?.onMessagePositiveClick()
    }

    public override fun onMessageNegativeClick() {
        maybeListener()?.onMessageNegativeClick()
    }

    /**
     * Prefers the parent fragment over the activity, and returns null if neither implements the
     * listener, in which case the click is dropped.
     */
    private fun maybeListener(): UiComponentMessageListener? {
        return parentFragment as? UiComponentMessageListener ?: activity as? UiComponentMessageListener
    }

    public fun show(block: UiComponentMessageConfig.() -> Unit) {
        val dialog = UiMessageDialog()
        dialog.arguments = Bundle().apply {
            putParcelable("config", UiComponentMessageConfig().also(block))
        }

        this.dialog = dialog
        dialog.show(childFragmentManager, "message")
    }

    public override fun destroy() {
        try {
            // The reference is cleared only when dismiss returns normally; a thrown error is
            // logged and not rethrown.
            dialog?.dismiss()
            dialog = null
        } catch (t: Throwable) {
            getLogger(this).error(t)
        }
    }
}
