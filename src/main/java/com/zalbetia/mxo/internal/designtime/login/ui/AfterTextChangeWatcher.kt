/*
 * Lets one lambda stand in for a full TextWatcher: the before and during callbacks do nothing, and
 * afterTextChanged passes the non-null Editable itself to the lambda.
 */
package com.zalbetia.mxo.internal.designtime.login.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] that reports only the text after each change; a null editable is not reported.
 */
internal class AfterTextChange(
    private val afterTextChange: (editable: Editable) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        s?.let(afterTextChange)
    }
}
