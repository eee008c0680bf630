/*
 * Binds the SDK configuration layout and exposes its version, site key, touchpoint and host text
 * fields as typed properties, each looked up by id under root.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import com.google.android.material.textfield.TextInputEditText
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.lazyUnsafe

/**
 * The layout is inflated by the base constructor, which falls back to an empty View if inflation
 * throws.
 */
internal class SdkConfigViewBinding(context: Context) : ViewBinding(context, R.layout.th_view_sdk_config) {

    val sdkVersion: TextInputEditText by lazyUnsafe { root.findViewById(R.id.th_sdk_config_sdk_version) }
    val siteKey: TextInputEditText by lazyUnsafe { root.findViewById(R.id.th_sdk_config_site_key) }
    val touchpoint: TextInputEditText by lazyUnsafe { root.findViewById(R.id.th_sdk_config_touchpoint) }
    val host: TextInputEditText by lazyUnsafe { root.findViewById(R.id.th_sdk_config_host) }
}
