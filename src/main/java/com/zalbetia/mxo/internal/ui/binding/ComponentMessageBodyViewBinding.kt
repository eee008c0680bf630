/*
 * Wraps the message root layout through ViewBinding and exposes a title, the message text, a text
 * input and two actions. Each is found by id under root through the lazyUnsafe delegate, so no
 * lookup runs until a property is read.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.zalbetia.mxo.internal.lazyUnsafe
import com.zalbetia.mxo.internal.ui.R

/**
 * A binding for Message View
 *
 * @param context The [Context] to which the view belongs
 */
internal class ComponentMessageBodyViewBinding constructor(context: Context) : ViewBinding(
    context,
    R.layout.th_component_message_root,
) {
    val title: AppCompatTextView by lazyUnsafe {
        root.findViewById(R.id.th_component_message_body_title)
    }
    val message: AppCompatTextView by lazyUnsafe {
        root.findViewById(R.id.th_component_message_body_text)
    }
    val input: AppCompatEditText by lazyUnsafe {
        root.findViewById(R.id.th_component_message_body_input)
    }
    /**
     * The negative action is typed as a text view and the positive one as a button, and each cast
     * must match the widget in the layout.
     */
    val negativeAction: AppCompatTextView by lazyUnsafe {
        root.findViewById(R.id.th_component_message_body_negative)
    }
    val positiveAction: AppCompatButton by lazyUnsafe {
        root.findViewById(R.id.th_component_message_body_positive)
    }
}
