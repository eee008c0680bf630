/*
 * Expands one fragment into itself plus all nested fragments, for the layout where
 * getActiveFragments is declared on FragmentManager. The probe checks only that the two needed
 * methods exist. The public findActiveFragments resolves them on each call and passes them to a
 * private recursive walk that shares one result list. Any exception drops what was gathered and
 * returns an empty list, logged with the version label.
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
internal class NestedFragmentLocatorForVersion_1_2_0_up_to_1_3_0(
    private val logger: Logger
) : ChainFragmentLocator.FragmentLocatorLink<Fragment, Fragment> {

    /**
     * Unlike the FragmentManagerImpl-based nested link, no return types or fields are checked
     * here; both lookups succeeding is enough. Exceptions other than the caught ones propagate to
     * ChainFragmentLocator.findActive.
     */
    override fun canFindActiveFragments(): Boolean {
        var isSupportedVersion = false

        try {
            Class.forName("androidx.fragment.app.FragmentManager")
                .getDeclaredMethod("getActiveFragments")
            Class.forName("androidx.fragment.app.Fragment")
                .getDeclaredMethod("getChildFragmentManager")

            isSupportedVersion = true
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
        val getActiveFragments = Class.forName("androidx.fragment.app.FragmentManager")
            .getDeclaredMethod("getActiveFragments").also { it.isAccessible = true }

        val getChildFragmentManager = Class.forName("androidx.fragment.app.Fragment")
            .getDeclaredMethod("getChildFragmentManager").also { it.isAccessible = true }

        // The argument order differs from the FragmentManagerImpl-based nested link: the
        // active-fragments method comes first here.
        findActiveFragments(parent, getActiveFragments, getChildFragmentManager)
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
        activeFragmentsMethod: Method,
        childFragmentManagerMethod: Method,
        result: MutableList<Fragment> = mutableListOf()
    ): List<Fragment> {
        // Each child's own children are appended before the child, and the parent comes last. A
        // fragment with no children therefore returns a one-element list holding just itself.
        fragment?.let { parent ->
            activeFragmentsMethod
                .invoke(childFragmentManagerMethod.invoke(parent)).convertObjectToList<Fragment>()
                .forEach { child ->
                    findActiveFragments(child, activeFragmentsMethod, childFragmentManagerMethod, result)
                }

            result.add(parent)
        }

        return result
    }

    companion object {
        private const val version = "Version 1.2.0"
    }
}
