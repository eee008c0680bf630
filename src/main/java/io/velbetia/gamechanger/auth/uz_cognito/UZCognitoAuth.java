/*
 * Signs a user in through Cognito hosted pages and keeps the resulting ID, access and refresh
 * tokens in the inherited loginPreferences store. getValidatedToken is the gate for everything
 * else: it accepts the stored ID token only while it is unexpired and its audience equals the app
 * client id, and the identity getters read claims from it or fall back to the superclass. On
 * startup or after a refresh that yields a valid token, the class broadcasts "login-successful"
 * and then chains getCustomerSession into two getEntitlements calls, video then audio, ending in
 * an "entitlements-successful" broadcast. getKSession runs separately and answers through the
 * inherited callback.
 */
package io.velbetia.gamechanger.auth.uz_cognito;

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
import com.brivolix.paymentsdk.models.CurrentCustomerSession;
import com.brivolix.paymentsdk.models.PaymentResponse;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.CognitoTokens;
import io.velbetia.gamechanger.retrofit.AuthFailureError;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.StringRequest;
import io.velbetia.gamechanger.retrofit.VolleyError;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UZCognitoAuth extends AuthMethod
{
    /**
     * Preference keys for the three tokens; renaming any of these strings leaves previously stored
     * tokens unreadable, so the user would appear logged out until a new login.
     */
    private static final String UZ_COGNITO_ID_TOKEN = "COGNITO_ID_TOKEN";
    private static final String UZ_COGNITO_REFRESH_TOKEN = "COGNITO_REFRESH_TOKEN";
    private static final String UZ_COGNITO_ACCESS_TOKEN = "UZ_COGNITO_ACCESS_TOKEN";

    private static final String TAG = "UZCognitoAuth";

    public UZCognitoAuth(Context appContext) {
        super(appContext);
    }

    @Override
    public void initialise() {
        super.initialise();

        Log.d(TAG, "initialise");
        // A valid stored token skips the network entirely; otherwise a refresh is attempted, and
        // if no refresh token is stored nothing is sent and no broadcast follows.
        JWT token = getValidatedToken();
        if(token != null)
        {
            Intent intent = new Intent("login-successful");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            getCustomerSession(token);
        } else {
            refreshToken();
        }
    }

    @Override
    public boolean isUserLoggedIn() {
        Log.d(TAG, "isUserLoggedIn");
        // True here only for an unexpired ID token issued for this app's client id; any other case
        // defers to the superclass.
        JWT token = getValidatedToken();
        if(token != null)
        {
            return true;
        }
        return super.isUserLoggedIn();
    }

    @Override
    public boolean isPaidMember() {
        return super.isPaidMember();
    }

    @Override
    public String getUsername() {
        JWT token = getValidatedToken();
        if (token != null)  {
            // Both claims are read from the same validated token and joined with one space, so
            // given "A" and family "B" the result is "A B".
            return token.getClaim("given_name").asString() + " " + token.getClaim("family_name").asString();
        }
        return super.getUsername();
    }

    @Override
    public String getUserID()  {
        JWT token = getValidatedToken();
        if (token != null)  {
            // The "sub" claim is used as the stable user id, not the display name.
            return token.getClaim("sub").asString();
        }
        return super.getUserID();
    }

    @Override
    public String getFirstName()  {
        JWT token = getValidatedToken();
        if (token != null)  {
            return token.getClaim("given_name").asString();
        }
        return super.getFirstName();
    }


    @Override
    public void showLoginUI(Activity activity, int requestCode) {
        Log.d(TAG, "showLoginUI");
        super.showLoginUI(activity, requestCode);
        // Login is started for a result so the caller's requestCode comes back to it; registration
        // and forgotten password below use startActivity with FLAG_ACTIVITY_NEW_TASK and return no
        // result.
        Intent intent = new Intent(activity, CognitoSSOActivity.class);
        intent.putExtra("SSO_URL", activity.getString(R.string.cognito_sso_login_url));
        intent.putExtra("SCREEN_TITLE", activity.getResources().getString(R.string.title_login));
        activity.startActivityForResult(intent,  requestCode);
    }

    @Override
    public void showRegistrationUI(Activity activity, int requestCode) {
        super.showRegistrationUI(activity, requestCode);

        Intent intent = new Intent(activity, CognitoSSOActivity.class);
        intent.putExtra("SSO_URL", activity.getString(R.string.cognito_sso_registration_url));
        intent.putExtra("SCREEN_TITLE", "Register");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

    }

    @Override
    public void showProfileUI(Activity activity) {
        super.showProfileUI(activity);

        CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
        customTabsBuilder.setToolbarColor(activity.getResources().getColor(R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = customTabsBuilder.build();
        // setFlags replaces whatever flags the built intent carried with FLAG_ACTIVITY_NEW_TASK
        // alone, rather than adding to them.
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        customTabsIntent.launchUrl(activity, Uri.parse(activity.getString(R.string.cognito_sso_profile_url)));
    }

    @Override
    public void showForgottenPasswordUI(Activity activity) {
        super.showForgottenPasswordUI(activity);

        Intent intent = new Intent(activity, CognitoSSOActivity.class);
        intent.putExtra("SSO_URL", activity.getString(R.string.cognito_sso_forgotten_password_url));
        intent.putExtra("SCREEN_TITLE", "Forgotten Password");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    @Override
    public void logout() {
        super.logout();
        // Details are cleared before the broadcast, so listeners reacting to "logout-successful"
        // already see a logged-out state.
        this.clearUserDetails();

        Intent intent = new Intent("logout-successful");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void storeTokens(CognitoTokens cognitoTokens)
    {
        // Each store method commits on its own, and a null value is skipped rather than written,
        // so a refresh response that omits the refresh token keeps the previously stored one.
        storeIdToken(cognitoTokens.getIdToken());
        storeAccessToken(cognitoTokens.getAccessToken());
        storeRefreshToken(cognitoTokens.getRefreshToken());
    }

    @Override
    public void refreshToken() {

        Log.d(TAG, "refreshToken");

        SharedPreferences prefs = context.getSharedPreferences(loginPreferences,  Context.MODE_PRIVATE);
        // Captured once as final so the anonymous request below can send it in getParams; with no
        // stored value the method returns without any request or broadcast.
        final String storedRefreshToken = prefs.getString(UZ_COGNITO_REFRESH_TOKEN, null);

        if (storedRefreshToken != null)
        {
            String url;

            Uri.Builder builder = new Uri.Builder();
            // The resource string is used as the whole encoded path, so it must already be a
            // complete URL; no query parameters are added because the token travels in the form
            // body.
            builder.encodedPath(context.getString(R.string.refresh_url));
            url = builder.build().toString();
            Log.d(TAG, url);

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response)
                {
                    Log.d(TAG, "refreshToken -RESPONSE");
                    Gson gson = new Gson();
                    // The new tokens are stored first and then re-validated from preferences, so
                    // the login broadcast and session fetch happen only if the refreshed ID token
                    // passes the expiry and audience checks.
                    CognitoTokens cognitoTokens = gson.fromJson(response, CognitoTokens.class);
                    storeTokens(cognitoTokens);

                    JWT token = getValidatedToken();

                    if (token != null)
                    {
                        Intent intent = new Intent("login-successful");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        getCustomerSession(token);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed refresh is only logged: no broadcast is sent and stored tokens are
                    // left unchanged.
                    Log.d(TAG, "refreshToken - ERROR");
                }
            }) {

                // Sent as a form-encoded body matching getBodyContentType; storedRefreshToken is
                // captured as final from prefs when the request was built.
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("grant_type", "refresh_token");
                    params.put("client_id", context.getString(R.string.cognito_app_client_id));
                    params.put("refresh_token", storedRefreshToken);
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded; charset=UTF-8";
                }

            };
            // Adding request to request queue
            OkHttpAdapter.INSTANCE.enqueueRequest(strReq);
        }
    }

    /**
     * With no valid token the request still goes out with an empty "apijwttoken" parameter. Status
     * -1 is treated as success; any other status reports an error to the callback. Network errors
     * are logged and also reported to the callback as an error.
     */
    @Override
    public void getKSession(String entry_id) {

        Log.d(TAG, "getKSession: " + entry_id);

        JWT token = getValidatedToken();
        String url;

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(context.getString(R.string.stream_ksession_url));
        builder.appendQueryParameter("entryid", entry_id);
        // toString on the JWT yields the encoded token string, which the server receives as a
        // query parameter.
        String apiTokenParam = (token != null) ? token.toString() : "";
        builder.appendQueryParameter("apijwttoken", apiTokenParam);
        url = builder.build().toString();

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response)
            {
                Log.d(TAG, response);
                PaymentResponse paymentResponse = parsePaymentResponse(response);

                // Status -1 with a null kSession matches neither branch that calls back, so the
                // callback hears nothing; for example status -1 with no kSession gives no
                // fetchKSession and no errorKSession.
                if (paymentResponse != null && paymentResponse.status == -1)
                {
                    if (paymentResponse.kSession != null && callback != null)
                    {
                        Log.d(TAG, "Sending Callback");
                        // The entry id is passed back so the receiver can tell which entry this
                        // session belongs to when several requests are in flight.
                        callback.fetchKSession(paymentResponse.kSession, entry_id);
                    }
                } else {
                    if (callback != null)
                    {
                        callback.errorKSession("Error getting Ksession");
                    }
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
                if (callback != null)
                {
                    callback.errorKSession("Error getting Ksession");
                }
            }
        });

        // A 3000 ms timeout with the library's default retry count and backoff multiplier; the
        // same policy is used for the session and entitlement requests.
        strReq.setRetryPolicy(new DefaultRetryPolicy(3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        OkHttpAdapter.INSTANCE.enqueueRequest(strReq);
    }

    public void storeIdToken(String idToken)
    {
        Log.d(TAG, "storeIdToken");

        SharedPreferences prefs = context.getSharedPreferences(loginPreferences,  Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // commit writes synchronously; when idToken is null the editor commits with no change,
        // leaving any older ID token in place.
        if (idToken != null)
        {
            editor.putString(UZ_COGNITO_ID_TOKEN, idToken);
        }

        editor.commit();
    }

    public void storeRefreshToken(String refreshToken)
    {
        Log.d(TAG, "storeRefreshToken");

        SharedPreferences prefs = context.getSharedPreferences(loginPreferences,  Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (refreshToken != null)
        {
            editor.putString(UZ_COGNITO_REFRESH_TOKEN, refreshToken);
        }

        editor.commit();
    }

    public void storeAccessToken(String accessToken)
    {
        Log.d(TAG, "storeAccessToken");

        SharedPreferences prefs = context.getSharedPreferences(loginPreferences,  Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (accessToken != null)
        {
            editor.putString(UZ_COGNITO_ACCESS_TOKEN, accessToken);
        }

        editor.commit();
    }

    /**
     * Returns null if no token is available.
     */
    @Override
    public String getAccessToken()  {
        SharedPreferences prefs = context.getSharedPreferences(loginPreferences,  Context.MODE_PRIVATE);
        // The access token is returned as stored, with no expiry or audience check.
        return prefs.getString(UZ_COGNITO_ACCESS_TOKEN, null);
    }

    @Override
    public String getRefreshToken()  {
        SharedPreferences prefs = context.getSharedPreferences(loginPreferences,  Context.MODE_PRIVATE);
        // Read from the same key that refreshToken sends, so a value stored here is what the next
        // refresh will use.
        return prefs.getString(UZ_COGNITO_REFRESH_TOKEN, null);
    }



    /**
     * Returns null if no valid token is available.
     */
    @Override
    public JWT getValidatedToken()  {
        Log.d(TAG, "getValidatedToken");

        SharedPreferences prefs = context.getSharedPreferences(loginPreferences,  Context.MODE_PRIVATE);
        String idToken = prefs.getString(UZ_COGNITO_ID_TOKEN, null);

        if (idToken != null)
        {
            Log.d(TAG, "TOKEN AVAILABLE");

            // Only the ID token is validated here; the access token is never decoded in this
            // class.
            JWT jwt = new JWT(idToken);

            // Check if not already expired
            Date currentDate = new Date();
            Date expiryDate = jwt.getClaim("exp").asDate();
            String audience = jwt.getClaim("aud").asString();

            // Comparing with after means a token is still accepted at the exact expiry instant;
            // with exp 12:00:00 and now 12:00:00, after is false and the token passes on to the
            // audience check.
            if (!currentDate.after(expiryDate))
            {
                Log.d(TAG, "NOT EXPIRED");
                // The audience must equal the client id exactly; a token for any other client
                // falls through to the null return just like an expired one.
                String clientId = context.getString(R.string.cognito_app_client_id);
                // Check if audience matches
                if (audience.equals(clientId))
                {
                    Log.d(TAG, "AUD MATCH");
                    return jwt;
                }
            } else {
                Log.d(TAG, "EXPIRED TOKEN");
                // token has expired

            }



        }

        // Null covers three cases: nothing stored, expired, or wrong audience; callers cannot tell
        // them apart.
        return null;
    }


    public void getCustomerSession(JWT jwt)
    {
        Log.d(TAG, "getCustomerSession");

        String url;

        Uri.Builder builder = new Uri.Builder();
        // The validated token is sent as a query parameter; the response must wrap the session in
        // a "CurrentCustomerSession" object.
        builder.encodedPath(context.getString(R.string.stream_entitlement_url));
        builder.appendQueryParameter("apijwttoken", jwt.toString());
        url = builder.build().toString();

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response)
            {
                Log.d(TAG, response);
                try
                {
                    JSONObject jObject = new JSONObject(response);
                    // getJSONObject throws JSONException when the key is missing, which lands in
                    // the catch below, so the entitlement chain never starts and no entitlement
                    // broadcast is sent.
                    JSONObject customerSessionObj = jObject.getJSONObject("CurrentCustomerSession");
                    Gson responseObj = new Gson();
                    currentCustomerSession = responseObj.fromJson(customerSessionObj.toString(), CurrentCustomerSession.class);
                    // Entitlement checks start with type 0 (video); the session field is set
                    // before them, so it is available when the final broadcast arrives.
                    getEntitlements(jwt, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure stops the chain here: entitlement flags stay as they were and
                // no broadcast is sent.
                Log.e(TAG, error.toString());
            }
        });

        strReq.setRetryPolicy(new DefaultRetryPolicy(3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        OkHttpAdapter.INSTANCE.enqueueRequest(strReq);
    }

    public void getEntitlements(JWT jwt, int entitlementType)
    {
        Log.d(TAG, "getEntitlements");

        String url;
        // A null token makes the call do nothing, with no request and no broadcast.
        if (jwt != null)
        {
            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath(context.getString(R.string.stream_ksession_url));

            // make two requests one for video, then one for audio
            if (entitlementType == 0)
            {
                // Any type other than 0 selects the audio entry, so the chain's second call with 1
                // checks audio.
                builder.appendQueryParameter("entryid", context.getString(R.string.samg_live_video_entry_id));
            } else {
                builder.appendQueryParameter("entryid", context.getString(R.string.samg_live_audio_entry_id));
            }

            builder.appendQueryParameter("apijwttoken", jwt.toString());
            url = builder.build().toString();

            StringRequest strReq = new StringRequest(Request.Method.GET,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response)
                {
                    PaymentResponse paymentResponse = parsePaymentResponse(response);

                    // Flags are only ever set to true in this class, so a value set by an earlier
                    // run stays true even if a later check fails.
                    if (paymentResponse != null && paymentResponse.status == -1 && paymentResponse.kSession != null)
                    {
                        if (entitlementType == 0)
                        {
                            userHasVideoEntitlements = true;
                        } else {
                            userHasAudioEntitlements = true;
                        }
                    }

                    // Sequence: type 0 response triggers the type 1 request, and the type 1
                    // response ends the chain, whether or not either entitlement was found.
                    if (entitlementType == 0)
                    {
                        // next request is audio
                        getEntitlements(jwt, 1);
                    } else {
                        // final request is audio, send broadcast...
                        Intent intent = new Intent("entitlements-successful");
                        // Sent only after both responses arrive; an error on either request means
                        // listeners never receive this broadcast.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, error.toString());
                }
            });

            // Each of the two entitlement requests gets its own retry policy, so timeouts are
            // counted per request rather than across the chain.
            strReq.setRetryPolicy(new DefaultRetryPolicy(3000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding request to request queue
            OkHttpAdapter.INSTANCE.enqueueRequest(strReq);
        }
    }

}
