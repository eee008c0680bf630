@file:JvmName("UiComponentLoadingDialogKt")

package com.zalbetia.mxo.internal.ui.components.loading

import android.app.Activity
import android.content.Context

/**
 * Created the [UiComponentLoadingDialog] dependent on the condition of the receiver [T]
 *  - [Activity] `isFinishing` is not true & exists returns [UiComponentLoadingDialogImpl]
 *  - otherwise it is `null`
 */
internal fun <T : Context> T?.uiComponentLoadingDialog(): UiComponentLoadingDialog? {
    return this?.let { context ->
        val exists = (context as? Activity)?.isFinishing != true

        // Returns null for a finishing Activity so no dialog is built for a window about to close;
        // any other context gets a dialog.
        if (exists) UiComponentLoadingDialogImpl(context) else null
    }
}
