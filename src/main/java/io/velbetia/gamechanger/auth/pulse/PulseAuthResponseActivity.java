/*
 * Completes the login that PulseAuth starts. onCreate parses the redirect, the code is exchanged
 * asynchronously through the token callback, and the updated state is committed before
 * MainActivity is restarted. Every path, failure included, ends in passBackToMain.
 */
package io.velbetia.gamechanger.auth.pulse;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.velbetia.gamechanger.MainActivity;

import java.util.HashMap;
import java.util.Map;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceDiscovery;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

/**
 * Handles the result of the Pulse authorization flow: the authorization code is exchanged for
 * tokens, the resulting authorization state is stored in the login preferences and control is
 * passed back to {@link MainActivity}.
 */
public class PulseAuthResponseActivity extends AppCompatActivity {

    /**
     * Set on both success and failure, so the action alone does not say whether login succeeded.
     */
    public static final String PULSE_AUTH_RESPONSE = "io.velbetia.gamechanger.pulse.HANDLE_AUTHORIZATION_RESPONSE";
    private static final String TAG = "PulseAuthResponse";

    private static final String EXTRA_AUTH_SERVICE_DISCOVERY = "authServiceDiscovery";
    private static final String EXTRA_CLIENT_SECRET = "clientSecret";

    /**
     * Same key that PulseAuth.restoreAuthState reads.
     */
    private static final String AUTH_STATE = "AUTH_STATE";
    private String loginPreferences;

    private AuthorizationService mAuthService;
    private AuthState mAuthState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // Disposed in onDestroy; it must exist before the token request is sent.
        mAuthService = new AuthorizationService(this);

        handleAuthorizationResponse(getIntent());

        // Assigned after the exchange starts; persistAuthState reads it from the asynchronous
        // token callback.
        loginPreferences = getPackageName() + ".login_preferences";
    }

    private void handleAuthorizationResponse(@NonNull Intent intent) {
        Log.d(TAG, "handleAuthorizationResponse");
        // Both are parsed from the launching intent and kept together in a new AuthState, so a
        // failed authorization is recorded as an error in that state.
        AuthorizationResponse response = AuthorizationResponse.fromIntent(getIntent());
        AuthorizationException error = AuthorizationException.fromIntent(getIntent());
        mAuthState = new AuthState(response, error);

        if (response != null) {
            Log.i(TAG, "Handled Authorization Response");
            exchangeAuthorizationCode(response);
        }
        else {
            Log.i(TAG, "Authorization failed: " + error);
            passBackToMain();
        }
    }

    private void exchangeAuthorizationCode(AuthorizationResponse authResponse){
        Log.d(TAG, "exchangeAuthorizationCode");

        Map<String, String> additionalParams = new HashMap<>();
        // When the launching intent carried a secret, it is sent as a client_secret parameter with
        // the code exchange.
        if (getClientSecretFromIntent(getIntent()) != null){
            additionalParams.put("client_secret", getClientSecretFromIntent(getIntent()));
        }
        performTokenRequest(authResponse.createTokenExchangeRequest(additionalParams));
    }

    private void performTokenRequest(TokenRequest request) {
        Log.d(TAG, "performTokenRequest: " + request.toString());
        mAuthService.performTokenRequest(request, new AuthorizationService.TokenResponseCallback() {
            @Override
            public void onTokenRequestCompleted(TokenResponse response, AuthorizationException ex) {
                receivedTokenResponse(response, ex);
            }
        });
    }

    private void receivedTokenResponse(TokenResponse tokenResponse, AuthorizationException authException){
        Log.d(TAG, "Token request complete");
        if (tokenResponse != null) {
            Log.d(TAG, "ID token received");
            // update merges the tokens into the state built from the authorization response, so
            // the stored JSON holds both the code response and the ID token.
            mAuthState.update(tokenResponse, authException);
            persistAuthState(mAuthState);
        } else {
            Log.i(TAG, "Token exchange failed: " + authException);
            passBackToMain();
        }
    }

    private void persistAuthState(@NonNull AuthState authState) {
        Log.d(TAG, "persistAuthState");
        getSharedPreferences(loginPreferences, Context.MODE_PRIVATE)
                .edit()
                .putString(AUTH_STATE, authState.jsonSerializeString())
                .commit();

        passBackToMain();

    }

    private void passBackToMain() {
        Log.d(TAG, "passBackToMain");
        // Starts MainActivity without finishing this activity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(PULSE_AUTH_RESPONSE);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mAuthService.dispose();
    }

    /**
     * Returns null when the extra is absent, so callers can skip the parameter.
     */
    static String getClientSecretFromIntent(@NonNull Intent intent) {
        if (!intent.hasExtra(EXTRA_CLIENT_SECRET)) {
            return null;
        }
        return intent.getStringExtra(EXTRA_CLIENT_SECRET);
    }

    static PendingIntent createPostAuthorizationIntent(
            @NonNull Context context,
            @NonNull AuthorizationRequest request,
            @Nullable AuthorizationServiceDiscovery discoveryDoc,
            @Nullable String clientSecret) {

        Intent intent = new Intent(context, PulseAuthResponseActivity.class);

        if (discoveryDoc != null) {
            intent.putExtra(
                    EXTRA_AUTH_SERVICE_DISCOVERY,
                    discoveryDoc.docJson.toString());
        }

        if (clientSecret != null) {
            intent.putExtra(EXTRA_CLIENT_SECRET, clientSecret);
        }

        // The request's hash code serves as the request code, so different requests do not reuse
        // one PendingIntent; FLAG_MUTABLE lets the sender fill in the response extras when it
        // fires.
        return PendingIntent.getActivity(context, request.hashCode(), intent, PendingIntent.FLAG_MUTABLE);

    }
}
