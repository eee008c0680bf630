/*
 * Expands one fragment into itself plus every fragment nested beneath it, using reflection against
 * the layout where getActiveFragments is declared on FragmentManagerImpl. canFindActiveFragments
 * checks that layout. The public findActiveFragments resolves the two Method handles once per call
 * and hands them to a private recursive walk that fills one shared list. Any exception during the
 * walk discards the partial list and returns an empty one.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments.androidx

import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.convertObjectToList
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction
import java.lang.reflect.Method

/**
 * Locate the Nested Fragments for a given Fragment
 */
internal class NestedFragmentLocatorForVersion_1_0_0_up_to_1_2_0(
    private val logger: Logger
) : ChainFragmentLocator.FragmentLocatorLink<Fragment, Fragment> {

    /**
     * Only the three lookup exceptions are caught here. Any other exception leaves this method and
     * is handled by the catch around the chain in ChainFragmentLocator.findActive.
     */
    override fun canFindActiveFragments(): Boolean {
        var isSupportedVersion = false

        try {
            // These methods will not work for Fragment version 1.2.0
            Class.forName("androidx.fragment.app.FragmentManagerImpl")
                .getDeclaredMethod("getActiveFragments")
            // The run block yields a Boolean that is true only when Fragment has an
            // mChildFragmentManager field typed FragmentManagerImpl and a getChildFragmentManager
            // method returning FragmentManager.
            val fragmentClass = Class.forName("androidx.fragment.app.Fragment")
                .run {
                    val hasNestedFragmentField = getDeclaredField("mChildFragmentManager")
                        .type
                        .name == "androidx.fragment.app.FragmentManagerImpl"
                    val hasGetChildFragmentManagerMethod = getDeclaredMethod("getChildFragmentManager")
                        .returnType
                        .name == "androidx.fragment.app.FragmentManager"

                    hasNestedFragmentField && hasGetChildFragmentManagerMethod
                }

            if (fragmentClass) {
                isSupportedVersion = true
            }
        } catch (ex: NoSuchMethodException) {
            logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_METHOD_NOT_FOUND, ex, version)
        } catch (ex: NoSuchFieldException) {
            logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_FIELD_NOT_FOUND, ex, version)
        } catch (ex: ClassNotFoundException) {
            logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_CLASS_NOT_FOUND, ex, version)
        }

        return isSupportedVersion
    }

    override fun findActiveFragments(parent: Fragment?): List<Fragment> = try {
        val getChildFragmentManager = Class.forName("androidx.fragment.app.Fragment")
            .getDeclaredMethod("getChildFragmentManager").also { it.isAccessible = true }

        val getActiveFragments = Class.forName("androidx.fragment.app.FragmentManagerImpl")
            .getDeclaredMethod("getActiveFragments").also { it.isAccessible = true }

        // A null parent is passed through unchanged, and the walk then returns an empty list.
        findActiveFragments(parent, getChildFragmentManager, getActiveFragments)
    } catch (ex: Exception) {
        logger.log(SystemCodeInteraction.FRAGMENT_FIND_ERROR, ex, version)
        emptyList()
    }

    /**
     * Collects the fragment and all of its descendants, children before their parent.
     */
    @Suppress("UnsafeCallOnNullableType")
    private fun findActiveFragments(
        fragment: Fragment?,
        getChildFragmentManager: Method,
        activeFragmentsMethod: Method,
        result: MutableList<Fragment> = mutableListOf()
    ): List<Fragment> {
        // The walk is post-order: children are added before their parent. For example, A with
        // children B and D, where B has child C, gives [C, B, D, A]. The same result list is
        // passed down so that each level appends to it.
        fragment?.let { parent ->
            activeFragmentsMethod
                .invoke(getChildFragmentManager.invoke(parent)).convertObjectToList<Fragment>()
                .forEach { child ->
                    findActiveFragments(child, getChildFragmentManager, activeFragmentsMethod, result)
                }

            result.add(parent)
        }

        return result
    }

    companion object {
        private const val version = "Version 1.0.0 to 1.1.0"
    }
}
