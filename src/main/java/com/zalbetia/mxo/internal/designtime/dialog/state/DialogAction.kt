/*
 * Actions for the design-time dialog, where DialogShow carries an optional system code or
 * throwable and optional positive and negative callbacks.
 */
package com.zalbetia.mxo.internal.designtime.dialog.state

import com.zalbetia.mxo.internal.logging.SystemCode

internal sealed class DialogAction {

    data class DialogShow internal constructor(
        val systemCode: SystemCode? = null,
        val throwable: Throwable? = null,
        val onPositiveAction: (() -> Unit)? = null,
        val onNegativeAction: (() -> Unit)? = null
    ) : DialogAction()
}
