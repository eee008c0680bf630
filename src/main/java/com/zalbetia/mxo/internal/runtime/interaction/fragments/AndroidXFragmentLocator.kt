/*
 * Supplies the androidx fragment lookup chain. The base class tries each list in order and uses
 * the first link whose canFindActiveFragments check passes. Both lists put the link that probes
 * FragmentManager ahead of the one that probes FragmentManagerImpl, so when a runtime would
 * satisfy both checks, the FragmentManager path wins.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.androidx.ActivityFragmentLocatorForVersion_1_0_0_up_to_1_2_0
import com.zalbetia.mxo.internal.runtime.interaction.fragments.androidx.ActivityFragmentLocatorForVersion_1_2_0_up_to_1_3_0
import com.zalbetia.mxo.internal.runtime.interaction.fragments.androidx.NestedFragmentLocatorForVersion_1_0_0_up_to_1_2_0
import com.zalbetia.mxo.internal.runtime.interaction.fragments.androidx.NestedFragmentLocatorForVersion_1_2_0_up_to_1_3_0

internal class AndroidXFragmentLocator(
    logger: Logger
) : ChainFragmentLocator<FragmentActivity, Fragment>(logger) {

    override fun getActivityFragmentLocators(): List<FragmentLocatorLink<FragmentActivity, Fragment>> {
        // Each call builds new link instances, so the base class gets a fresh list on every
        // findActive pass.
        return listOf(
            ActivityFragmentLocatorForVersion_1_2_0_up_to_1_3_0(logger),
            ActivityFragmentLocatorForVersion_1_0_0_up_to_1_2_0(logger)
        )
    }

    override fun getNestedFragmentLocators(): List<FragmentLocatorLink<Fragment, Fragment>> {
        return listOf(NestedFragmentLocatorForVersion_1_2_0_up_to_1_3_0(logger), NestedFragmentLocatorForVersion_1_0_0_up_to_1_2_0(logger))
    }
}
