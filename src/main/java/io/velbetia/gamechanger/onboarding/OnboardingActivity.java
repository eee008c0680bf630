/*
 * Shows the welcome screen and ends onboarding either at once or after a successful sign-in comes
 * back through onActivityResult. Every path that ends onboarding goes through completeOnboarding.
 */
package io.velbetia.gamechanger.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.OnboardingWelcomeFragmentBinding;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;

/**
 * The welcome step of onboarding: greets the user and offers sign-in (set up) or skip. Either way
 * onboarding is stored as complete and ONBOARDING_COMPLETE is broadcast, which makes MainActivity
 * rebuild itself.
 */
public class OnboardingActivity extends BaseActivity {

    private static final String TAG = "OnboardingActivity";
    /**
     * This code is passed to showLoginUI and checked in onActivityResult; OnboardingManager's
     * sign-in button uses the same value.
     */
    private static final int LOGIN_REQUEST = 1099;

    private OnboardingWelcomeFragmentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OnboardingWelcomeFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AuthMethod auth = LoginManager.INSTANCE.getAuthMethod(this);
        binding.clubName.setText(getString(R.string.app_name));
        // The name row is shown only for a signed-in user whose first name is not null; otherwise
        // it is hidden.
        String firstName = auth.isUserLoggedIn() ? auth.getFirstName() : null;
        binding.userName.setText(firstName);
        binding.userName.setVisibility(firstName != null ? View.VISIBLE : View.GONE);

        binding.setupButton.setOnClickListener(v -> {
            // Sign-in state is checked when the button is clicked, so a user who has signed in by
            // then skips the login screen.
            if (auth.isUserLoggedIn()) {
                completeOnboarding();
            } else {
                auth.showLoginUI(this, LOGIN_REQUEST);
            }
        });
        binding.skipButton.setOnClickListener(v -> completeOnboarding());
    }

    private void completeOnboarding() {
        StorageUtil.getInstance(this).setOnboardingComplete(true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ONBOARDING_COMPLETE"));
        // finish runs on every completing path, so Back from the next screen does not lead here
        // again.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed sign-in leaves the user on this screen, free to try again or skip.
        if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {
            LoginManager.INSTANCE.getAuthMethod(this).initialise();
            completeOnboarding();
        }
    }
}
