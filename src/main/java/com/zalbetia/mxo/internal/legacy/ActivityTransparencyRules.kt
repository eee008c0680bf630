/*
 * Flags an activity as the SDK's own when its class lies under the SDK's root package.
 */
package com.zalbetia.mxo.internal.legacy

import android.app.Activity

/**
 * Tells the SDK's own screens (design time, permission and web view activities) from the host
 * app's, so that only the host's activities are tracked.
 */
internal object ActivityTransparencyRules {

    /**
     * For a.b.internal.legacy.ActivityTransparencyRules this is "a.b."; the trailing dot keeps
     * "a.bc" from matching.
     */
    private val sdkPackage = ActivityTransparencyRules::class.java.name.substringBefore(".internal.") + "."

    fun isInternalActivity(activity: Activity): Boolean = activity.javaClass.name.startsWith(sdkPackage)
}
