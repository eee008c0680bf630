/*
 * A shared click listener that opens the system picker for an image and returns it to the view's
 * activity.
 */
package com.cysanix.fanscore2.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View

/** The avatar of the create-account page: lets the user pick a picture; the hosting activity gets it back. */
object AvatarClickListener : View.OnClickListener {
    /**
     * FanScoreCreateAccountActivity.onActivityResult matches on this code to recognise the picked
     * avatar.
     */
    const val PICK_AVATAR_REQUEST = 29542

    /**
     * The view's context must be an Activity, or the cast throws.
     */
    override fun onClick(v: View) {
        (v.context as Activity).startActivityForResult(
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR_REQUEST)
    }
}
