/*
 * Reads the androidx fragments active under a FragmentActivity by calling getActiveFragments,
 * looked up on FragmentManagerImpl, on the activity's support fragment manager through reflection.
 * canFindActiveFragments decides whether the chain may use this link, and findActiveFragments does
 * the lookup. A null activity or any exception gives an empty list, and failures in both steps are
 * logged with the version label.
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
internal class ActivityFragmentLocatorForVersion_1_0_0_up_to_1_2_0(
    private val logger: Logger
) : ChainFragmentLocator.FragmentLocatorLink<FragmentActivity, Fragment> {

    /**
     * Returns true only when both probes pass. Each probe logs its own lookup failure and yields
     * false, and the outer catch logs any other exception and leaves the result false.
     */
    override fun canFindActiveFragments(): Boolean {
        var isSupportedVersion = false
        try {
            // Are the methods on androidXClasses available?
            val hasGetActiveFragmentMethod: Boolean = try {
                // getDeclaredMethod sees only methods declared on FragmentManagerImpl itself, not
                // inherited ones, so a build that declares getActiveFragments on a superclass
                // fails this probe.
                Class.forName("androidx.fragment.app.FragmentManagerImpl")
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
        // isAccessible lets invoke call the method whatever its visibility. The support fragment
        // manager is the receiver, so invoke throws when it is not a FragmentManagerImpl instance,
        // and the catch then returns an empty list.
        parent
            ?.let { activity ->
                Class.forName("androidx.fragment.app.FragmentManagerImpl")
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
        private const val version = "Version 1.0.0 to 1.1.0"
    }
}
