/*
 * Resets a password in two steps on one screen, showing one container at a time. The email step
 * calls CognitoAuth.forgotPasswordInBackground. The ResetCodeSent callback then swaps in the code
 * container, where setPassword checks the fields and calls resetPassword. The result comes back
 * through the listener methods, which may run off the UI thread. The listener is removed in
 * onDestroy.
 */
package io.velbetia.gamechanger.auth.cognito_native;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.AuthCognitoForgottenPasswordActivityBinding;

/**
 * Cognito password reset in two steps: the email asks CognitoAuth for a reset code, then the
 * emailed code and the new password (typed twice) complete the reset.
 */
public class CognitoForgottenPasswordActivity extends AppCompatActivity implements CognitoAuth.ForgottenPasswordListener {

    private AuthCognitoForgottenPasswordActivityBinding binding;
    private CognitoAuth cognitoAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AuthCognitoForgottenPasswordActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AuthMethod authMethod = LoginManager.INSTANCE.getAuthMethod(this);
        // If the build's method is not CognitoAuth, cognitoAuth stays null and both buttons do
        // nothing.
        if (authMethod instanceof CognitoAuth) {
            cognitoAuth = (CognitoAuth) authMethod;
            cognitoAuth.setForgottenPasswordListener(this);
        }

        // The code step stays hidden until ResetCodeSent arrives.
        binding.enterCodeContainer.setVisibility(View.GONE);
        binding.toolbarBack.setOnClickListener(v -> onBackPressed());
        binding.continueButton.setOnClickListener(v -> requestResetCode());
        binding.setPasswordButton.setOnClickListener(v -> setPassword());
    }

    private void requestResetCode() {
        String email = String.valueOf(binding.emailValue.getText()).trim();
        if (!email.isEmpty() && cognitoAuth != null) {
            // Copying the email into the second step means the user does not type it again; the
            // field can still be edited before submitting.
            binding.email2Value.setText(email);
            cognitoAuth.forgotPasswordInBackground(email);
        }
    }

    private void setPassword() {
        String email = String.valueOf(binding.email2Value.getText()).trim();
        String code = String.valueOf(binding.codeValue.getText()).trim();
        // The passwords are not trimmed, so leading or trailing spaces are part of both the
        // password and the match check.
        String password = String.valueOf(binding.newPasswordValue.getText());
        String repeat = String.valueOf(binding.repeatNewPasswordValue.getText());
        binding.email2Error.setVisibility(email.isEmpty() ? View.VISIBLE : View.GONE);
        binding.codeError.setVisibility(code.isEmpty() ? View.VISIBLE : View.GONE);
        binding.newPasswordError.setVisibility(password.isEmpty() ? View.VISIBLE : View.GONE);
        // Two empty passwords count as matching, so only newPasswordError shows in that case.
        binding.repeatNewPasswordError.setVisibility(password.equals(repeat) ? View.GONE : View.VISIBLE);
        // All four error labels are updated before this check, so every bad field is flagged at
        // once, not one per tap.
        if (email.isEmpty() || code.isEmpty() || password.isEmpty() || !password.equals(repeat) || cognitoAuth == null) {
            return;
        }
        // The spinner stays visible until PasswordResetFailed or PasswordResetSuccess hides it.
        binding.progressContainer.setVisibility(View.VISIBLE);
        cognitoAuth.resetPassword(email, code, password);
    }

    @Override
    public void ResetCodeSent() {
        // The listener calls may come from CognitoAuth's background work, so the view changes are
        // posted to the UI thread.
        runOnUiThread(() -> {
            binding.enterEmailContainer.setVisibility(View.GONE);
            binding.enterCodeContainer.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void PasswordResetFailed() {
        runOnUiThread(() -> {
            binding.progressContainer.setVisibility(View.GONE);
            Toast.makeText(this, "Password reset failed", Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void PasswordResetSuccess() {
        runOnUiThread(() -> {
            binding.progressContainer.setVisibility(View.GONE);
            Toast.makeText(this, "Password reset", Toast.LENGTH_LONG).show();
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        if (cognitoAuth != null) {
            // The auth method lives on after this screen, so the listener is removed; otherwise a
            // late callback would reach a destroyed activity.
            cognitoAuth.setForgottenPasswordListener(null);
        }
        super.onDestroy();
    }
}
