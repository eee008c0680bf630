/*
 * Signs the user in with email and password and reports success to the caller. The login button
 * checks both fields, shows the spinner and calls performUserLogin. CognitoAuth answers through
 * LoginSuccess or LoginFailed, and both post their changes to the UI thread. This screen registers
 * itself as the login listener in onCreate and removes itself in onDestroy.
 */
package io.velbetia.gamechanger.auth.cognito_native;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.AuthCognitoLoginActivityBinding;

/**
 * Email and password sign-in against the Cognito user pool through CognitoAuth.performUserLogin.
 * CognitoAuth stores the session's tokens; this screen then returns RESULT_OK, and the caller
 * initialises the auth method.
 */
public class CognitoLoginActivity extends AppCompatActivity implements CognitoAuth.LoginListener {

    private AuthCognitoLoginActivityBinding binding;
    private AuthMethod authMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AuthCognitoLoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Kept as the general type because the register and forgotten-password buttons need only
        // the base methods, which work for any login method.
        authMethod = LoginManager.INSTANCE.getAuthMethod(this);
        if (authMethod instanceof CognitoAuth) {
            ((CognitoAuth) authMethod).setLoginListener(this);
        }

        binding.toolbarBack.setOnClickListener(v -> onBackPressed());
        binding.loginButton.setOnClickListener(v -> login());
        // 1089 asks the caller to show this login screen again once registration is done.
        binding.registerButton.setOnClickListener(v -> authMethod.showRegistrationUI(this, 1089));
        binding.forgottenPasswordButton.setOnClickListener(v -> authMethod.showForgottenPasswordUI(this));
    }

    private void login() {
        String email = String.valueOf(binding.emailValue.getText()).trim();
        String password = String.valueOf(binding.passwordValue.getText());
        // Sign-in is attempted only for a CognitoAuth build; otherwise the tap does nothing.
        if (email.isEmpty() || password.isEmpty() || !(authMethod instanceof CognitoAuth)) {
            return;
        }
        binding.progressContainer.setVisibility(View.VISIBLE);
        ((CognitoAuth) authMethod).performUserLogin(email, password);
    }

    @Override
    public void LoginSuccess() {
        runOnUiThread(() -> {
            binding.progressContainer.setVisibility(View.GONE);
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    public void LoginFailed(Exception exception) {
        runOnUiThread(() -> {
            binding.progressContainer.setVisibility(View.GONE);
            // The exception's own message is shown when it has one; otherwise the fixed text is.
            Toast.makeText(this, exception != null && exception.getLocalizedMessage() != null
                    ? exception.getLocalizedMessage() : "Sign-in failed", Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish call, from success or from the back button, leaves with the same slide-out
        // animation.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    protected void onDestroy() {
        // The auth method lives on after this screen, so the listener is removed when it is
        // destroyed.
        if (authMethod instanceof CognitoAuth) {
            ((CognitoAuth) authMethod).setLoginListener(null);
        }
        super.onDestroy();
    }
}
