/*
 * Finds the fragments held by an Activity through reflection, for platforms where the Activity's
 * mFragments field is typed as a FragmentController. canFindActiveFragments checks that field's
 * declared type. findActiveFragments follows the field to the controller's fragment manager and
 * reads that manager's mActive field, turning the value into a list. Both methods catch
 * Exceptions, log them with this class's version label, and fall back to false or an empty list.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments.platform

import android.app.Activity
import android.app.Fragment
import android.app.FragmentController
import android.app.FragmentManager
import com.zalbetia.mxo.internal.convertObjectToList
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

internal class ActivityFragmentLocatorForApi23FragmentController(private val logger: Logger) :
    ChainFragmentLocator.FragmentLocatorLink<Activity, Fragment> {

    override fun canFindActiveFragments(): Boolean {
        var canFindActiveFragment = false
        try {
            try {
                // Only the type's name is compared, so no class reference to FragmentController is
                // needed for the check; a missing field is logged under its own detection code.
                if (Activity::class.java.getDeclaredField("mFragments").type.name == "android.app.FragmentController") {
                    canFindActiveFragment = true
                }
            } catch (e: NoSuchFieldException) {
                logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_FIELD_NOT_FOUND, e, version)
            }
        } catch (e: Exception) {
            // Any other Exception thrown during the lookup is logged as a general detection error,
            // and the result stays false.
            logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_ERROR, e, version)
        }
        return canFindActiveFragment
    }

    @Suppress("UNCHECKED_CAST")
    override fun findActiveFragments(parent: Activity?): List<Fragment> {
        return try {
            var fragments: List<Fragment>? = null

            if (parent != null) {
                val declaredField = Activity::class.java.getDeclaredField("mFragments")
                declaredField.isAccessible = true
                // The safe cast gives null when the field holds anything other than a
                // FragmentController, which leaves fragments null.
                val fragment = declaredField.get(parent) as? FragmentController
                val fragmentManager: FragmentManager? = fragment?.fragmentManager

                if (fragmentManager != null) {
                    // mActive is looked up on FragmentManagerImpl, so reading it from this manager
                    // throws unless the manager is an instance of that class; the catch below then
                    // turns the failure into an empty list.
                    val childDeclaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mActive")
                    childDeclaredField.isAccessible = true
                    fragments = childDeclaredField.get(fragmentManager).convertObjectToList()
                }

                if (fragments == null) {
                    fragments = emptyList()
                }
            }

            // A null parent skips the lookup entirely and ends here with an empty list.
            fragments ?: emptyList()
        } catch (e: Exception) {
            logger.log(SystemCodeInteraction.FRAGMENT_FIND_ERROR, e, version)
            emptyList()
        }
    }

    companion object {
        private const val version = "Api 23 Fragment Controller"
    }
}
