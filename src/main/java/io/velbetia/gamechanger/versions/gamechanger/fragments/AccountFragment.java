/*
 * Draws the account screen from the AuthMethod that LoginManager returns and keeps the screen in
 * step with sign-in state. onViewCreated wires the buttons, hides the rewards and debug rows,
 * registers a local receiver for the login and logout broadcasts, and then draws the state once.
 * Each broadcast redraws through toggleActiveScreenState, and onDestroyView unregisters the
 * receiver. Back navigation goes through BaseFragment's host callback, and other screens open as
 * activities.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.FragmentAccountBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.onboarding.OnboardingActivity;
import io.velbetia.gamechanger.versions.shared.activities.MatchEventNotificationsActivity;
import io.velbetia.gamechanger.versions.shared.activities.NotificationsActivity;

/**
 * The account tab: sign-in and registration while signed out; the user's name, ids, profile and
 * logout while signed in; notification settings and the tutorial either way. With the
 * "SHOW_BACK_BUTTON" argument it is a detail screen with a back button.
 */
public class AccountFragment extends BaseFragment {

    private static final String TAG = "AccountFragment";

    /**
     * Set in onViewCreated and used afterwards by every handler, by onResume and by onDestroyView.
     */
    private Context mContext;
    private FragmentAccountBinding binding;

    /**
     * Login and logout are broadcast by the auth method; either redraws the screen.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both broadcasts lead here. The intent itself is not read; the state is taken fresh
            // from the auth method.
            toggleActiveScreenState();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        // Missing arguments, or no SHOW_BACK_BUTTON key, give the tab form with the back button
        // hidden.
        boolean showBackButton = getArguments() != null && getArguments().getBoolean("SHOW_BACK_BUTTON", false);
        binding.toolbarBack.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        binding.toolbarBack.setOnClickListener(v -> onBackPressed());

        // The auth method is looked up on each tap, so the button uses whichever one LoginManager
        // returns at that moment. The login and registration UIs each get the activity and their
        // own fixed code.
        binding.accountLoginButton.setOnClickListener(v -> LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099));
        binding.accountRegisterButton.setOnClickListener(v -> LoginManager.INSTANCE.getAuthMethod(mContext).showRegistrationUI(getActivity(), 1089));
        binding.accountEditProfile.setOnClickListener(v -> LoginManager.INSTANCE.getAuthMethod(mContext).showProfileUI(getActivity()));
        binding.accountLogoutButton.setOnClickListener(v -> showLogoutDialog());
        binding.accountNotificationsButton.setOnClickListener(v -> openNotificationsScreen());

        // The tutorial row appears only when the has_onboarding resource is true.
        binding.accountTutorialButton.setVisibility(mContext.getResources().getBoolean(R.bool.has_onboarding) ? View.VISIBLE : View.GONE);
        binding.accountTutorialButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), OnboardingActivity.class)));

        // This build has no rewards provider and no debug tools.
        binding.accountRewardsButton.setVisibility(View.GONE);
        binding.accountRewardsBalanceContainer.setVisibility(View.GONE);
        binding.accountFcmButton.setVisibility(View.GONE);

        // One receiver is registered under two filters. LocalBroadcastManager keeps both, and the
        // single unregisterReceiver in onDestroyView removes them together.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
        // Draws the first state; the receiver only covers changes made after this point.
        toggleActiveScreenState();
    }

    /**
     * Each call sets every view that depends on sign-in state, both containers and both crests
     * included, so it can run any number of times without leftovers from the previous state.
     */
    private void toggleActiveScreenState() {
        AuthMethod auth = LoginManager.INSTANCE.getAuthMethod(mContext);
        boolean loggedIn = auth.isUserLoggedIn();
        binding.accountLoggedInContainer.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.accountLoggedOutContainer.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        binding.accountLogoutButton.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.accountCrest.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.accountCrestLoggedOut.setVisibility(loggedIn ? View.GONE : View.VISIBLE);

        if (loggedIn) {
            String firstName = auth.getFirstName();
            // Falls back to the username when no first name is set. For example, a user named
            // "fan42" with no first name is shown as "fan42".
            binding.accountUsername.setText(firstName != null ? firstName : auth.getUsername());
            binding.accountUserId.setText(auth.getUserID());
            String customerNumber = auth.getCustomerNumber(mContext);
            binding.accountFanId.setText(customerNumber);
            // The ids container shows only when there is a customer number.
            binding.accountIdsContainer.setVisibility(customerNumber != null ? View.VISIBLE : View.GONE);
            binding.accountSubscriber.setVisibility(auth.isPaidMember() ? View.VISIBLE : View.GONE);
            binding.accountEditProfile.setVisibility(auth.hasProfile() ? View.VISIBLE : View.GONE);
        } else {
            // When signed out, the registration block shows only if the auth method supports
            // registration, and the no-registration block shows otherwise.
            boolean hasRegistration = auth.hasRegistration();
            binding.registerContainer.setVisibility(hasRegistration ? View.VISIBLE : View.GONE);
            binding.noRegistrationContainer.setVisibility(hasRegistration ? View.GONE : View.VISIBLE);
        }
    }

    private void showLogoutDialog() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // The logout broadcast redraws the screen through the receiver.
                    LoginManager.INSTANCE.getAuthMethod(mContext).logout();
                    AnalyticsManager.getInstance(mContext).sendEvent("logout", null);
                })
                .setNegativeButton("No", null)
                .show();
    }

    private void openNotificationsScreen() {
        // The notification_topics_enabled resource chooses between the topic settings screen and
        // the match-events-only screen.
        Intent notificationsIntent = mContext.getResources().getBoolean(R.bool.notification_topics_enabled)
                ? new Intent(getActivity(), NotificationsActivity.class)
                : new Intent(getActivity(), MatchEventNotificationsActivity.class);
        startActivity(notificationsIntent);
        // Runs right after startActivity, so the new screen slides in from the right.
        requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning from another screen counts as another view.
        AnalyticsManager.getInstance(mContext).sendEvent("Account_Screen_Views", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver redraws through binding, which belongs to this view, so it is unregistered
        // with the view. Registration in onViewCreated pairs with this for each new view.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }
}
