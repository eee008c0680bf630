/*
 * Describes the navigation target for the SDK configuration screen: a title string resource, the
 * SdkConfigScopeFragment class to show, a fixed "SdkConfig" tag and no argument bundle.
 */
package com.zalbetia.mxo.internal.designtime.sdkconfig.directions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.sdkconfig.ui.SdkConfigScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

public object SdkConfigDirections : NavigationDirection() {
    override val titleId: Int = R.string.th_sdk_config_label
    override val arguments: Bundle? = null
    override val fragment: Class<out Fragment> = SdkConfigScopeFragment::class.java
    override val tag: String = "SdkConfig"
}
