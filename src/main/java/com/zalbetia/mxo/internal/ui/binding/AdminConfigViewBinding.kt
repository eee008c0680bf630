/*
 * Binds the th_view_admin_config layout and exposes its log-enabled switch, share button and SDK
 * config button.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context

import androidx.appcompat.widget.SwitchCompat

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatButton

internal class AdminConfigViewBinding(context: Context) :
    ViewBinding(
        context = context,
        layout = R.layout.th_view_admin_config
    ) {
    /**
     * These are getters, not lazy delegates, so each access runs findViewById on root again.
     */
    val enabledCheckbox: SwitchCompat
        get() = root.findViewById(R.id.th_admin_config_log_enabled)
    val shareButton: TTFAppCompatButton
        get() = root.findViewById(R.id.th_admin_config_share_label)
    val sdkConfigButton: TTFAppCompatButton
        get() = root.findViewById(R.id.th_admin_config_nav_to_sdk_config)
}
