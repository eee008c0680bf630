/*
 * Wraps the callback in AfterTextChange and registers it as a watcher on this TextView.
 */
package com.zalbetia.mxo.internal.designtime.login.ui

import android.text.Editable
import android.widget.TextView

internal fun TextView.afterTextChanged(
    afterTextChange: (editable: Editable) -> Unit
) = this.addTextChangedListener(
    AfterTextChange(afterTextChange)
)
