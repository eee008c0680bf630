/*
 * Signs users in and out against an AWS Cognito user pool, and handles sign-up, sign-up
 * confirmation and password reset. It keeps the ID, access and refresh tokens in the inherited
 * loginPreferences file, and treats a stored ID token whose exp claim is still in the future as a
 * live login. initialise either announces the login at once or asks refreshToken for a new
 * session. Both paths then call getCustomerSession, which chains into getEntitlements for a video
 * entry and then an audio entry before sending "entitlements-successful". Sign-in passes the
 * password through the userPassword field to authenticationHandler, and results reach callers only
 * through the LoginListener and ForgottenPasswordListener set by the two setters at the end.
 */
package io.velbetia.gamechanger.auth.cognito_native;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import com.amazonaws.regions.Regions;
import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandler;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;
import com.brivolix.paymentsdk.models.PaymentResponse;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.uz_cognito.CognitoSSOActivity;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.CognitoTokens;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.StringRequest;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every user getter here answers from the stored ID token while it is unexpired, and otherwise
 * returns the AuthMethod result, so a signed-out user gets the base-class value rather than null
 * from this class.
 */
public class CognitoAuth extends AuthMethod {
    private static final String TAG = "CognitoAuth";

    /**
     * The sign-up toasts use this field, while every other method uses the inherited context; both
     * hold the same object passed to the constructor.
     */
    private Context appContext;
    private String poolID;
    private String clientID;
    private String clientSecret;
    private Regions awsRegion;
    private CognitoUserAttributes userAttributes;
    private CognitoUserPool userPool;
    private CognitoUser cognitoUser;
    /**
     * performUserLogin sets this before starting the session request, and authenticationHandler
     * reads it when the SDK asks for credentials, so it must be set first.
     */
    private String userPassword;
    /**
     * These three keys are the only link between the store methods and getValidatedToken,
     * getAccessToken and getRefreshToken; renaming one would strand tokens already saved on the
     * device.
     */
    private static final String UZ_COGNITO_ID_TOKEN = "COGNITO_ID_TOKEN";
    private static final String UZ_COGNITO_REFRESH_TOKEN = "COGNITO_REFRESH_TOKEN";
    private static final String UZ_COGNITO_ACCESS_TOKEN = "UZ_COGNITO_ACCESS_TOKEN";

    /**
     * Both listeners start as null, and every callback checks them, so events that arrive before a
     * setter is called are dropped.
     */
    private LoginListener loginListener;
    private ForgottenPasswordListener forgottenPasswordListener;

    public CognitoAuth(Context applicationContext) {

        super(applicationContext);
        this.appContext = applicationContext;
        this.poolID = appContext.getString(R.string.cognito_pool_id);
        this.clientID = appContext.getString(R.string.cognito_app_client_id);
        // An empty secret resource becomes null so the pool is built for an app client that has no
        // secret; the resource is read twice to do this.
        this.clientSecret = appContext.getString(R.string.cognito_client_secret).isEmpty() ? null : appContext.getString(R.string.cognito_client_secret);
        // The region resource must be an AWS region name that Regions.fromName accepts, such as a
        // value in the form of eu-west-1.
        this.awsRegion = Regions.fromName(appContext.getString(R.string.cognito_aws_region));
        userPool = new CognitoUserPool(applicationContext, poolID, clientID, clientSecret, awsRegion);
        userAttributes = new CognitoUserAttributes();
        // The SDK remembers the last signed-in user for this pool on the device, so logout can
        // sign out a user from an earlier app run.
        cognitoUser = userPool.getCurrentUser();
    }

    @Override
    public void initialise() {

        // A valid stored token skips the network sign-in. Otherwise refreshToken runs, and its
        // success handler sends the same broadcast itself when the stored token was expired.
        JWT idToken = getValidatedToken();
        if (idToken != null) {
            // no need to reauth, login is still valid
            Intent showApp = new Intent("login-successful");
            // The login broadcast goes out before the customer-session request, so screens can
            // open while entitlements are still loading; "entitlements-successful" arrives later.
            LocalBroadcastManager.getInstance(context).sendBroadcast(showApp);

            getCustomerSession(idToken);

        } else {
            // refresh token
            refreshToken();
        }
    }

    @Override
    public boolean isUserLoggedIn() {
        Log.d(TAG,"isUserLoggedIn");
        // Only an unexpired stored ID token counts as logged in here; anything else defers to the
        // base class.
        JWT idToken = getValidatedToken();
        if (idToken != null)
            return true;
        else
            return super.isUserLoggedIn();
    }

    @Override
    public String getUsername() {

        JWT idToken = getValidatedToken();
        if (idToken != null) {
            // For given_name "Ana" and family_name "Lee" this returns "Ana Lee". A missing claim's
            // asString gives null, which Java concatenation turns into the text "null".
            return idToken.getClaim("given_name").asString() + " " + idToken.getClaim("family_name").asString();
        }
        return super.getUsername();
    }

    @Override
    public String getUserID() {

        JWT idToken = getValidatedToken();
        if (idToken != null) {
            // The claim name comes from a string resource, so each build can choose which ID-token
            // field serves as the user ID.
            return idToken.getClaim(context.getString(R.string.cognito_user_id_field)).asString();
        }
        return super.getUserID();
    }


    @Override
    public String getFirstName() {
        JWT idToken = getValidatedToken();
        if (idToken != null) {
            return idToken.getClaim(context.getString(R.string.auth_name_field)).asString();
        }
        return super.getFirstName();
    }


    @Override
    public void showLoginUI(Activity fromActivity, int requestCode) {

        // The base class runs first, then the Cognito login screen opens through launchForResult,
        // so the result returns to fromActivity under requestCode.
        super.showLoginUI(fromActivity,requestCode);
        Intent intent = new Intent(context, CognitoLoginActivity.class);
        launchForResult(fromActivity, intent, requestCode);
        // This is called after the activity starts, so the slide animation applies to that
        // transition.
        fromActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void showRegistrationUI(Activity fromActivity, int requestCode) {

        super.showRegistrationUI(fromActivity,requestCode);
        // When the registration URL resource is blank, nothing beyond the base-class call happens.
        if (hasRegistration()) {
            Intent intent = new Intent(fromActivity, CognitoRegisterActivity.class);
            intent.putExtra("SSO_URL",fromActivity.getString(R.string.cognito_sso_registration_url));
            intent.putExtra("SCREEN_TITLE","Register");
            launchForResult(fromActivity, intent, requestCode);
            fromActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    // Starts the activity for a result, passing the intent through the identity transfer handler when one is available
    private static void launchForResult(Activity fromActivity, Intent intent, int requestCode) {
        try {
            IdentityTransferIntentCallHandler transferHandler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (transferHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                fromActivity.startActivityForResult(intent, requestCode);
            } else {
                // The original and rewritten URIs are read only for the debug log; the "null" text
                // covers intents that carry no data URI.
                Uri originalUri = intent != null ? intent.getData() : null;
                String originalUriString = originalUri != null ? originalUri.toString() : "null";
                Intent transferIntent = transferHandler.handleIntentCall(intent);
                Uri newUri = transferIntent != null ? transferIntent.getData() : null;
                AspectDeclarations.logDebug("Attempting to transfer identity. \nOriginal URI: " + originalUriString
                        + "\nNew URI: " + (newUri != null ? newUri.toString() : "null"));
                fromActivity.startActivityForResult(transferIntent, requestCode);
            }
        } catch (Throwable e) {
            AspectDeclarations.logError(e, "Error transferring identity on Activity#startActivityForResult(Intent, Int)");
            // Any Throwable from the lookup or the rewrite falls back to the unmodified intent, so
            // the screen still opens without the identity transfer.
            fromActivity.startActivityForResult(intent, requestCode);
        }
    }

    // Starts the activity, passing the intent through the identity transfer handler when one is available
    private static void launchActivity(Activity fromActivity, Intent intent) {
        // This follows the same steps as launchForResult but uses startActivity, so the caller
        // gets no result back.
        try {
            IdentityTransferIntentCallHandler transferHandler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (transferHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                fromActivity.startActivity(intent);
            } else {
                Uri originalUri = intent != null ? intent.getData() : null;
                String originalUriString = originalUri != null ? originalUri.toString() : "null";
                Intent transferIntent = transferHandler.handleIntentCall(intent);
                Uri newUri = transferIntent != null ? transferIntent.getData() : null;
                AspectDeclarations.logDebug("Attempting to transfer identity. \nOriginal URI: " + originalUriString
                        + "\nNew URI: " + (newUri != null ? newUri.toString() : "null"));
                fromActivity.startActivity(transferIntent);
            }
        } catch (Throwable e) {
            AspectDeclarations.logError(e, "Error transferring identity on Context#startActivity(Intent)");
            fromActivity.startActivity(intent);
        }
    }

    @Override
    public boolean hasRegistration() {
        // Registration is offered only when the URL resource has some non-whitespace text, and
        // hasProfile applies the same test to the profile URL.
        return !context.getString(R.string.cognito_sso_registration_url).isBlank();
    }

    @Override
    public boolean hasProfile() {
        return !context.getString(R.string.cognito_sso_profile_url).isBlank();
    }

    @Override
    public void showProfileUI(Activity fromActivity) {

        super.showProfileUI(fromActivity);
        // The profile page opens in a Chrome custom tab rather than an in-app activity, and the
        // URL is parsed again on each call.
        ChromeTabLauncher.getInstance(fromActivity).launchChromeTab(Uri.parse(fromActivity.getString(R.string.cognito_sso_profile_url)));
    }

    @Override
    public void showForgottenPasswordUI(Activity fromActivity) {
        super.showForgottenPasswordUI(fromActivity);

        // This boolean resource chooses between the native reset form and the hosted
        // forgotten-password page shown in CognitoSSOActivity.
        if (fromActivity.getResources().getBoolean(R.bool.cognito_forgotten_password_enabled)) {
            Intent intent = new Intent(context, CognitoForgottenPasswordActivity.class);
            launchActivity(fromActivity, intent);
            fromActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        } else {
            Intent intent = new Intent(fromActivity, CognitoSSOActivity.class);
            intent.putExtra("SSO_URL", fromActivity.getString(R.string.cognito_sso_forgotten_password_url));
            intent.putExtra("SCREEN_TITLE", "Forgotten Password");
            // Only the hosted-page branch adds NEW_TASK, so that page starts in a new task while
            // the native form stays in the caller's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchActivity(fromActivity, intent);
            fromActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    /**
     * This asks Cognito to send a reset code. The continuation is not kept; the code is submitted
     * later through resetPassword, which builds a fresh CognitoUser for the same name. onSuccess
     * and onFailure only log, so the listener hears only ResetCodeSent from this step.
     */
    public void forgotPasswordInBackground(String username) {

        Log.d(TAG,"forgotPasswordInBackground: "+username);
        CognitoUser user = userPool.getUser(username);
        user.forgotPasswordInBackground(new ForgotPasswordHandler() {
            @Override
            public void onSuccess() {
                Log.d(TAG,"onSuccess: ");
            }

            @Override
            public void getResetCode(ForgotPasswordContinuation continuation) {
                Log.d(TAG,"getResetCode: ");

                if (forgottenPasswordListener != null) {
                    forgottenPasswordListener.ResetCodeSent();
                }

            }

            @Override
            public void onFailure(Exception exception) {
                Log.d(TAG,"onFailure: ");

            }
        });

    }

    /**
     * forgotPasswordInBackground fires ResetCodeSent, and resetPassword fires the other two
     * methods.
     */
    public interface ForgottenPasswordListener {
        void ResetCodeSent();
        void PasswordResetFailed();
        void PasswordResetSuccess();
    }


    public void resetPassword(String username, String confirmationCode, String newPassword) {

        CognitoUser user = userPool.getUser(username);
        // This sends the emailed code and the new password together; Cognito's success or failure
        // maps straight onto PasswordResetSuccess or PasswordResetFailed.
        user.confirmPasswordInBackground(confirmationCode, newPassword, new ForgotPasswordHandler() {
            @Override
            public void onSuccess() {
                // Password successfully reset
                Log.d(TAG,"onSuccess: ");
                if (forgottenPasswordListener != null) {
                    forgottenPasswordListener.PasswordResetSuccess();
                }
            }

            @Override
            public void getResetCode(ForgotPasswordContinuation continuation) {
                Log.d(TAG,"getResetCode: ");
            }

            @Override
            public void onFailure(Exception exception) {
                Log.d(TAG,"onFailure: ");
                if (forgottenPasswordListener != null) {
                    forgottenPasswordListener.PasswordResetFailed();
                }
            }
        });

    }


    @Override
    public void logout() {
        // The base logout and the "logout-successful" broadcast come first, then the inherited
        // details are cleared and the SDK's cached session for the current user is signed out.
        super.logout();
        Intent loggedOut = new Intent("logout-successful");
        LocalBroadcastManager.getInstance(context).sendBroadcast(loggedOut);

        clearUserDetails();
        // cognitoUser is replaced by each performUserLogin, so this signs out whichever user last
        // signed in, or the user the pool remembered at construction.
        if (cognitoUser != null)
            cognitoUser.signOut();
    }


    SignUpHandler signUpCallback = new SignUpHandler() {
        @Override
        public void onSuccess(CognitoUser cognitoUser, SignUpResult signUpResult) {
            // Sign-up was successful
            Log.d(TAG, "Sign-up success");
            Toast.makeText(appContext, "Sign-up success", Toast.LENGTH_LONG).show();
            // Boolean.TRUE.equals also copes with a null confirmation flag. A TRUE value means the
            // pool confirmed the user without a code, so the second toast follows the success
            // toast.
            if (Boolean.TRUE.equals(signUpResult.getUserConfirmed())) {
                // The user has already been confirmed
                Toast.makeText(appContext, "Error: User Confirmed before", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Exception exception) {
            // Sign-up failed
            Toast.makeText(appContext, "Sign-up failed", Toast.LENGTH_LONG).show();
            Log.d(TAG, "Sign-up failed: " + exception);
        }
    };

    /**
     * A successful confirmation shows a toast, and a failed one does nothing, so the user gets no
     * message when a code is rejected.
     */
    GenericHandler confirmationCallback = new GenericHandler() {
        @Override
        public void onSuccess() {
            Toast.makeText(appContext, "User Confirmed", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onFailure(Exception exception) {

        }
    };

    public void signUpInBackground(String username, String password ) {

        // All attributes gathered by addAttribute go with the request, and because userAttributes
        // persists for the life of this object, attributes from earlier calls are sent again;
        // validation data is null.
        userPool.signUpInBackground(username, password, userAttributes, null, signUpCallback);
    }

    public void confirmUser(String username, String confirmationCode) {

        CognitoUser user = userPool.getUser(username);
        // With forceAliasCreation set to false, Cognito fails the confirmation if the email or
        // phone alias already belongs to another user, rather than moving the alias to this one.
        boolean forceAliasCreation = false;
        user.confirmSignUpInBackground(confirmationCode, forceAliasCreation, confirmationCallback);
    }


     /**
      * Attributes must be added before signUpInBackground, since the sign-up request reads
      * userAttributes when it starts.
      */
     public void addAttribute(String name, String value) {

         userAttributes.addAttribute(name, value);
     }




    public interface LoginListener {
        void LoginSuccess();
        void LoginFailed(Exception exception);
    }


    /**
     * The password is stored before the session request starts, because the SDK calls back into
     * authenticationHandler.getAuthenticationDetails, which reads it. Replacing cognitoUser means
     * logout later signs out this user.
     */
    public void performUserLogin(String username, String password) {

        userPassword = password;
        cognitoUser = userPool.getUser(username);
        cognitoUser.getSessionInBackground(authenticationHandler);
    }

    public void storeTokens(CognitoTokens tokens) {


        // Each store call commits on its own, and a null token leaves the earlier stored value in
        // place rather than removing it.
        storeIdToken(tokens.getIdToken());
        storeAccessToken(tokens.getAccessToken());
        storeRefreshToken(tokens.getRefreshToken());
    }

    public void storeIdToken(String token) {
        Log.d(TAG,"storeIdToken");
        SharedPreferences savedLoginDetailsPrefs = context.getSharedPreferences(loginPreferences, context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = savedLoginDetailsPrefs.edit();

        // A null token skips the put, so the previous token stays stored; the commit still runs
        // and writes nothing new.
        if (token != null)
            prefEditor.putString(UZ_COGNITO_ID_TOKEN, token);

        // commit writes synchronously and its boolean result is ignored, so a getValidatedToken
        // right after this sees the new value.
        prefEditor.commit();
    }

    public void storeRefreshToken(String token) {
        Log.d(TAG,"storeRefreshToken");
        SharedPreferences savedLoginDetailsPrefs = context.getSharedPreferences(loginPreferences, context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = savedLoginDetailsPrefs.edit();

        if (token != null)
            prefEditor.putString(UZ_COGNITO_REFRESH_TOKEN, token);

        prefEditor.commit();
    }

    public void storeAccessToken(String token) {
        Log.d(TAG,"storeAccessToken");
        SharedPreferences savedLoginDetailsPrefs = context.getSharedPreferences(loginPreferences, context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = savedLoginDetailsPrefs.edit();

        if (token != null)
            prefEditor.putString(UZ_COGNITO_ACCESS_TOKEN, token);

        prefEditor.commit();
    }

    @Override
    public String getAccessToken() {

        SharedPreferences savedLoginDetailsPrefs = context.getSharedPreferences(loginPreferences, context.MODE_PRIVATE);
        // This returns the raw stored string without checking expiry, or null if no access token
        // was ever stored.
        return savedLoginDetailsPrefs.getString(UZ_COGNITO_ACCESS_TOKEN,null);
    }

    @Override
    public String getRefreshToken() {

        SharedPreferences savedLoginDetailsPrefs = context.getSharedPreferences(loginPreferences, context.MODE_PRIVATE);
        return savedLoginDetailsPrefs.getString(UZ_COGNITO_REFRESH_TOKEN,null);
    }


    @Override
    public JWT getValidatedToken() {
        // Here "validated" means only that the exp claim lies in the future. A token with exp
        // 10:00 is returned at 09:59, and null is returned at 10:01.
        Log.d(TAG,"getValidatedToken");
        JWT idToken = null;
        SharedPreferences savedLoginDetailsPrefs = context.getSharedPreferences(loginPreferences, context.MODE_PRIVATE);
        String idTokenString = savedLoginDetailsPrefs.getString(UZ_COGNITO_ID_TOKEN,null);
        Log.d(TAG,"idToken present: "+(idTokenString != null));
        if (idTokenString != null) {
            Log.d(TAG,"TOKEN AVAILABLE");
            // The JWT constructor decodes the stored string locally; no network call happens on
            // this path.
            idToken = new JWT(idTokenString);

            Date expired = idToken.getClaim("exp").asDate();
            boolean isExpired = new Date().after(expired);
            if (!isExpired) {
                Log.d(TAG,"NOT EXPIRED");
                return idToken;
            } else {
                Log.d(TAG,"EXPIRED TOKEN");
            }
        }

        return null;
    }


    /**
     * This does nothing when the entitlement URL resource is empty, so the entitlement chain and
     * its broadcast never start.
     */
    public void getCustomerSession(JWT idToken) {
        Log.d(TAG,"getCustomerSession");

        String entitlementUri = context.getString(R.string.stream_entitlement_url);
        if (!entitlementUri.isEmpty()) {
            Uri.Builder builder = new Uri.Builder();
            // encodedPath keeps the configured URL as written, and the query parameter is then
            // appended; JWT.toString gives the raw token string.
            builder.encodedPath(entitlementUri);
            builder.appendQueryParameter("apijwttoken",idToken.toString());

            String url = builder.build().toString();
            Log.d(TAG,url);

            StringRequest strReq = new StringRequest(Request.Method.GET,
                    url, response -> {

                Log.d(TAG,response);


                try {
                    // The response must be a JSON object with a CurrentCustomerSession member. A
                    // parse failure is logged and stops the chain before getEntitlements, so
                    // "entitlements-successful" is not sent.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("CurrentCustomerSession");
                    currentCustomerSession = new Gson().fromJson(jsonObject.toString(), CurrentCustomerSession.class);
                    // The count of 0 starts the two-step chain with the video entry.
                    getEntitlements(idToken, 0);
                } catch (JsonSyntaxException | JSONException e) {
                    Log.e(TAG, "error parsing: " + response, e);
                }

            }, error -> {
                Log.e(TAG, error.toString());
            });

            // Each attempt waits up to 3000 ms, with the library's default retry count and backoff
            // multiplier.
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    3000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            OkHttpAdapter.INSTANCE.enqueueRequest(strReq);
        }
    }


    /**
     * count picks the entry: 0 checks the video entry and then calls itself with 1; any other
     * value checks the audio entry and ends by broadcasting. A null token or empty URL ends the
     * chain silently, and a network error only logs, so no broadcast is sent.
     */
    public void getEntitlements(JWT idToken, int count) {
        Log.d(TAG,"getEntitlements");

        String ksessionUri = context.getString(R.string.stream_ksession_url);
        if (idToken != null && !ksessionUri.isEmpty()) {
            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath(ksessionUri);
            if (count == 0)
                builder.appendQueryParameter("entryid",context.getString(R.string.samg_live_video_entry_id));
            else
                builder.appendQueryParameter("entryid",context.getString(R.string.samg_live_audio_entry_id));
            builder.appendQueryParameter("apijwttoken",idToken.toString());

            String url = builder.build().toString();
            Log.d(TAG,url);

            StringRequest strReq = new StringRequest(Request.Method.GET,
                    url, response -> {
                // If the response body is empty or not JSON, it counts as not entitled.
                PaymentResponse paymentResponse = parsePaymentResponse(response);
                // A status of -1 with a kSession present is the only case treated as entitled, the
                // same test getKSession uses. The flags are only ever set true here, so an earlier
                // true value survives a later denial.
                if (paymentResponse != null && paymentResponse.status == -1 && paymentResponse.kSession != null)
                {
                    if (count == 0)
                        userHasVideoEntitlements = true;
                    else
                        userHasAudioEntitlements = true;
                }

                // Example trace: getCustomerSession calls getEntitlements(token, 0), the video
                // reply leads to getEntitlements(token, 1), and the audio reply sends
                // "entitlements-successful".
                if(count == 0)
                    getEntitlements(idToken, 1);
                else {
                    Intent entitlementsSuccess = new Intent("entitlements-successful");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(entitlementsSuccess);
                }
            }, error -> Log.e(TAG, error.toString()));

            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    3000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            OkHttpAdapter.INSTANCE.enqueueRequest(strReq);
        }
    }


    /**
     * Sign-in callback used by performUserLogin.
     */
    AuthenticationHandler authenticationHandler = new AuthenticationHandler() {
        // The challenge and MFA callbacks only log and never continue, so a pool that needs either
        // leaves the sign-in waiting without any call to loginListener.
        @Override
        public void authenticationChallenge(ChallengeContinuation continuation) {

            Log.d(TAG,"authenticationChallenge: ");
        }

        @Override
        public void onSuccess(CognitoUserSession session, CognitoDevice device) {

            Log.d(TAG,"onSuccess: ");
            // The tokens are saved before LoginSuccess fires, so a listener can read them at once
            // through getValidatedToken or getAccessToken.
            storeIdToken(session.getIdToken().getJWTToken());
            storeAccessToken(session.getAccessToken().getJWTToken());
            storeRefreshToken(session.getRefreshToken().getToken());

            if (loginListener != null) {
                loginListener.LoginSuccess();
            }
        }

        @Override
        public void getAuthenticationDetails(AuthenticationContinuation continuation, String userId) {
            // The API needs user sign-in credentials to continue
            Log.d(TAG,"getAuthenticationDetails: ");
            // userId comes from the SDK and the password from userPassword; validation data is
            // null.
            AuthenticationDetails authenticationDetails = new AuthenticationDetails(userId, userPassword, null);

            // Pass the user sign-in credentials to the continuation
            continuation.setAuthenticationDetails(authenticationDetails);

            // Allow the sign-in to continue
            continuation.continueTask();
        }

        @Override
        public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
            Log.d(TAG,"getMFACode: ");
        }

        @Override
        public void onFailure(Exception exception) {

            // The exception is wrapped only to log a stack trace, and the listener receives the
            // original.
            Log.e(TAG, "Login failure", new Exception(exception));
            if (loginListener != null) {
                loginListener.LoginFailed(exception);
            }
        }
    };


    @Override
    public void refreshToken() {
        Log.d(TAG,"refreshToken:1");

        // This asks the pool for its current user again rather than using cognitoUser. The SDK
        // returns a cached valid session or uses the stored refresh token; if it needs
        // credentials, getAuthenticationDetails here only logs, so no session or broadcast
        // follows.
        if (userPool != null && userPool.getCurrentUser() != null) {
            Log.d(TAG,"refreshToken:2 ");
            userPool.getCurrentUser().getSessionInBackground(new AuthenticationHandler() {
                @Override
                public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {

                    Log.d(TAG,"refreshToken onSuccess: ");
                    // A refresh that brings back an expired login, as initialise asks for, announces
                    // it as the valid-token path does; refreshing a login still valid stays quiet.
                    boolean loginExpired = getValidatedToken() == null;
                    storeIdToken(userSession.getIdToken().getJWTToken());
                    storeAccessToken(userSession.getAccessToken().getJWTToken());
                    storeRefreshToken(userSession.getRefreshToken().getToken());
                    if (loginExpired) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("login-successful"));
                        // The token is rebuilt from the same string just saved, so the entitlement
                        // chain uses the refreshed token.
                        getCustomerSession(new JWT(userSession.getIdToken().getJWTToken()));
                    }
                }

                @Override
                public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String userId) {
                    Log.d(TAG,"refreshToken getAuthenticationDetails: ");
                }

                @Override
                public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
                    Log.d(TAG,"refreshToken getMFACode: ");
                }

                @Override
                public void authenticationChallenge(ChallengeContinuation continuation) {
                    Log.d(TAG,"refreshToken authenticationChallenge: ");
                }

                @Override
                public void onFailure(Exception exception) {

                    Log.d(TAG,"refreshToken onFailure: ");
                }
            });
        }
    }


    @Override
    public void getKSession(String entryId) {
        Log.d(TAG,"getKSession: "+entryId);

        // Unlike getEntitlements, this runs even with no valid token; the apijwttoken parameter is
        // then empty, and the URL resource is not checked for emptiness.
        JWT idToken = getValidatedToken();

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(context.getString(R.string.stream_ksession_url));
        builder.appendQueryParameter("entryid",entryId);
        builder.appendQueryParameter("apijwttoken",idToken != null ? idToken.toString() : "");

        String url = builder.build().toString();
        Log.d(TAG,url);


        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, response -> {
            Log.d(TAG,response);
            PaymentResponse paymentResponse = parsePaymentResponse(response);
            // A reply that does not parse, or any status other than -1, goes to errorKSession. A
            // status of -1 with a null kSession reaches neither callback, and a network error only
            // logs.
            if (paymentResponse == null || paymentResponse.status != -1) {
                if (callback != null) {
                    callback.errorKSession("Error getting Ksession");
                }
            } else {
                if (paymentResponse.kSession != null) {
                    if (callback != null) {
                        Log.d(TAG,"Sending Callback");
                        callback.fetchKSession(paymentResponse.kSession, entryId);
                    }
                }
            }
        }, error -> Log.e(TAG, error.toString()));

        strReq.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        OkHttpAdapter.INSTANCE.enqueueRequest(strReq);

    }

    /**
     * Each setter replaces the previous listener, so only one listener of each kind receives
     * events.
     */
    public void setForgottenPasswordListener(ForgottenPasswordListener listener) { forgottenPasswordListener = listener; }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

}
