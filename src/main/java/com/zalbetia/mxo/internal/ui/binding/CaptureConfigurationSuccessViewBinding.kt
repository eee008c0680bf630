/*
 * Inflates the capture configuration success layout through ViewBinding and exposes its title
 * text, message text and close button, each found by id under root through the lazyUnsafe
 * delegate.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.lazyUnsafe

internal class CaptureConfigurationSuccessViewBinding constructor(context: Context) :
    ViewBinding(context, R.layout.th_view_capture_configuration_success) {
    /**
     * Each id must name a widget of the declared type in that layout, or reading the property
     * fails.
     */
    val viewHeader: AppCompatTextView by lazyUnsafe {
        root.findViewById(R.id.th_capture_configuration_success_body_title_text)
    }
    val viewMessage: AppCompatTextView by lazyUnsafe {
        root.findViewById(R.id.th_capture_configuration_success_body_message_text)
    }
    val viewClose: AppCompatButton by lazyUnsafe {
        root.findViewById(R.id.th_capture_configuration_success_body_close_button)
    }
}
