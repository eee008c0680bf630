package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.directions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui.PropositionListScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

/**
 * Navigation direction for the Proposition List.
 */
object PropositionListDirection : NavigationDirection() {
    /**
     * Fragment class to instantiate when navigating.
     */
    override val fragment: Class<out Fragment>
        get() = PropositionListScopeFragment::class.java

    /**
     * Unique tag used to identify this navigation direction.
     */
    override val tag: String
        get() = "PropositionListDirection"

    /**
     * Resource ID for the title of this direction.
     */
    override val titleId: Int?
        get() = R.string.th_select_proposition

    /**
     * Optional arguments; none for this direction.
     */
    override val arguments: Bundle?
        get() = null
}
