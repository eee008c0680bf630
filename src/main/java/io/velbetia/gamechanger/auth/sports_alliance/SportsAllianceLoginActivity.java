/*
 * Signs in to Sports Alliance with a password grant. It reads the email and password, builds the
 * token URL and the basic-auth header from string resources, and queues a form-encoded POST
 * through OkHttpAdapter. On a parsed reply, SportsAllianceAuth.onSignInSuccess stores the tokens.
 * The register and forgotten-password buttons go through whichever auth method LoginManager holds.
 */
package io.velbetia.gamechanger.auth.sports_alliance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.ActivityBrivolixLoginBinding;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.SportsAllianceResponse;
import io.velbetia.gamechanger.retrofit.AuthFailureError;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.StringRequest;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Email and password sign-in for Sports Alliance. The token request goes to the same endpoint and
 * with the same headers as SportsAllianceAuth.refreshToken, with the password grant. On success
 * the tokens are stored and RESULT_OK goes back to the caller, which initialises the auth method.
 */
public class SportsAllianceLoginActivity extends AppCompatActivity {

    private static final String TAG = "SALoginActivity";

    private ActivityBrivolixLoginBinding binding;
    /**
     * Kept so the click lambdas pass this Activity as the host of the register and
     * forgotten-password screens.
     */
    private Activity mActivity;
    /**
     * The application context is used for string lookups and toasts, so the request callbacks do
     * not rely on this Activity's context.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBrivolixLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = getApplicationContext();
        mActivity = this;

        binding.toolbarBack.setOnClickListener(v -> onBackPressed());
        binding.loginFormLoginButton.setOnClickListener(v -> sendLoginRequest());
        binding.loginFormRegisterButton.setOnClickListener(v ->
                LoginManager.INSTANCE.getAuthMethod(mContext).showRegistrationUI(mActivity, 1089));
        binding.loginFormForgottenPasswordButton.setOnClickListener(v ->
                LoginManager.INSTANCE.getAuthMethod(mContext).showForgottenPasswordUI(mActivity));
    }

    private void sendLoginRequest() {
        // A null field is read as an empty string; neither value is trimmed, so spaces are sent as
        // typed.
        final String email = binding.loginEmailValue.getText() != null ? binding.loginEmailValue.getText().toString() : "";
        final String password = binding.loginPasswordValue.getText() != null ? binding.loginPasswordValue.getText().toString() : "";
        if (email.isEmpty() || password.isEmpty()) {
            return;
        }

        Uri.Builder loginUri = new Uri.Builder();
        // The whole configured URL is set as an encoded path, so the builder adds no scheme or
        // escaping, and build().toString() returns the string unchanged.
        loginUri.encodedPath(mContext.getString(R.string.sports_alliance_authentication_url));
        String credentials = mContext.getString(R.string.sports_alliance_key) + ":" + mContext.getString(R.string.sports_alliance_secret_key);
        // The credentials are key and secret joined by a colon, then Base64-encoded with the
        // prefix "basic ", which is how HTTP basic authentication is formed.
        String basicAuth = "basic " + Base64.getEncoder().encodeToString(credentials.getBytes());
        // The tenant and origin values are read here, and the header override below captures them.
        String tenantKey = mContext.getString(R.string.sports_alliance_tenant_id);
        String origin = mContext.getString(R.string.sports_alliance_origin);

        binding.progressContainer.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.POST, loginUri.build().toString(),
                responseBody -> {
                    // The spinner is hidden before parsing, so it is already hidden whichever
                    // branch runs next.
                    binding.progressContainer.setVisibility(View.GONE);
                    SportsAllianceResponse loginResponse = new Gson().fromJson(responseBody, SportsAllianceResponse.class);
                    AuthMethod authMethod = LoginManager.INSTANCE.getAuthMethod(mContext);
                    // A null parse result, or a build whose method is not SportsAllianceAuth,
                    // leaves the user on this screen with no message.
                    if (loginResponse != null && authMethod instanceof SportsAllianceAuth) {
                        ((SportsAllianceAuth) authMethod).onSignInSuccess(loginResponse);
                        // The intent carries no extras; RESULT_OK alone tells the caller to
                        // initialise the auth method.
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }
                }, error -> {
            Log.d(TAG, "loginError: " + error.getMessage());
            binding.progressContainer.setVisibility(View.GONE);
            Toast.makeText(mContext, "Login Failed", Toast.LENGTH_LONG).show();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                // The same header set that SportsAllianceAuth.refreshToken sends.
                headers.put("Authorization", basicAuth);
                headers.put("Tenant", tenantKey);
                headers.put("Origin", origin);
                return headers;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("username", email);
                params.put("password", password);
                // This is the OAuth 2 password grant, so the username and password are sent as
                // form fields in the body.
                params.put("grant_type", "password");
                return params;
            }

            @Override
            public String getBodyContentType() {
                // This matches the Content-Type header, so the form params go out URL-encoded as
                // UTF-8.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued and runs asynchronously; the listeners above run when it
        // completes.
        OkHttpAdapter.INSTANCE.enqueueRequest(request);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its inflation interceptors apply to every
        // view this screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
