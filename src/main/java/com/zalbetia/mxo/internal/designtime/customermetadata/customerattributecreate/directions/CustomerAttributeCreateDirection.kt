/*
 * Describes navigation to the data type screen, naming CustomerAttributeCreateScopeFragment as the
 * fragment to show, a fixed tag string, a title resource and no arguments.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.directions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui.CustomerAttributeCreateScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

/**
 * A direction to navigate to the customer attribute create (data type) screen.
 */
internal object CustomerAttributeCreateDirection : NavigationDirection() {

    override val fragment: Class<out Fragment> = CustomerAttributeCreateScopeFragment::class.java
    override val tag = "CustomerAttributeCreateFragment"
    override val titleId: Int? = R.string.th_data_type
    /**
     * The screen is opened without a Bundle, so anything it needs must come from elsewhere.
     */
    override val arguments: Bundle? = null
}
