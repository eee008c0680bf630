/*
 * The singleton counts a launch in a private preferences file when it is built.
 * shouldShowRegistrationPrompt then reads that count together with a shown flag. getInstance must
 * run before the prompt is requested, and both steps share the one instance.
 */
package io.velbetia.gamechanger.onboarding;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;

/**
 * Counts app launches and, once enough have passed, asks a signed-out user once to register or
 * sign in. The count goes up each time the process creates the manager.
 */
public class OnboardingManager {

    private static final String TAG = "OnboardingManager";
    /**
     * The prompt waits for this many launches, so a first run is not interrupted.
     */
    private static final int REGISTRATION_PROMPT_LAUNCHES = 3;
    private static final String LAUNCH_COUNT = "LAUNCH_COUNT";
    private static final String REGISTRATION_PROMPT_SHOWN = "REGISTRATION_PROMPT_SHOWN";

    /**
     * getInstance sets this once, and the static prompt check reads it.
     */
    private static OnboardingManager mInstance;

    /**
     * This is always the application context, so the static instance does not keep an activity
     * alive.
     */
    private final Context mContext;
    private final SharedPreferences prefs;

    private OnboardingManager(Context context) {
        mContext = context;
        // For the package a.b the file is named a.b.onboarding.
        prefs = context.getSharedPreferences(context.getPackageName() + ".onboarding", Context.MODE_PRIVATE);
        // Because the instance is cached, this runs once per process; the third process to start
        // sees 3 and is the first to reach REGISTRATION_PROMPT_LAUNCHES.
        prefs.edit().putInt(LAUNCH_COUNT, prefs.getInt(LAUNCH_COUNT, 0) + 1).apply();
    }

    /**
     * synchronized stops two threads from both building an instance and counting the launch twice.
     */
    public static synchronized OnboardingManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new OnboardingManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Shows the registration prompt when the user is signed out, the login method offers
     * registration, enough launches have passed and it has not been shown before. Does nothing
     * before getInstance has run.
     */
    public static void shouldShowRegistrationPrompt(FragmentManager fragmentManager) {
        // When no instance exists yet, this returns without reading or counting anything.
        if (mInstance == null) return;
        SharedPreferences prefs = mInstance.prefs;
        AuthMethod auth = LoginManager.INSTANCE.getAuthMethod(mInstance.mContext);
        if (!auth.isUserLoggedIn() && auth.hasRegistration()
                && prefs.getInt(LAUNCH_COUNT, 0) >= REGISTRATION_PROMPT_LAUNCHES
                && !prefs.getBoolean(REGISTRATION_PROMPT_SHOWN, false)) {
            // The flag is saved before the dialog shows, so the prompt counts as shown even if the
            // user picks Not now or dismisses it.
            prefs.edit().putBoolean(REGISTRATION_PROMPT_SHOWN, true).apply();
            new RegistrationPromptDialog().show(fragmentManager, "RegistrationPrompt");
        }
    }

    /**
     * Register and sign in use the request codes MainActivity handles (1089, then 1099).
     */
    public static class RegistrationPromptDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Both UIs are started from the hosting activity, not from this dialog, because the
            // dialog closes as soon as a button is pressed.
            AuthMethod auth = LoginManager.INSTANCE.getAuthMethod(requireContext());
            return new AlertDialog.Builder(requireActivity())
                    .setTitle("Create an account")
                    .setMessage("Register or sign in to get the most out of the app.")
                    .setPositiveButton("Register", (dialog, which) -> auth.showRegistrationUI(requireActivity(), 1089))
                    .setNeutralButton("Sign in", (dialog, which) -> auth.showLoginUI(requireActivity(), 1099))
                    .setNegativeButton("Not now", null)
                    .create();
        }
    }
}
