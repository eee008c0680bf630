/*
 * Reads the androidx fragments active under a FragmentActivity by reflectively calling
 * getActiveFragments declared on FragmentManager, passing it the activity's support fragment
 * manager. It mirrors the FragmentManagerImpl-based link except for the class probed and invoked,
 * and the chain tries it first. A null activity or any exception during lookup yields an empty
 * list, and failures are logged with the version label.
 */
package com.zalbetia.mxo.internal.runtime.interaction.fragments.androidx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalbetia.mxo.internal.convertObjectToList
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.fragments.ChainFragmentLocator
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

/**
 * Locate FragmentManager getActiveFragments Fragments.
 */
internal class ActivityFragmentLocatorForVersion_1_2_0_up_to_1_3_0(
    private val logger: Logger
) : ChainFragmentLocator.FragmentLocatorLink<FragmentActivity, Fragment> {

    /**
     * Both probes must pass. The first checks that FragmentManager declares the method, and the
     * second checks that FragmentActivity declares getSupportFragmentManager returning
     * FragmentManager. A failing lookup logs and gives false, and other exceptions reach the outer
     * catch.
     */
    override fun canFindActiveFragments(): Boolean {
        var isSupportedVersion = false
        try {
            // Are the methods on androidXClasses available?
            val hasGetActiveFragmentMethod: Boolean = try {
                Class.forName("androidx.fragment.app.FragmentManager")
                    .getDeclaredMethod("getActiveFragments")

                true
            } catch (ex: ClassNotFoundException) {
                logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_CLASS_NOT_FOUND, ex, version)

                false
            } catch (ex: NoSuchMethodException) {
                logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_METHOD_NOT_FOUND, ex, version)

                false
            }

            // Are the public methods we need declared with the expected signature?
            val hasGetSupportFragmentManagerMethod = try {
                FragmentActivity::class.java
                    .getDeclaredMethod("getSupportFragmentManager")
                    .returnType
                    .name == "androidx.fragment.app.FragmentManager"
            } catch (ex: NoSuchMethodException) {
                logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_METHOD_NOT_FOUND, ex, version)

                false
            }

            if (hasGetActiveFragmentMethod && hasGetSupportFragmentManagerMethod) {
                isSupportedVersion = true
            }
        } catch (ex: Exception) {
            logger.log(SystemCodeInteraction.FRAGMENT_DETECTION_ERROR, ex, version)
        }

        return isSupportedVersion
    }

    override fun findActiveFragments(parent: FragmentActivity?): List<Fragment> = try {
        // The method is looked up again on every call rather than kept. isAccessible lets invoke
        // reach it whatever its visibility, and invoke throws if the receiver is not a
        // FragmentManager.
        parent
            ?.let { activity ->
                Class.forName("androidx.fragment.app.FragmentManager")
                    .getDeclaredMethod("getActiveFragments")
                    .also { it.isAccessible = true }
                    .invoke(activity.supportFragmentManager)
                    .convertObjectToList<Fragment>()
            }
            ?: emptyList()
    } catch (ex: Exception) {
        logger.log(SystemCodeInteraction.FRAGMENT_FIND_ERROR, ex, version)
        emptyList()
    }

    companion object {
        private const val version = "Version 1.2.0"
    }
}
