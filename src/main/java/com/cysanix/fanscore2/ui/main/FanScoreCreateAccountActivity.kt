/*
 * The host of the account pages. It reads the user from the USER extra and opens the profile page
 * only when SCREEN is SCREEN_REGISTER. It copies an avatar returned under PICK_AVATAR_REQUEST into
 * a cache file, has ProfileImageHelper resize it, and stores the result as newAvatarImage. When
 * the account page reports completion, it returns RESULT_OK to the caller and finishes.
 */
package com.cysanix.fanscore2.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.ui.common.ProfileImageHelper
import com.cysanix.fs.profile.domain.UserProfile
import java.io.File

/**
 * The FanScore account screens, started by the hub for a result (extras USER, SCREEN, ROOT, LOGIN).
 * Registering shows the profile page (names and avatar); an avatar picked there is kept, 400x400, as
 * newAvatarImage. The sign-in, forgot-password and predicted pages are not in this tree.
 */
class FanScoreCreateAccountActivity : AppCompatActivity(), FanScoreCreateAccount2Fragment.AccountComplete {

    var user: UserProfile? = null
    var newAvatarImage: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fanscore_complete_profile)
        // user stays null when the starter put no USER extra.
        user = intent.getParcelableExtra(USER)
        // A saved state means the fragment manager restores the page itself. Adding it again here
        // would stack a second copy.
        if (savedInstanceState == null && intent.getStringExtra(SCREEN) == SCREEN_REGISTER) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fanscore_complete_profile_fragment, FanScoreCreateAccount2Fragment.newInstance(user = user))
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result with no Uri leaves newAvatarImage unchanged.
        val picked = data?.data
        if (requestCode == AvatarClickListener.PICK_AVATAR_REQUEST && resultCode == Activity.RESULT_OK && picked != null) {
            // createTempFile gives each pick a fresh file in cacheDir, so earlier picks are not
            // overwritten.
            val file = File.createTempFile("avatar", ".png", cacheDir)
            // Both streams are closed by use, even when the copy throws. The !! throws if the
            // resolver returns no stream for the Uri.
            contentResolver.openInputStream(picked)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            // The resized file is assigned on the UI thread, whatever thread the callback runs on,
            // so screens read it from the main thread.
            ProfileImageHelper.resizeAvatar(file) { runOnUiThread { newAvatarImage = it } }
        }
    }

    /**
     * The caller only learns of success through RESULT_OK, and then the activity closes.
     */
    override fun onAccountComplete() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * These are the extra keys and SCREEN values that callers use to start this activity.
     */
    companion object {
        const val USER = "user"
        const val SCREEN = "screen"
        const val ROOT = "root"
        const val LOGIN = "login"
        const val SCREEN_REGISTER = "register"
        const val SCREEN_SIGN_IN = "sign_in"
        const val SCREEN_FORGOT_PASSWORD = "forgot_password"
        const val SCREEN_PREDIECTED = "predicted"
    }
}
