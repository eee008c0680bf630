/*
 * Reports installed when the package manager returns a launch intent for packageName, else false.
 */
package com.cysanix.football.data.fanscore

import android.content.Context

/** The FanScore app, whose install is reported with the push tags. */
class FanScoreService(private val context: Context, private val packageName: String) {

    fun isInstalled(): Boolean = context.packageManager.getLaunchIntentForPackage(packageName) != null
}
