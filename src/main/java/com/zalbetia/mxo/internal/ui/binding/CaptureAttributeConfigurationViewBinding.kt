/*
 * Binds the capture attribute configuration layout and exposes the name field, the customer
 * attribute chooser button and the enable switch, each found by id under root inside a lazyUnsafe
 * delegate.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.lazyUnsafe
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatButton

/**
 * Context and layout are passed by position, in the same order the other bindings pass them by
 * name.
 */
internal class CaptureAttributeConfigurationViewBinding(context: Context) :
    ViewBinding(context, R.layout.th_view_capture_attribute_configuration) {
    val viewCaptureAttributeName: AppCompatEditText by lazyUnsafe {
        root.findViewById(R.id.th_capture_attribute_configuration_name)
    }
    val viewChooseCustomerAttribute: TTFAppCompatButton by lazyUnsafe {
        root.findViewById(R.id.th_capture_attribute_configuration_choose_attribute)
    }
    val viewCaptureAttributeEnabled: SwitchCompat by lazyUnsafe {
        root.findViewById(R.id.th_capture_attribute_configuration_enabled)
    }
}
