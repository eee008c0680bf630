/*
 * Implements an AuthMethod that keeps a JWT id token and a refresh token in the login
 * SharedPreferences and answers every user query (logged in, name, ID) by re-parsing the stored id
 * token, falling back to the superclass when it is absent or expired. initialise either announces
 * login and starts a request chain (customer session, then video entitlement, then audio
 * entitlement, then a broadcast) or posts the refresh token; a successful refresh stores new
 * tokens and re-enters initialise, and a failed one logs out. All network calls go through the
 * shared OkHttpAdapter queue and report back through local broadcasts or the inherited callback.
 */
package io.velbetia.gamechanger.auth.sports_alliance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;
import com.brivolix.paymentsdk.models.PaymentResponse;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.SportsAllianceResponse;
import io.velbetia.gamechanger.retrofit.AuthFailureError;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.StringRequest;

import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SportsAllianceAuth extends AuthMethod {

    private static final String TAG = "SportsAllianceAuth";
    /**
     * Keys inside the loginPreferences file; renaming them leaves tokens already saved on a device
     * unreadable, so the user would appear logged out.
     */
    private static final String SPORTS_ALLIANCE_ID_TOKEN = "SPORTS_ALLIANCE_ID_TOKEN";
    private static final String SPORTS_ALLIANCE_REFRESH_TOKEN = "SPORTS_ALLIANCE_REFRESH_TOKEN";

    /**
     * The same context passed to super, kept to read string resources and preferences and to send
     * local broadcasts.
     */
    private Context context;

    public SportsAllianceAuth(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initialise() {
        super.initialise();
        Log.d(TAG, "initialise");

        final JWT idToken = getValidatedToken();
        if (idToken != null) {
            Log.d(TAG, "initialise: valid JWT");
            // Sent before the customer session request finishes, so receivers cannot assume the
            // entitlement flags are known yet; they learn that from the later
            // "entitlements-successful" broadcast.
            final Intent broadcast= new Intent("login-successful");
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
            getCustomerSession(idToken);

        } else {
            // With no stored refresh token, refreshToken sends nothing, so no broadcast of any
            // kind follows and the user simply stays logged out.
            refreshToken();
        }
    }

    @Override
    public String getUsername() {
        // Each getter reads and parses the token from preferences on every call, so its result
        // always follows the most recently stored token and its expiry.
        JWT token = getValidatedToken();
        if (token != null) {
            return token.getClaim("forename").asString() + " " + token.getClaim("surname").asString();
        } else {
            return super.getUsername();
        }
    }

    @Override
    public String getUserID() {
        JWT token = getValidatedToken();
        if (token != null) {
            return token.getClaim("id").asString();
        } else {
            return super.getUserID();
        }
    }

    @Override
    public String getFirstName() {
        JWT token = getValidatedToken();
        if (token != null) {
            return token.getClaim("forename").asString();
        } else {
            return super.getFirstName();
        }
    }

    @Override
    public void showLoginUI(Activity activity, int requestCode) {
        super.showLoginUI(activity, requestCode);
        Log.d(TAG, "showLoginUI");
        // The result comes back to the caller's onActivityResult under the same requestCode.
        final Intent loginIntent = new Intent(context, SportsAllianceLoginActivity.class);
        activity.startActivityForResult(loginIntent, requestCode);
    }

    @Override
    public void showRegistrationUI(Activity activity, int requestCode) {
        super.showRegistrationUI(activity, requestCode);
        final Intent registrationIntent = new Intent(activity, SportsAllianceRegistrationActivity.class);
        activity.startActivityForResult(registrationIntent, requestCode);
    }

    @Override
    public void showProfileUI(Activity activity) {
        super.showProfileUI(activity);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(activity.getResources().getColor(R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        // The flag is set on the tab's underlying intent so that the page opens in a new task.
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        customTabsIntent.launchUrl(activity, Uri.parse(activity.getString(R.string.sports_alliance_profile_url)));
    }

    @Override
    public void showForgottenPasswordUI(Activity activity) {
        super.showForgottenPasswordUI(activity);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(activity.getResources().getColor(R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        customTabsIntent.launchUrl(activity, Uri.parse(activity.getString(R.string.sports_alliance_forgotten_password_url)));
    }

    @Override
    public boolean isUserLoggedIn() {
        // True as soon as an unexpired id token is stored; otherwise the decision is left to the
        // superclass.
        if (getValidatedToken() != null) {
            return true;
        } else {
            return super.isUserLoggedIn();
        }
    }

    @Override
    public void logout() {
        super.logout();
        Log.d(TAG, "logout");
        // Also reached from a failed token refresh, so receivers of this broadcast must not assume
        // that the user asked to log out.
        final Intent broadcast= new Intent("logout-successful");
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
        this.clearUserDetails();
    }

    /**
     * The access token is stored as the id token, so it must be a JWT carrying an exp claim for
     * getValidatedToken to accept it later.
     */
    public void onSignInSuccess(SportsAllianceResponse response) {
        Log.d(TAG, "onSignInSuccess");
        storeIdToken(response.getAccessToken());
        storeRefreshToken(response.getRefreshToken());
    }

    public void storeIdToken(String idToken) {
        Log.d(TAG, "storeIdToken");
        SharedPreferences prefs = context.getSharedPreferences(loginPreferences, android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A null token skips the put but still commits, so the previously stored value stays in
        // place rather than being cleared.
        if (idToken != null) {
            editor.putString(SPORTS_ALLIANCE_ID_TOKEN, idToken);
        }
        editor.commit();
    }

    public void storeRefreshToken(String refreshToken) {
        Log.d(TAG, "storeRefreshToken");
        SharedPreferences prefs = context.getSharedPreferences(loginPreferences, android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (refreshToken != null) {
            editor.putString(SPORTS_ALLIANCE_REFRESH_TOKEN, refreshToken);
        }
        editor.commit();
    }

    @Override
    public void refreshToken() {
        Log.d(TAG, "refreshToken");
        SharedPreferences prefs = context.getSharedPreferences(loginPreferences, android.content.Context.MODE_PRIVATE);
        // Read once here and captured by getParams below, so the request sends the value that was
        // stored when the refresh started.
        String refreshToken = prefs.getString(SPORTS_ALLIANCE_REFRESH_TOKEN, null);
        if (refreshToken != null) {
            Log.d(TAG, "refreshToken: stored refresh token found");
            Uri.Builder refreshUri =  new Uri.Builder();
            // The whole authentication URL resource is set as an already-encoded path, so it is
            // used exactly as written.
            refreshUri.encodedPath(context.getString(R.string.sports_alliance_authentication_url));
            String credentials = context.getString(R.string.sports_alliance_key) + ":" + context.getString(R.string.sports_alliance_secret_key);
            // The key and secret are joined with a colon and Base64-encoded; getBytes uses the
            // platform default charset.
            String basicAuth = "basic " + Base64.getEncoder().encodeToString(credentials.getBytes());
            String tenantKey = context.getString(R.string.sports_alliance_tenant_id);
            String origin = context.getString(R.string.sports_alliance_origin);
            String requestTokenUrl = refreshUri.build().toString();
            Log.d(TAG, "refreshToken: " + requestTokenUrl);
            StringRequest request = new StringRequest(Request.Method.POST, requestTokenUrl,
                    responseBody -> {
                        Log.d(TAG, "refreshToken: response received");
                        if (responseBody != null) {
                            // Nothing in this listener catches a Gson parse failure, so an
                            // unparsable body throws from here instead of reaching logout.
                            final SportsAllianceResponse loginResponse =  new Gson().fromJson(responseBody, SportsAllianceResponse.class);
                            onSignInSuccess(loginResponse);
                            // Re-entering initialise re-checks the new token: if it is valid the
                            // login path runs, and if not, another refresh is posted.
                            initialise();

                        }
                    }, error -> {
                Log.d(TAG, "refreshTokenError: " + String.valueOf(error));
                Log.d(TAG, "refreshTokenError: " + error.getMessage());
                // Any refresh error, whether from the network or the server, ends the session.
                logout();
            }) {
                /**
                 * Passing some request headers
                 * */
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Accept", "application/json");
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    headers.put("Authorization", basicAuth);
                    headers.put("Tenant", tenantKey);
                    headers.put("Origin", origin);
                    return headers;
                }

                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    // The form fields sent in the POST body, encoded according to
                    // getBodyContentType.
                    params.put("refresh_token", refreshToken);
                    params.put("grant_type", "refresh_token");
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded; charset=UTF-8";
                }
            };
            // The initial timeout here is 5000 while the session and entitlement requests use
            // 3000; the retry count and backoff multiplier keep the class defaults.
            request.setRetryPolicy(new DefaultRetryPolicy(5000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            OkHttpAdapter.INSTANCE.enqueueRequest(request);
        }
    }

    @Override
    public void getKSession(String entryId) {
        Log.d(TAG, "getKSession: " + entryId);
        // An empty resource turns the feature off: no request is made and the callback is never
        // told anything.
        if (!context.getString(R.string.stream_ksession_url).isEmpty()) {
            final JWT token = getValidatedToken();
            Uri.Builder ksessionUri =  new Uri.Builder();
            ksessionUri.encodedPath(context.getString(R.string.stream_ksession_url));
            ksessionUri.appendQueryParameter("entryid", entryId);
            // Without a valid token, the request is still sent, just without the apijwttoken
            // parameter.
            if (token != null) {
                ksessionUri.appendQueryParameter("apijwttoken", token.toString());
            }
            String ksessionUrl = ksessionUri.build().toString();
            Log.d(TAG, ksessionUrl);
            OkHttpAdapter.INSTANCE.enqueueRequest(new StringRequest(Request.Method.GET, ksessionUrl,
                    responseBody -> {
                        Log.d(TAG, responseBody);
                        PaymentResponse paymentResponse = parsePaymentResponse(responseBody);
                        // A status of -1 marks a valid payment session
                        if (paymentResponse == null || paymentResponse.status != -1) {
                            // Failures are only reported when a callback is registered.
                            if (callback != null) {
                                callback.errorKSession("Error getting Ksession");
                            }
                        } else {
                            // A status of -1 with a null kSession fires neither callback, so the
                            // caller hears nothing back.
                            if (callback != null && paymentResponse.kSession != null) {
                                callback.fetchKSession(paymentResponse.kSession, entryId);
                            }
                        }
                    }, error -> {
                // Network errors are reported with the same message as a bad or rejected response.
                Log.e(TAG, error.toString());
                if (callback != null) {
                    callback.errorKSession("Error getting Ksession");
                }
            }).setRetryPolicy(new DefaultRetryPolicy(3000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)));
        }
    }

    @Override
    public JWT getValidatedToken() {
        Log.d(TAG, "getValidatedToken");
        JWT validToken = null;
        SharedPreferences prefs = context.getSharedPreferences(loginPreferences, android.content.Context.MODE_PRIVATE);
        // Only the id token is checked here; the refresh token is not consulted.
        final String idToken = prefs.getString(SPORTS_ALLIANCE_ID_TOKEN, null);
        if (idToken != null) {
            Log.d(TAG, "TOKEN AVAILABLE");
            final JWT parsedJWT = new JWT(idToken);
            final Date expires = parsedJWT.getClaim("exp").asDate();
            // Expired only when the current time is strictly after exp: with exp at 12:00:00, a
            // check at 11:59:59 or exactly at 12:00:00 returns the token, while one at 12:00:01
            // returns null.
            final boolean isExpired = (new Date()).after(expires);
            if (!isExpired) {
                Log.d(TAG, "NOT EXPIRED");
                validToken = parsedJWT;
            }
        }
        return validToken;
    }

    public void getCustomerSession(JWT token) {
        Log.d(TAG, "getCustomerSession");
        // If this URL resource is empty, the whole entitlement chain is skipped and
        // "entitlements-successful" is never broadcast.
        if (!context.getString(R.string.stream_entitlement_url).isEmpty()) {
            Uri.Builder entitlementUri =  new Uri.Builder();
            entitlementUri.encodedPath(context.getString(R.string.stream_entitlement_url));
            // The token's string form is passed as a query parameter so the server can identify
            // the user.
            entitlementUri.appendQueryParameter("apijwttoken", token.toString());
            String entitlementUrl = entitlementUri.build().toString();
            Log.d(TAG, entitlementUrl);
            OkHttpAdapter.INSTANCE.enqueueRequest(new StringRequest(Request.Method.GET, entitlementUrl,
                    responseBody -> {
                        Log.d(TAG, responseBody);
                        try {
                            // The body must be a JSON object holding a CurrentCustomerSession
                            // object; that object is serialized again so Gson can map it onto the
                            // model.
                            final JSONObject jsonObject = new JSONObject(responseBody).
                                    getJSONObject("CurrentCustomerSession");
                            // Sets the inherited currentCustomerSession field, which is then
                            // shared with the rest of the AuthMethod.
                            currentCustomerSession = new Gson().fromJson(jsonObject.toString(),
                                    CurrentCustomerSession.class);
                            // The entitlement chain starts only after a successful parse, always
                            // with the video check first.
                            getEntitlements(token, true);
                        } catch (JsonSyntaxException | JSONException  e) {
                            // A parse failure stops the chain here, so neither entitlement check
                            // runs and no broadcast follows.
                            Log.e(TAG, "error parsing: " + responseBody, e);
                        }

                    }, error -> {
                // Network errors are only logged; nothing further in the chain runs.
                Log.e(TAG, error.toString());
            }).setRetryPolicy(new DefaultRetryPolicy(3000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)));
        }
    }
    /**
     * Called with true to check the live video entry and with false to check the live audio entry;
     * the true call goes on to make the false call itself.
     */
    public void getEntitlements(JWT token, boolean videoEntitlements) {
        // A null token or an empty ksession URL ends the chain quietly, with no broadcast.
        if (token != null && !context.getString(R.string.stream_ksession_url).isEmpty()) {
            Uri.Builder ksessionUri =  new Uri.Builder();
            ksessionUri.encodedPath(context.getString(R.string.stream_ksession_url));
            if (videoEntitlements) {
                ksessionUri.appendQueryParameter("entryid", context.getString(R.string.samg_live_video_entry_id));
            } else {
                ksessionUri.appendQueryParameter("entryid", context.getString(R.string.samg_live_audio_entry_id));
            }
            ksessionUri.appendQueryParameter("apijwttoken", token.toString());
            String ksessionUrl = ksessionUri.build().toString();
            Log.d(TAG, ksessionUrl);
            OkHttpAdapter.INSTANCE.enqueueRequest(new StringRequest(Request.Method.GET, ksessionUrl,
                    responseBody -> {
                        PaymentResponse paymentResponse = parsePaymentResponse(responseBody);
                        // A flag is only ever set to true here and never reset, so a grant seen in
                        // an earlier run still counts even if this check fails.
                        if (paymentResponse != null && paymentResponse.status == -1 && paymentResponse.kSession != null) {
                            if (videoEntitlements) {
                                userHasVideoEntitlements = true;
                            } else {
                                userHasAudioEntitlements = true;
                            }
                            Log.d(TAG, "userHasVideoEntitlements: " + userHasVideoEntitlements);
                            Log.d(TAG, "userHasAudioEntitlements: " + userHasAudioEntitlements);
                        }
                        // The video check is followed by the audio check; the broadcast goes out after both
                        if (videoEntitlements) {
                            getEntitlements(token, false);
                        } else {
                            // Sent whether or not either entitlement was granted, so receivers
                            // must read the flags themselves.
                            final Intent broadcast= new Intent("entitlements-successful");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
                        }

                    }, error -> {
                // An error in the video step also skips the audio step and the final broadcast.
                Log.e(TAG, error.toString());
            }).setRetryPolicy(new DefaultRetryPolicy(3000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)));
        }
    }
}
