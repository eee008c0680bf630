/*
 * Binds the capture attribute preferences layout and exposes its emptyView text and its entries
 * RecyclerView through lazyUnsafe delegates.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.lazyUnsafe

internal class CaptureAttributePreferencesViewBinding(context: Context) :
    ViewBinding(context, R.layout.th_view_capture_attribute_preferences) {
    val emptyView: AppCompatTextView by lazyUnsafe {
        root.findViewById(R.id.th_capture_attribute_preferences_empty)
    }
    /**
     * This binding only finds the list; callers decide which of the two views is visible.
     */
    val entries: RecyclerView by lazyUnsafe {
        root.findViewById(R.id.th_capture_attribute_preferences_entries)
    }
}
