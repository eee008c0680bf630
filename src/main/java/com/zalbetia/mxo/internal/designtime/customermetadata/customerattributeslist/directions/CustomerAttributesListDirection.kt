/*
 * Describes how to open the customer attributes list screen: which fragment class to show, its
 * title resource and its tag, with no arguments passed along.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.directions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui.CustomerAttributesListScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

internal object CustomerAttributesListDirection : NavigationDirection() {
    override val titleId: Int? = R.string.th_data_attribute
    /**
     * Null means the fragment is opened without an argument Bundle.
     */
    override val arguments: Bundle? = null
    override val fragment: Class<out Fragment> = CustomerAttributesListScopeFragment::class.java
    /**
     * A fixed literal that is not derived from the fragment class name.
     */
    override val tag: String = "CustomerAttributesListFragment"
}
