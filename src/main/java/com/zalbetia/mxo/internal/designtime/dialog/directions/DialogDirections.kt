/*
 * Navigation target that opens DesignTimeDialogFragment under the fixed tag
 * "DesignTimeDialogFragment", with no arguments, no title and dismissNavigationMessage set to
 * false.
 */
package com.zalbetia.mxo.internal.designtime.dialog.directions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.designtime.dialog.ui.DesignTimeDialogFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

internal object DialogDirections : NavigationDirection() {
    override val dismissNavigationMessage: Boolean = false

    override val fragment: Class<out Fragment> = DesignTimeDialogFragment::class.java

    override val arguments: Bundle? = null

    override val titleId: Int? = null

    override val tag: String? = "DesignTimeDialogFragment"
}
