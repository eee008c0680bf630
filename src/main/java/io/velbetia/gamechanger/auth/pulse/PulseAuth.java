/*
 * Implements an AuthMethod backed by an OpenID Connect login through AppAuth. Login and
 * registration both open the provider's authorization page in a custom tab, and
 * PulseAuthResponseActivity stores the resulting AuthState as JSON in shared preferences.
 * initialise must run first, since it restores that stored state into mAuthState, which every
 * profile getter reads by decoding the ID token as a JWT. The token's custom_attributes userStatus
 * decides paid membership, and a blocking lookup against a secondary entitlement URL can set an
 * override flag for users whose status does not qualify. Login and logout are announced through
 * local broadcasts and mirrored into RoverManager.
 */
package io.velbetia.gamechanger.auth.pulse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.google.gson.JsonObject;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.helpers.NotificationManager;
import io.velbetia.gamechanger.rover.kotlin.RoverManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.RegistrationRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class PulseAuth extends AuthMethod {

    private static final String TAG = "PulseAuth";
    private static final String AUTH_STATE = "AUTH_STATE";
    /**
     * Defaults to false and is set only by initialise from the entitlement lookup; when true,
     * getMembershipLevel reports "Official Member" and isPaidMember returns true for tokens whose
     * status is not listed.
     */
    private boolean MEMBERSHIP_VALIDATION_OVERRIDE;

    /**
     * Status values accepted as paid membership, matched by exact, case-sensitive string equality
     * against the token's userStatus.
     */
    public String[] MEMBERSHIP_LEVELS = new String[]{"Official Member", "Season Ticket Holder", "Corporate Member"};

    private Context context;
    private AuthorizationService mAuthService;
    /**
     * Null until initialise restores a stored state, and set back to null on logout; while it is
     * null the token getters fall back to the base class or return null.
     */
    private AuthState mAuthState;

    public PulseAuth(Context context) {
        super(context);
        this.context = context;
    }

    public void initialise() {
        super.initialise();
        Log.d(TAG, "initialise");

        // Check for valid auth state saved, and retrieve
        mAuthState = restoreAuthState();
        // Only an authorized state is used, so a stored state holding just an error or an
        // unexchanged code sends no login broadcast.
        if (mAuthState != null && mAuthState.isAuthorized()) {
            JWT jwt = getValidatedToken();
            if (jwt != null) {
                Log.d(TAG, "valid token available");
                // Log into Rover
                RoverManager.Companion.getInstance(context).updateUserInfo(jwt);
                // Inform main the login has happened
                Intent loginIntent = new Intent("login-successful");
                LocalBroadcastManager.getInstance(context).sendBroadcast(loginIntent);

                // Members not recognised by their token status may still be granted access by the validation table
                if (!isPaidMember()){
                    // A token without an email claim skips the lookup and leaves the override
                    // false.
                    String email = jwt.getClaim("email").asString();
                    if (email != null){

                        Log.d(TAG, "ASYNC CHECK VALIDATION TABLE");

                        try {
                            JSONObject json;
                            // execute(...).get() blocks the calling thread until the background
                            // request finishes, so initialise returns only after the override is
                            // decided. On failure the task returns a fixed non-JSON text, so the
                            // JSONObject parse below throws and the override keeps its previous
                            // value.
                            String checkResposnse = new checkValidationTable().execute(email).get();
                            Log.d(TAG, checkResposnse);
                            json = new JSONObject(checkResposnse);
                            // getBoolean throws JSONException if "success" is missing or not
                            // boolean-like; the catch below then leaves the override unchanged.
                            boolean accessGranted = json.getBoolean("success");
                            Log.d(TAG, "Granted Access = " + accessGranted);

                            MEMBERSHIP_VALIDATION_OVERRIDE = accessGranted;

                        } catch (InterruptedException | ExecutionException | JSONException e) {
                            e.printStackTrace();
                        }



                    }
                }



            }
        }
    }

    @Override
    public String getUsername() {
        // The display name comes from the token's "name" claim; the base class is asked only when
        // no ID token is held.
        JWT jwt = getValidatedToken();
        if (jwt != null) {
            return jwt.getClaim("name").asString();
        }
        return super.getUsername();
    }

    @Override
    public String getMembershipLevel() {

        // Checked before the token, so users granted access by the entitlement lookup report
        // "Official Member" instead of their own userStatus, which may be null.
        if (MEMBERSHIP_VALIDATION_OVERRIDE){
            return "Official Member";
        }

        JWT jwt = getValidatedToken();
        if (jwt != null) {
            // May be null when the token has no userStatus; the base class is consulted only when
            // there is no token at all.
            String status = getUserStatus(jwt);
            return status;
        }

        return super.getMembershipLevel();
    }

    /**
     * Reads userStatus from the custom_attributes object claim through Gson; returns null when the
     * claim, the key or its value is absent or JSON null. Example: custom_attributes
     * {"userStatus":"Corporate Member"} yields "Corporate Member".
     */
    private String getUserStatus(JWT jwt) {
        JsonObject data = jwt.getClaim("custom_attributes").asObject(JsonObject.class);
        if (data != null && data.has("userStatus") && !data.get("userStatus").isJsonNull()) {
            return data.get("userStatus").getAsString();
        }
        return null;
    }

    @Override
    public boolean isPaidMember() {
        JWT jwt = getValidatedToken();
        if (jwt != null) {
            String level = getUserStatus(jwt);
            if (level != null) {
                // Example: "Season Ticket Holder" matches and returns true, while "season ticket
                // holder" does not match and falls through to the override.
                if (Arrays.asList(MEMBERSHIP_LEVELS).contains(level)){
                    return true;
                }
            }
            // A missing or unlisted status defers to the override, which is how the entitlement
            // lookup grants access.
            return MEMBERSHIP_VALIDATION_OVERRIDE;
        }

        return super.isPaidMember();
    }

    @Override
    public String getUserID() {
        Log.d(TAG, "getUserID: ");
        JWT jwt = getValidatedToken();
        if (jwt != null) {
            Log.d(TAG, "getUserID: " + jwt.getClaim(context.getString(R.string.cognito_user_id_field)).asString());
            // The claim name is read from the cognito_user_id_field string resource, so the ID
            // source is set in resources rather than here.
            return jwt.getClaim(context.getString(R.string.cognito_user_id_field)).asString();
        }
        return super.getUserID();
    }

    public String getFanID() {
        Log.d(TAG, "getFanID: ");
        JWT jwt = getValidatedToken();
        if (jwt != null) {
            Map<String, Claim> claims = jwt.getClaims();
            // fanId is read only as a top-level claim; unlike the other getters there is no
            // base-class fallback, so null is returned without a token.
            if( claims.containsKey("fanId") ){
                return claims.get("fanId").asString();
            }
        }
        return null;
    }

    private AuthState restoreAuthState() {
        // Reads the JSON that PulseAuthResponseActivity writes under AUTH_STATE; missing or empty
        // text and unparsable JSON both yield null, so callers see no login.
        SharedPreferences sharedPreferences = context.getSharedPreferences(loginPreferences, Context.MODE_PRIVATE);
        String jsonString = sharedPreferences.getString(AUTH_STATE, null);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                return AuthState.jsonDeserialize(jsonString);
            } catch (JSONException e) {
                // Unreadable stored state is treated as no state
            }
        }

        return null;
    }

    @Override
    public void showLoginUI(Activity activity, int requestCodeAuth) {
        super.showLoginUI(activity, requestCodeAuth);
        Log.d(TAG, "showLoginUI");
        // Only starts the browser-based flow; the outcome arrives later in
        // PulseAuthResponseActivity, not through this call or the request code.
        startAuthenticationFlow(activity);
    }

    @Override
    public void showRegistrationUI(Activity activity, int requestCodeSignup) {
        super.showRegistrationUI(activity, requestCodeSignup);
        Log.d(TAG, "showRegistrationUI");
        // Registration goes through the same authorization request as login.
        startRegistrationFlow(activity);
    }

    @Override
    public void showProfileUI(Activity activity) {
        super.showProfileUI(activity);
    }


    @Override
    public void showForgottenPasswordUI(Activity activity) {
        super.showForgottenPasswordUI(activity);

    }

    @Override
    public void logout() {
        super.logout();
        Log.d(TAG, "logout");
        // Dropping the in-memory state makes isUserLoggedIn and the token getters fall back to the
        // base class at once.
        mAuthState = null;
        clearUserDetails();

        // Unsubscribe from notifications
        unsubscribeUserFromMemberNotifications();

        // Clear the user in Rover
        RoverManager.Companion.getInstance(context).updateUserInfo(null);

        // Let the main activity know logout has happened
        Intent logoutIntent = new Intent("logout-successful");
        LocalBroadcastManager.getInstance(context).sendBroadcast(logoutIntent);
    }

    private void unsubscribeUserFromMemberNotifications() {
        NotificationManager notificationManager = new NotificationManager(context);
        // Each of the three member topics has both its subscription and its stored preference
        // turned off, so the preference does not report a subscription that was removed.
        notificationManager.unsubscribeFromTopic("official_member_info");
        notificationManager.storeTopicPreference("official_member_info", false);
        notificationManager.unsubscribeFromTopic("season_ticket_holder_info");
        notificationManager.storeTopicPreference("season_ticket_holder_info", false);
        notificationManager.unsubscribeFromTopic("corporate_member_info");
        notificationManager.storeTopicPreference("corporate_member_info", false);
    }

    @Override
    public void refreshToken() {
        Log.d(TAG, "refreshToken: ");
    }

    @Override
    public JWT getValidatedToken() {
        // Build the JWT from the stored ID token
        Log.d(TAG, "getValidatedToken");
        String jwtString = null;
        if (mAuthState != null) {
            // A fresh JWT is built from the stored ID token on every call, so getters always
            // reflect the current mAuthState; null comes back when there is no state or no ID
            // token.
            jwtString = mAuthState.getIdToken();
            if (jwtString != null ) {
                JWT jwt = new JWT(jwtString);
                return  jwt;
            }
        }

        return null;
    }

    @Override
    public boolean isUserLoggedIn() {
        // An authorized in-memory state counts as logged in; otherwise the base class decides.
        if (mAuthState != null && mAuthState.isAuthorized()) {
            return true;
        }

        return super.isUserLoggedIn();
    }

    @Override
    public CurrentCustomerSession getCurrentCustomerSession() {
        return super.getCurrentCustomerSession();

    }

    /**
     * Launches the login process
     */
    private void startAuthenticationFlow(Activity activity) {
        Log.d(TAG, "startAuthenticationFlow");
        // using just Pulse as a single Identity provider, so it is inherently selected
        final PulseIdentityProvider idp = PulseIdentityProvider.PULSE;

        // Configuration is fetched asynchronously; on failure only a warning is logged and no
        // login page appears.
        idp.retrieveConfig(activity, (config, ex) -> {
            if (ex != null) {
                Log.w(TAG, "Failed to retrieve configuration for " + idp.name, ex);

            } else {
                Log.d(TAG, "configuration retrieved for " + idp.name + ", proceeding");
                makeAuthRequest(activity, config, idp);
            }
        });


    }

    /**
     * Launches the registration process, which uses the login flow
     */
    private void startRegistrationFlow(Activity activity) {
        Log.d(TAG, "startRegistrationFlow");
        startAuthenticationFlow(activity);

    }

    private void makeRegistrationRequest(Activity activity, AuthorizationServiceConfiguration config, PulseIdentityProvider idp) {
        Log.d(TAG, "makeRegistrationRequest");

        mAuthService = new AuthorizationService(activity, new AppAuthConfiguration.Builder().build());
        // Registers the provider's redirect URI as the only one and asks the server to expect the
        // client secret in the HTTP Basic header.
        RegistrationRequest registrationRequest = new RegistrationRequest.Builder(
                config,
                Collections.singletonList(idp.getRedirectUri()))
                .setTokenEndpointAuthenticationMethod("client_secret_basic")
                .build();

        mAuthService.performRegistrationRequest(registrationRequest, (registrationResponse, ex) -> {
            if(registrationResponse != null){

                AuthState authState;
                authState = new AuthState(registrationResponse);
                Log.d(TAG, "makeRegistrationRequest -AuthState");

            } else {
                Log.d(TAG, ex.toString());
            }
        });

    }


    private void makeAuthRequest(Activity activity, AuthorizationServiceConfiguration serviceConfig, PulseIdentityProvider idp) {
        Log.d(TAG, "makeAuthRequest");
        // Authorization code flow: the returned code is exchanged for tokens in
        // PulseAuthResponseActivity.
        String responseType = "code";

        mAuthService = new AuthorizationService(activity, new AppAuthConfiguration.Builder().build());

        Map<String, String> params = new HashMap<>();

        // Sent as an extra query parameter on the authorization URL; its effect depends on the
        // provider.
        params.put("webview", "true");

        // prompt=login asks the provider to show its login page even when it already has a
        // session.
        AuthorizationRequest authRequest = new AuthorizationRequest
                .Builder(serviceConfig,
                    idp.getClientId(),
                responseType,
                idp.getRedirectUri())
                .setScope(idp.getScope())
                .setPrompt("login")
                .setAdditionalParameters(params)
                .build();

        CustomTabsIntent customTabsIntent = mAuthService.createCustomTabsIntentBuilder()
                .setToolbarColor(getCustomTabColor(activity))
                .build();
        Log.d(TAG, "HER!: authorization request built");

        // The completion PendingIntent opens PulseAuthResponseActivity and carries the client
        // secret, which that activity adds to the token exchange.
        mAuthService.performAuthorizationRequest(authRequest, PulseAuthResponseActivity.createPostAuthorizationIntent(activity, authRequest, serviceConfig.discoveryDoc, idp.getClientSecret()), customTabsIntent);
    }

    @ColorInt
    private int getCustomTabColor(Activity activity) {
        return activity.getColor(R.color.colorPrimary);
    }

    /**
     * Asks the secondary entitlement service whether the given email is granted access
     */
    private class checkValidationTable extends AsyncTask<String, Integer, String> {

        /**
         * strings[0] is the email, appended as an already-encoded path segment, so its characters
         * are not escaped.
         */
        protected String doInBackground(String... strings) {
            StringBuilder builder = new StringBuilder();

            try{
                Uri.Builder builder_uri = new Uri.Builder();
                builder_uri.encodedPath(context.getString(R.string.secondary_entitlement_check_url));
                builder_uri.appendEncodedPath(strings[0]);
                String url = builder_uri.build().toString();

                Log.d(TAG, url);

                URL url_object  = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) url_object.openConnection();
                connection.setDoInput(true);
                connection.connect();

                int statuscode = connection.getResponseCode();

                // Only status 200 returns a body; any other code becomes an IOException and so
                // yields the same error text as a connection failure.
                if (statuscode == 200)
                {
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    // Lines are joined without newlines.
                    while ((line = in.readLine()) != null) {
                        Log.i("data",line);
                        builder.append(line);
                    }

                }
                else{
                    throw new IOException("Invalid response from server: " + statuscode);
                }

            } catch (UnsupportedEncodingException e){
                // Every failure returns this fixed text instead of throwing, so get() in
                // initialise always receives a string.
                builder.append("<results status=\"error\"><msg>Can't connect to server</msg></results>");
            } catch (MalformedURLException w){
                builder.append("<results status=\"error\"><msg>Can't connect to server</msg></results>");
            } catch (IOException e){
                builder.append("<results status=\"error\"><msg>Can't connect to server</msg></results>");
            }
            return builder.toString();
        }

        protected void onPostExecute(String result){
            super.onPostExecute(result);
        }

    }

}
