/*
 * Sets the defaults that every login method starts from, and gives them shared state and helpers.
 * A subclass keeps its tokens in a private preferences file named after the package, stores the
 * payment session in currentCustomerSession, and sets the two entitlement flags. clearUserDetails
 * resets all three. parsePaymentResponse turns payment server replies into PaymentResponse
 * objects.
 */
package io.velbetia.gamechanger.auth;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.auth0.android.jwt.JWT;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;
import com.brivolix.paymentsdk.models.PaymentResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Base of the login methods that LoginManager picks from. On its own it has no user: it answers
 * not logged in and not paid, and its UI calls do nothing. Implementations call through to it
 * whenever they have no valid token of their own.
 */
public class AuthMethod {

    private static final String TAG = "AuthMethod";

    /**
     * Set once in the constructor; LoginManager passes an application context, so the instance
     * does not hold on to an Activity.
     */
    protected Context context;
    protected String loginPreferences;
    /**
     * Reassigned by LoginManager.getAuthMethod on every call, so it holds whichever listener was
     * set most recently.
     */
    protected LoginManager.AuthListener callback;
    protected CurrentCustomerSession currentCustomerSession;

    /**
     * Public and mutable: subclasses and other classes write these directly, and only
     * clearUserDetails resets them.
     */
    public boolean userHasVideoEntitlements = false;
    public boolean userHasAudioEntitlements = false;

    public AuthMethod(Context context) {
        this.context = context;
        // Appending a fixed suffix to the package name gives each app build its own preferences
        // file.
        this.loginPreferences = context.getPackageName() + ".login_preferences";
    }

    /**
     * The payment server's answer to a session or entitlement request; null when the body is empty
     * or not JSON.
     */
    protected static PaymentResponse parsePaymentResponse(String body) {
        try {
            return new Gson().fromJson(body, PaymentResponse.class);
        } catch (JsonSyntaxException e) {
            // The whole unparsed body goes to the error log.
            Log.e(TAG, "error parsing: " + body, e);
            return null;
        }
    }

    public void initialise() {
        Log.d(TAG, "initialise");
    }

    public boolean isUserLoggedIn() {
        return false;
    }

    public boolean isPaidMember() {
        return false;
    }

    public String getUsername() {
        return null;
    }

    public String getUserID() {
        return null;
    }

    public String getFirstName() {
        return null;
    }

    public String getMembershipLevel() {
        return null;
    }

    /**
     * The base ignores the context argument; it is there for subclasses that look the number up.
     */
    public String getCustomerNumber(Context context) {
        return null;
    }

    public String getAccessToken() {
        return null;
    }

    public String getRefreshToken() {
        return null;
    }

    public JWT getValidatedToken() {
        return null;
    }

    public CurrentCustomerSession getCurrentCustomerSession() {
        // The only getter here that returns state; it gives back whatever a subclass stored in the
        // protected field, or null after clearUserDetails.
        return currentCustomerSession;
    }

    public void showLoginUI(Activity activity, int requestCode) {
        Log.d(TAG, "showLoginUI");
    }

    public void showRegistrationUI(Activity activity, int requestCode) {
        Log.d(TAG, "showRegistrationUI");
    }

    public void showProfileUI(Activity activity) {
        Log.d(TAG, "showProfileUI");
    }

    public void showForgottenPasswordUI(Activity activity) {
        Log.d(TAG, "showForgottenPasswordUI");
    }

    /**
     * The methods that do not override these have a registration screen and a profile page.
     */
    public boolean hasRegistration() {
        return true;
    }

    public boolean hasProfile() {
        return true;
    }

    public void logout() {
        Log.d(TAG, "logout");
    }

    /**
     * Removes the stored tokens and forgets the customer session and entitlements.
     */
    public void clearUserDetails() {
        // clear() empties every key in the login file, not just the tokens. commit() writes
        // synchronously, so the file is empty by the time the fields below are reset.
        context.getSharedPreferences(loginPreferences, Context.MODE_PRIVATE).edit().clear().commit();
        currentCustomerSession = null;
        userHasVideoEntitlements = false;
        userHasAudioEntitlements = false;
    }

    public void refreshToken() {
        Log.d(TAG, "refreshToken");
    }

    public void getKSession(String entryId) {
        Log.d(TAG, "getKSession: " + entryId);
    }
}
