/*
 * onCreate binds the layout and hands the WebView to showSSOPage. Its JavaScript bridge passes the
 * page's JSON to storeTokens on the UI thread. storeTokens parses the tokens, gives them to
 * whichever Cognito auth method LoginManager reports, and ends the activity. Any failure along the
 * way is logged and leaves the screen open.
 */
package io.velbetia.gamechanger.auth.uz_cognito;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.auth.cognito_native.CognitoAuth;
import io.velbetia.gamechanger.databinding.ActivitySsoBinding;
import io.velbetia.gamechanger.models.CognitoTokens;

/**
 * Shows a Cognito SSO page (extra SSO_URL, titled by extra SCREEN_TITLE) in a WebView. The page
 * ends a sign-in by calling window.Android.onTokens(json) with the token response (id_token,
 * access_token, refresh_token); the tokens go to the active Cognito auth method and the screen
 * closes with RESULT_OK. Started without a result, it initialises the auth method itself.
 */
public class CognitoSSOActivity extends AppCompatActivity {

    private static final String TAG = "CognitoSSOActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySsoBinding binding = ActivitySsoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing SCREEN_TITLE leaves the title empty.
        binding.ssoTitle.setText(getIntent().getStringExtra("SCREEN_TITLE"));
        binding.toolbarBack.setOnClickListener(v -> onBackPressed());
        showSSOPage(this, binding.ssoWebView, getIntent().getStringExtra("SSO_URL"));
    }

    /**
     * Loads url into webView with the token bridge; also used by CognitoRegisterActivity.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void showSSOPage(Activity activity, WebView webView, String url) {
        // JavaScript must be on for the page's call to window.Android.onTokens to run at all.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onTokens(String json) {
                // Bridge methods are called on a WebView background thread, so the work is posted
                // to the UI thread before it touches the activity.
                activity.runOnUiThread(() -> storeTokens(activity, json));
            }
        }, "Android");
        // With no URL, the bridge is set up but nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private static void storeTokens(Activity activity, String json) {
        CognitoTokens tokens;
        try {
            // A null json string gives null here, which the next check catches.
            tokens = new Gson().fromJson(json, CognitoTokens.class);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "onTokens: unreadable token response", e);
            return;
        }
        // Without an id_token, nothing is stored and the screen stays open.
        if (tokens == null || tokens.getIdToken() == null) {
            Log.w(TAG, "onTokens: no id_token");
            return;
        }
        AuthMethod authMethod = LoginManager.INSTANCE.getAuthMethod(activity);
        // Both Cognito auth methods take the same CognitoTokens. Any other login method leaves the
        // screen open with nothing stored.
        if (authMethod instanceof UZCognitoAuth) {
            ((UZCognitoAuth) authMethod).storeTokens(tokens);
        } else if (authMethod instanceof CognitoAuth) {
            ((CognitoAuth) authMethod).storeTokens(tokens);
        } else {
            Log.w(TAG, "onTokens: the login method is not Cognito");
            return;
        }
        // When opened for a result, initialising is left to the caller. When opened plainly, it
        // happens here before the screen closes.
        if (activity.getCallingActivity() == null) {
            authMethod.initialise();
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
