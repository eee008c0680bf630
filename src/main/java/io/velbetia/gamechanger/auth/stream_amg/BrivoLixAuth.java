/*
 * Connects the app's auth layer to the payment SDK, which is initialised once with the stream
 * server URL on first construction. initialise and saveSAMGUserDetails end the same way: a local
 * "login-successful" broadcast, then the entitlement chain, which sets the inherited video and
 * audio flags and broadcasts "entitlements-successful". The credentials live in the
 * loginPreferences file under two keys, and getUsername reads the email from there. Login state
 * and the customer session come from the SDK first and the base class second. getKS and logout
 * answers are moved to the main thread before flags change or callbacks run.
 */
package io.velbetia.gamechanger.auth.stream_amg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivolix.paymentsdk.PaymentSDK;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;

/**
 * Login through the Brivolix payment SDK: SAMGLoginActivity signs in and hands the credentials
 * to saveSAMGUserDetails, and initialise signs in again with them when the SDK has no session.
 * The SDK's session decides whether the user is logged in.
 */
public class BrivoLixAuth extends AuthMethod {

    private static final String TAG = "BrivoLixAuth";
    /**
     * Keys under which saveSAMGUserDetails stores the credentials that initialise replays and
     * getUsername reads back.
     */
    private static final String SAMG_EMAIL = "SAMG_EMAIL";
    private static final String SAMG_PASSWORD = "SAMG_PASSWORD";

    /**
     * The SDK instance whose session backs isUserLoggedIn, getCurrentCustomerSession, getKSession
     * and logout.
     */
    private final PaymentSDK paymentSDK = PaymentSDK.getInstance();

    public BrivoLixAuth(Context context) {
        super(context);
        // The SDK is initialised only if no earlier construction has done it; a second
        // BrivoLixAuth reuses that setup.
        if (!paymentSDK.isInitialized()) {
            paymentSDK.initwithURL(context.getString(R.string.stream_server_url), null);
        }
    }

    @Override
    public void initialise() {
        super.initialise();
        SharedPreferences prefs = context.getSharedPreferences(loginPreferences, Context.MODE_PRIVATE);
        // Both values stay null until saveSAMGUserDetails has run once.
        String email = prefs.getString(SAMG_EMAIL, null);
        String password = prefs.getString(SAMG_PASSWORD, null);
        // An existing SDK session takes precedence: it is announced without a new login, and the
        // stored credentials are not used.
        if (paymentSDK.isLoggedIn()) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("login-successful"));
            getEntitlements(true);
        } else if (email != null && password != null) {
            paymentSDK.login(email, password, "POST", (result, error) -> {
                Log.d(TAG, "initialise: " + result);
                // Only a clean login announces success. A wrong email or password drops the stored
                // credentials so they are not tried again. Any other result keeps them for the
                // next initialise.
                if (result == PaymentSDK.SAResult.SALoginOK) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("login-successful"));
                    // This runs on the thread the login callback uses; getEntitlements posts its
                    // own answers to the main thread anyway.
                    getEntitlements(true);
                } else if (result == PaymentSDK.SAResult.SAWrongEmailOrPassword) {
                    clearUserDetails();
                }
            });
        }
    }

    /**
     * Keeps the credentials of a successful SAMGLoginActivity sign-in for the next initialise.
     */
    public void saveSAMGUserDetails(String email, String password) {
        // commit writes synchronously, so the credentials are stored before the success broadcast
        // goes out.
        context.getSharedPreferences(loginPreferences, Context.MODE_PRIVATE).edit()
                .putString(SAMG_EMAIL, email)
                .putString(SAMG_PASSWORD, password)
                .commit();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("login-successful"));
        getEntitlements(true);
    }

    /**
     * Runs as a chain: the SDK's answer for the live video entry starts the check of the live audio
     * entry, and "entitlements-successful" is broadcast after both, on the main thread. A flag is
     * only set when its entry is Granted; it is never cleared here.
     */
    public void getEntitlements(boolean videoEntitlements) {
        // true selects the video entry and false the audio entry; a call with true checks both, a
        // call with false checks audio only.
        String entryId = context.getString(videoEntitlements ? R.string.samg_live_video_entry_id : R.string.samg_live_audio_entry_id);
        // The answer is posted to the main thread before the flag changes or the next step starts.
        paymentSDK.getKS(entryId, (result, ks, error) -> new Handler(Looper.getMainLooper()).post(() -> {
            if (result == PaymentSDK.SAKSResult.Granted) {
                if (videoEntitlements) {
                    userHasVideoEntitlements = true;
                } else {
                    userHasAudioEntitlements = true;
                }
            }
            // The audio check always follows the video check, whatever its result, so
            // "entitlements-successful" arrives even when neither entry is granted.
            if (videoEntitlements) {
                getEntitlements(false);
            } else {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("entitlements-successful"));
            }
        }));
    }

    @Override
    public boolean isUserLoggedIn() {
        // Either the SDK's session or the base method's own rule counts as logged in.
        return paymentSDK.isLoggedIn() || super.isUserLoggedIn();
    }

    /**
     * The customer of the SDK's session: the SDK keeps it, as the other methods keep theirs.
     */
    @Override
    public CurrentCustomerSession getCurrentCustomerSession() {
        // When the SDK has no session, the base class answers.
        return paymentSDK.isLoggedIn() ? paymentSDK.getLastPaymentResponse().currentCustomerSession : super.getCurrentCustomerSession();
    }

    @Override
    public String getUsername() {
        // Before any save, this falls back to the base class's username.
        return context.getSharedPreferences(loginPreferences, Context.MODE_PRIVATE).getString(SAMG_EMAIL, super.getUsername());
    }

    @Override
    public void showLoginUI(Activity activity, int requestCode) {
        super.showLoginUI(activity, requestCode);
        // The login screen's result comes back to activity under requestCode.
        activity.startActivityForResult(new Intent(activity, SAMGLoginActivity.class), requestCode);
    }

    @Override
    public void showRegistrationUI(Activity activity, int requestCode) {
        super.showRegistrationUI(activity, requestCode);
        activity.startActivityForResult(new Intent(activity, SAMGRegistrationActivity.class), requestCode);
    }

    @Override
    public void logout() {
        super.logout();
        // The SDK logout answers later. The stored credentials are cleared right after the
        // request, before that answer. "logout-successful" is broadcast on the main thread
        // whatever the result or error.
        paymentSDK.logout((result, error) -> new Handler(Looper.getMainLooper()).post(() -> {
            Log.d(TAG, "logout: " + result + " " + error);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("logout-successful"));
        }));
        clearUserDetails();
    }

    /**
     * The SDK answers on its worker thread with the ksession for entryId when the session holds
     * the entitlement; the callback gets it on the main thread.
     */
    @Override
    public void getKSession(String entryId) {
        super.getKSession(entryId);
        paymentSDK.getKS(entryId, (result, ks, error) -> new Handler(Looper.getMainLooper()).post(() -> {
            // With no registered callback, the answer is dropped.
            if (callback == null) {
                return;
            }
            // A grant that carries no ksession counts as a failure. The error text falls back to
            // the result's string form when the SDK gives none.
            if (result == PaymentSDK.SAKSResult.Granted && ks != null) {
                callback.fetchKSession(ks, entryId);
            } else {
                callback.errorKSession(error != null ? error : String.valueOf(result));
            }
        }));
    }
}
