/*
 * Binds the biometric-login layout to its typed views. Both inflate overloads expand the layout
 * and pass it to bind, which finds the login button and the prompt by id. The LinearLayoutCompat
 * root is exposed both by getRoot and as biometricLoginContainer. A missing child ends binding
 * with a NullPointerException naming that child.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AuthBiometricLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton biometricLoginButton;

  @NonNull
  public final LinearLayoutCompat biometricLoginContainer;

  @NonNull
  public final AppCompatTextView prompt;

  private AuthBiometricLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton biometricLoginButton,
      @NonNull LinearLayoutCompat biometricLoginContainer, @NonNull AppCompatTextView prompt) {
    this.rootView = rootView;
    this.biometricLoginButton = biometricLoginButton;
    this.biometricLoginContainer = biometricLoginContainer;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthBiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any parent, and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthBiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back. The explicit addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.auth_biometric_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthBiometricLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The button is looked up first. If both the button and the prompt are missing, only
      // biometric_login_button is named in the exception.
      id = R.id.biometric_login_button;
      AppCompatImageButton biometricLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricLoginButton == null) {
        break missingId;
      }

      // The container is the root itself. The cast throws ClassCastException if the root is
      // another ViewGroup, but this only happens after the button has been found.
      LinearLayoutCompat biometricLoginContainer = (LinearLayoutCompat) rootView;

      id = R.id.prompt;
      // findChildViewById is generic, so the result is cast to AppCompatTextView at this
      // assignment. A plain TextView under this id would fail here with ClassCastException.
      AppCompatTextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as biometricLoginContainer, so the two fields
      // always refer to the same object.
      return new AuthBiometricLoginBinding((LinearLayoutCompat) rootView, biometricLoginButton,
          biometricLoginContainer, prompt);
    }
    // id still names the lookup that failed, because each lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
