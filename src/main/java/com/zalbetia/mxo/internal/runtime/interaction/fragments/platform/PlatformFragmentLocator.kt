/*
 * Supplies ChainFragmentLocator with the locators for android.app fragments: two links that find
 * an Activity's fragments and one that finds fragments nested inside a Fragment. Each call builds
 * new link instances that share the logger inherited from the base class.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments.platform

import android.app.Activity
import android.app.Fragment
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator

/**
 * @see [ChainFragmentLocator]
 */
internal class PlatformFragmentLocator(logger: Logger) : ChainFragmentLocator<Activity, Fragment>(logger) {

    /**
     * The FragmentController-based link is listed first, followed by the link that reads
     * FragmentManagerImpl directly.
     */
    override fun getActivityFragmentLocators(): List<ChainFragmentLocator.FragmentLocatorLink<Activity, Fragment>> {
        return listOf(
            ActivityFragmentLocatorForApi23FragmentController(logger),
            ActivityFragmentLocatorForFragmentManager(logger)
        )
    }

    /**
     * Only one nested link exists, and it walks child fragment managers recursively.
     */
    override fun getNestedFragmentLocators(): List<ChainFragmentLocator.FragmentLocatorLink<Fragment, Fragment>> {
        return listOf(
            NestedFragmentLocatorForFragmentManager(logger)
        )
    }
}
