/*
 * Wraps the profile update, a Completable, as a Single of Unit so that FinishClickConsumer gets a
 * value or FinishClickErrorConsumer gets the error. The update runs on the io scheduler, and both
 * consumers are called on the main thread, where they may touch the screen.
 */
package com.cysanix.fanscore2.ui.main

import android.view.View
import com.cysanix.fanscore2.ui.common.FanScoreEditText
import com.cysanix.fanscore2.ui.common.ProfileImageHelper
import com.cysanix.fanscore2.R
import com.cysanix.fs.profile.FanScoreUserProfile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The finish button of FanScoreCreateAccount2Fragment: once its fields are valid, sends the names and
 * any newly picked avatar as the user's profile; the consumers report back to the screen.
 */
class FinishClickListener(val fragment: FanScoreCreateAccount2Fragment, val view: View?) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!fragment.validate()) return
        val page = fragment.requireView()
        fun text(id: Int) = page.findViewById<FanScoreEditText>(id).text
        // Null when the host is not FanScoreCreateAccountActivity or no new image was picked, and
        // then null is passed as the avatar.
        val avatar = (fragment.activity as? FanScoreCreateAccountActivity)?.newAvatarImage?.let { ProfileImageHelper.imageToBase64(it) }
        FanScoreUserProfile.getInstance().updateUserProfile(text(R.id.fanscore_create_an_account_screen_name),
            text(R.id.fanscore_create_an_account_first_name), text(R.id.fanscore_create_an_account_last_name), avatar)
            .toSingleDefault(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FinishClickConsumer(this), FinishClickErrorConsumer(this))
    }
}
