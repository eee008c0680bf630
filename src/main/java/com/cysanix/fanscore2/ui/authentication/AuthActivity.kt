/*
 * Hosts an AuthFragment set up for the authentication flow passed in the start intent, and gives
 * that fragment the first say on back presses. getStartIntent writes the flow under EXTRA_FLOW,
 * and onCreate reads it back to build the fragment. onCreate must run before onBackPressed,
 * because it assigns authFragment.
 */
package com.cysanix.fanscore2.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cysanix.fanscore2.R
import com.cysanix.fs.auth.ui.AuthFragment

class AuthActivity : AppCompatActivity() {

    private lateinit var authFragment: AuthFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        // Needs the intent built by getStartIntent; if the extra is missing, this non-null cast
        // throws.
        val flow = intent?.extras?.getSerializable(EXTRA_FLOW) as AuthFragment.AuthFlow
        authFragment = AuthFragment.newInstance(flow)
        supportFragmentManager.beginTransaction()
                .replace(R.id.frag_container, authFragment)
                .commit()
    }

    override fun onBackPressed() {
        // The fragment gets the first chance to consume the back press
        if (!authFragment.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    companion object {

        private const val EXTRA_FLOW = "EXTRA_FLOW"

        /**
         * The flow is stored as a Serializable extra, which is why onCreate reads it with
         * getSerializable.
         */
        fun getStartIntent(context: Context, authFlow: AuthFragment.AuthFlow): Intent {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra(EXTRA_FLOW, authFlow)
            return intent
        }
    }

}
