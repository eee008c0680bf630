/*
 * Looks up packageName's launch intent, so an install without a launcher entry counts as absent.
 */
package com.cysanix.football.data.tallevel

import android.content.Context

/** The club's TalleVel app, whose install is reported with the push tags. */
class TalleVelService(private val context: Context, private val packageName: String) {

    fun isInstalled(): Boolean = context.packageManager.getLaunchIntentForPackage(packageName) != null
}
