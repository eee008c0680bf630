/*
 * A receiver that runs after the user picks a target in the share chooser. It reads the chosen
 * component and the "share_text" extra, and logs a predictor share through the shared tracker.
 */
package com.cysanix.fanscore2.analytics

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.tracker.core.models.BroadcastShare

/** Told by the share chooser which app the predictor share went to; logs the share with that app's package. */
class ShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // When the chooser reports no component, "Unknown" is logged as the target instead.
        val target = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)?.packageName ?: "Unknown"
        ChannelPublishPointManager.getInstance().logShare(
            BroadcastShare(intent.getStringExtra("share_text") ?: "", target, "predictor_share", ""))
    }
}
