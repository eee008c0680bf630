/*
 * Finds the fragments active under an Activity in two stages. It first picks the first
 * activity-level link whose probe passes and asks it for the top-level fragments. It then picks
 * the first nested link that passes and expands each top-level fragment through it. Subclasses
 * supply both link lists, which are requested again on every call, and any exception in either
 * stage is logged and turns the result into an empty list.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments

import android.app.Activity
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

/**
 * Creates a complete fragment on-screen fragment detection chain, appropriate for a given fragment version.
 */
internal abstract class ChainFragmentLocator<A, F : Any>(
    protected val logger: Logger
) : FragmentLocator<F> {

    override fun findActive(activity: Activity?): List<F> {
        return try {
            activity
                ?.let { a ->
                    val compatibleActivityFragmentLocator = getActivityFragmentLocators()
                        .firstOrNull { it.canFindActiveFragments() }
                    val target = compatibleActivityFragmentLocator?.findActiveFragments(a as A)

                    if (compatibleActivityFragmentLocator == null || target == null) {
                        logger.log(SystemCodeInteraction.NO_FRAGMENTS_FOR_ACTIVITY, null, a::class.java.simpleName)
                        // This return leaves findActive itself, not just the let block, so no
                        // nested lookup runs when the activity stage fails.
                        return emptyList()
                    }

                    val compatibleNestedFragmentLocator = getNestedFragmentLocators()
                        .firstOrNull { it.canFindActiveFragments() }

                    if (compatibleNestedFragmentLocator == null) {
                        logger.log(SystemCodeInteraction.NO_NESTED_FRAGMENT_LOCATOR_FOUND)
                    }

                    // Each nested result already holds its own parent, so flatMap yields every
                    // top-level fragment together with its descendants. If no nested link passes,
                    // only the top-level list is returned.
                    compatibleNestedFragmentLocator
                        ?.let { nested -> target.flatMap { nested.findActiveFragments(it) } }
                        ?: target
                }
                ?: emptyList()
        } catch (ex: Exception) {
            logger.error(ex)
            emptyList()
        }
    }

    /**
     * Provides a list of [FragmentLocatorLink]s, along with any parameters required.
     */
    protected abstract fun getActivityFragmentLocators(): List<FragmentLocatorLink<A, F>>

    /**
     * Provides a list of [FragmentLocatorLink]s, along with any parameters required.
     */
    protected abstract fun getNestedFragmentLocators(): List<FragmentLocatorLink<F, F>>

    internal interface FragmentLocatorLink<F, T> {
        fun canFindActiveFragments(): Boolean
        fun findActiveFragments(parent: F?): List<T>
    }
}
