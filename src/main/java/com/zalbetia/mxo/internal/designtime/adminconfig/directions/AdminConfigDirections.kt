/*
 * Describes the Admin Config screen as a navigation destination: the fragment class to show, no
 * arguments, a fixed tag and a title string resource.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.directions

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.adminconfig.ui.AdminConfigScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

internal object AdminConfigDirections : NavigationDirection() {
    /**
     * No arguments are supplied for this destination.
     */
    override val arguments: Bundle? = null

    override val fragment: Class<out Fragment> = AdminConfigScopeFragment::class.java

    override val tag: String = "AdminConfig"

    @StringRes
    override val titleId: Int = R.string.th_sdk_settings_label
}
