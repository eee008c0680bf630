/*
 * Shows the registration page full screen by creating a WebView in code and giving it to the
 * shared SSO helper. The helper loads the page and handles the tokens. The title and URL come from
 * the launching intent.
 */
package io.velbetia.gamechanger.auth.cognito_native;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import io.velbetia.gamechanger.auth.uz_cognito.CognitoSSOActivity;
import io.velbetia.gamechanger.databinding.AuthCognitoRegisterActivityBinding;

/**
 * Registration on the Cognito SSO page (extra SSO_URL), shown full screen in a WebView with the
 * same token hand-back as CognitoSSOActivity.
 */
public class CognitoRegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthCognitoRegisterActivityBinding binding = AuthCognitoRegisterActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If the intent has no SCREEN_TITLE extra, the title is set to null.
        setTitle(getIntent().getStringExtra("SCREEN_TITLE"));

        WebView webView = new WebView(this);
        // The WebView is built in code and fills the root layout, so the layout file needs no
        // WebView of its own.
        binding.getRoot().addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CognitoSSOActivity.showSSOPage(this, webView, getIntent().getStringExtra("SSO_URL"));
    }
}
