/*
 * A vertical layout with an input box and a hidden error line below it. Callers set a validation
 * function that maps text to a string resource id or null, then call validate to update the error
 * line. setOnTextChange forwards every edit as a plain string.
 */
package com.cysanix.fanscore2.ui.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cysanix.fanscore2.R

/**
 * A FanScore form field: its text box (id fanscore_edittext) with the message of its validation
 * function (a string resource, or null when the text is valid) below it.
 */
class FanScoreEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * The fixed id lets the platform save and restore the typed text across recreation.
     */
    private val editText = EditText(context).apply { id = R.id.fanscore_edittext }
    /**
     * The error line stays GONE until validate finds a message with showErrors set.
     */
    private val error = TextView(context).apply { visibility = View.GONE }
    /**
     * While this is null, every text counts as valid.
     */
    private var validation: ((String) -> Int?)? = null

    init {
        orientation = VERTICAL
        addView(editText)
        addView(error)
    }

    var text: String
        get() = editText.text.toString()
        set(value) = editText.setText(value)

    fun setValidationFunction(validation: (String) -> Int?) {
        this.validation = validation
    }

    /**
     * Each call adds another watcher, so calling it twice makes every edit reach both callbacks.
     */
    fun setOnTextChange(onChange: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = onChange(s.toString())
        })
    }

    /** Whether the text is valid; its message is shown only when showErrors, and hidden once valid. */
    fun validate(showErrors: Boolean): Boolean {
        // With no validation function set, message is null, so the field reads as valid.
        val message = validation?.invoke(text)
        if (message == null) {
            error.visibility = View.GONE
        } else if (showErrors) {
            error.setText(message)
            error.visibility = View.VISIBLE
        }
        return message == null
    }
}
