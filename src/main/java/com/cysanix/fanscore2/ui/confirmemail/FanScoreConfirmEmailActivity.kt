/*
 * Shows the email-confirmation screen, where one button lets the user go on and another asks for
 * the email to be sent again. Continue returns RESULT_OK and closes; Resend hands off to the view
 * model, and the activity closes when the view model's emailResendComplete emits. Dependency
 * injection has to run before the view model is built, because the factory is a lateinit field.
 */
package com.cysanix.fanscore2.ui.confirmemail

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cysanix.fanscore2.FanScore
import com.cysanix.fanscore2.R
import com.cysanix.tracker.core.Tracker
import com.cysanix.tracker.core.models.Screen
import javax.inject.Inject

class FanScoreConfirmEmailActivity : AppCompatActivity() {

    @Inject lateinit var viewModelFactory: FanScoreConfirmEmailViewModelFactory
    private lateinit var viewModel: FanScoreConfirmEmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupViewModel, which reads the lateinit viewModelFactory; swapping the
        // two would throw UninitializedPropertyAccessException.
        FanScore.fanScoreComponent.inject(this)
        setupViewModel()

        Tracker.track(lifecycle, Screen("FanScore Email Verification"), this)

        setContentView(R.layout.activity_fanscore_confirm_email)
        setupToolbar()

        findViewById<Button>(R.id.fanscore_confirm_email_continue)?.setOnClickListener {
            // The explicit OK result is what tells the caller the user chose to continue; the
            // resend path finishes without setting any result.
            setResult(Activity.RESULT_OK)
            finish()
        }

        findViewById<Button>(R.id.fanscore_confirm_email_resend)?.setOnClickListener {
            viewModel.onResendEmailClicked()
        }
    }

    private fun setupToolbar() {
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.fanscore_primary_color)))
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FanScoreConfirmEmailViewModel::class.java)

        // The view model emits on both success and failure of the resend, so the screen closes
        // either way.
        viewModel.emailResendComplete.observe(this, Observer {
            finish()
        })
    }
}
