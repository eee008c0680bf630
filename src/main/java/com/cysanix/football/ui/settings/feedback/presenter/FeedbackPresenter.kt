/*
 * Opens an e-mail composer addressed to the feedback_email string resource, with the
 * feedback_subject string resource as the subject.
 */
package com.cysanix.football.ui.settings.feedback.presenter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.cysanix.football.ui.common.view.BaseActivity
import uk.co.tallevel.fli.huddersfield.R

/** Sends the user's feedback to the club by e-mail. */
class FeedbackPresenter(private val activity: BaseActivity) {

    fun sendFeedback() {
        try {
            // ACTION_SENDTO with a mailto: URI matches only apps that handle that scheme; the URI
            // is mailto: followed by the configured address.
            activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)))
                    .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject)))
        } catch (e: ActivityNotFoundException) {
            // No e-mail app is installed; nothing to open.
        }
    }
}
