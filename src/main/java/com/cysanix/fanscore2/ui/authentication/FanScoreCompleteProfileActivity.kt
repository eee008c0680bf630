/*
 * Shows a FanScoreCreateAccount2Fragment for a given user profile and closes once the fragment
 * reports completion. getStartIntent puts the profile under EXTRA_USER, and onCreate passes it to
 * the fragment with the localized title. A caller that starts this for a result gets RESULT_OK
 * only through onAccountComplete.
 */
package com.cysanix.fanscore2.ui.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.ui.main.FanScoreCreateAccount2Fragment
import com.cysanix.fs.profile.domain.UserProfile

class FanScoreCompleteProfileActivity : AppCompatActivity(), FanScoreCreateAccount2Fragment.AccountComplete {
    /**
     * Called by the hosted fragment through the AccountComplete interface. The result is set
     * before finish so the caller receives it.
     */
    override fun onAccountComplete() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fanscore_complete_profile)
        // Read with getParcelable, so UserProfile must be the Parcelable written by
        // getStartIntent.
        val user: UserProfile = intent.extras.getParcelable(EXTRA_USER)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fanscore_complete_profile_fragment, FanScoreCreateAccount2Fragment
                        .newInstance(getString(R.string.fanscore_complete_account_title), user))
                .commit()
    }

    companion object {
        private const val EXTRA_USER = "EXTRA_USER"

        fun getStartIntent(context: Context, user: UserProfile?): Intent {
            val startIntent = Intent(context, FanScoreCompleteProfileActivity::class.java)
            startIntent.putExtra(EXTRA_USER, user)
            return startIntent
        }
    }

}
