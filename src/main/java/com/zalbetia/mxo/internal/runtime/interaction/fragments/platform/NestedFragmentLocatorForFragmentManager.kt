/*
 * Collects the fragments nested under a given Fragment by walking child fragment managers through
 * reflection. canFindActiveFragments checks three things: FragmentManagerImpl declares mActive,
 * Fragment declares getChildFragmentManager returning FragmentManager, and Fragment has
 * mChildFragmentManager typed as FragmentManagerImpl. findActiveFragments resolves the method and
 * field once, then a recursive helper descends depth-first, sharing one result list. Every child
 * is added before its parent, so the starting fragment comes last.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments.platform

import android.app.Fragment
import com.zalbetia.mxo.internal.convertObjectToList
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction
import java.lang.reflect.Field
import java.lang.reflect.Method

internal class NestedFragmentLocatorForFragmentManager(private val logger: Logger) :
    ChainFragmentLocator.FragmentLocatorLink<Fragment, Fragment> {

    override fun canFindActiveFragments(): Boolean {
        return try {
            // This is only an existence check; a missing field throws NoSuchFieldException and is
            // handled below.
            Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mActive")

            val fragmentClass = Class.forName("android.app.Fragment")
            val hasFragmentManagerGetter = fragmentClass.getDeclaredMethod("getChildFragmentManager").returnType.name == "android.app.FragmentManager"
            val hasFragmentManagerField = fragmentClass.getDeclaredField("mChildFragmentManager").type.name == "android.app.FragmentManagerImpl"

            // Both the getter's return type and the field's type must match by name for the check
            // to pass.
            hasFragmentManagerGetter && hasFragmentManagerField
        } catch (e: NoSuchMethodException) {
            logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, version)
            false
        } catch (e: NoSuchFieldException) {
            logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_FIELD_NOT_FOUND, e, version)
            false
        } catch (e: ClassNotFoundException) {
            logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_CLASS_NOT_FOUND, e, version)
            false
        }
    }

    override fun findActiveFragments(parent: Fragment?): List<Fragment> {
        return try {
            val getChildFragmentManager = Class.forName("android.app.Fragment").getDeclaredMethod("getChildFragmentManager").apply {
                isAccessible = true
            }

            val mActiveField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mActive").apply {
                isAccessible = true
            }

            // Example: parent P has active children A and B, and A has child C. The walk yields
            // [C, A, B, P].
            findActiveFragments(parent, getChildFragmentManager, mActiveField)
        } catch (e: Exception) {
            // A failure anywhere in the walk discards the fragments already collected and returns
            // an empty list.
            logger.log(SystemCodeInteraction.FRAGMENT_FIND_ERROR, e, version)
            emptyList()
        }
    }

    /**
     * The default list is created only for the top-level call; each recursive call passes the same
     * list, so all levels append to it.
     */
    private fun findActiveFragments(
        fragment: Fragment?,
        getChildFragmentManager: Method,
        activeFragments: Field,
        result: MutableList<Fragment> = ArrayList()
    ): List<Fragment> {
        // A null fragment adds nothing, so a null parent produces an empty list.
        if (fragment != null) {
            // The Field belongs to FragmentManagerImpl, so reading it from the returned manager
            // throws unless the manager is of that class.
            val children = getChildFragmentManager.invoke(fragment)
            activeFragments.get(children).convertObjectToList<Fragment>().forEach { child ->
                findActiveFragments(child, getChildFragmentManager, activeFragments, result)
            }
            // The fragment itself is included, so any non-null fragment yields at least one entry.
            result.add(fragment)
        }
        return result
    }

    companion object {
        private const val version = "Nested Fragment Manager"
    }
}
