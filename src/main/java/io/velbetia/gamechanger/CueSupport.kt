/*
 * One shared object; its lookup ignores both arguments, so callers must handle the null intent it
 * returns.
 */
package io.velbetia.gamechanger

import android.app.Activity
import android.content.Intent

/**
 * Entry to the Cue light-show screen. The Cue SDK is not part of this build, so there is no Cue
 * screen to open and the intent is always null; callers then start nothing.
 */
object CueSupport {

    fun getCueIntentOrNull(activity: Activity, apiKey: String): Intent? = null
}
