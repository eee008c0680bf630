/*
 * Finds the fragments held by an Activity through reflection, for platforms where the Activity's
 * mFragments field holds a FragmentManagerImpl directly. canFindActiveFragments requires two
 * things: the Activity field must have that type, and FragmentManagerImpl must declare mActive.
 * Each missing piece is logged with its own code and makes the check false. findActiveFragments
 * reads mFragments and then mActive from the resulting object. Reflection Exceptions are logged
 * and produce an empty list.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments.platform

import android.app.Activity
import android.app.Fragment
import com.zalbetia.mxo.internal.convertObjectToList
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

internal class ActivityFragmentLocatorForFragmentManager(private val logger: Logger) :
    ChainFragmentLocator.FragmentLocatorLink<Activity, Fragment> {

    override fun canFindActiveFragments(): Boolean {
        return try {
            val hasActivityField = try {
                // A field with a different type, such as FragmentController, gives false here
                // without logging.
                Activity::class.java.getDeclaredField("mFragments").type.name == "android.app.FragmentManagerImpl"
            } catch (e: NoSuchFieldException) {
                logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_FIELD_NOT_FOUND, e, version)
                false
            }

            val hasManagerField = try {
                // Only the field's presence matters; the returned Field is discarded.
                Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mActive")
                true
            } catch (e: ClassNotFoundException) {
                logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_CLASS_NOT_FOUND, e, version)
                false
            } catch (e: NoSuchFieldException) {
                logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_FIELD_NOT_FOUND, e, version)
                false
            }

            // Both checks must pass. For example, if mActive exists but mFragments is typed as
            // FragmentController, the result is false.
            hasActivityField && hasManagerField
        } catch (e: Exception) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
                .log(SystemCodeInteraction.FRAGMENT_DETECTION_ERROR, e, version)
            // This outer catch logs through the logger the ServiceLocator returns, or through
            // Logger.Companion if none resolves, rather than through the constructor's logger.
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun findActiveFragments(parent: Activity?): List<Fragment> {
        return try {
            val fragments = if (parent != null) {
                val declaredField = Activity::class.java.getDeclaredField("mFragments")
                declaredField.isAccessible = true
                // The value is not type-checked. If it is not a FragmentManagerImpl, the get on
                // the next field throws, and the catch returns an empty list.
                val fragment = declaredField.get(parent)

                val childDeclaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mActive")
                childDeclaredField.isAccessible = true
                childDeclaredField.get(fragment).convertObjectToList<Fragment>()
            } else {
                null
            }

            // A null parent yields null above, so the result is an empty list.
            fragments ?: emptyList()
        } catch (e: Exception) {
            logger.log(SystemCodeInteraction.FRAGMENT_FIND_ERROR, e, version)
            emptyList()
        }
    }

    companion object {
        private const val version = "Fragment Manager"
    }
}
