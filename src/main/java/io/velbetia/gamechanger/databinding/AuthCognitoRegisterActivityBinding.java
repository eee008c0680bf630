/*
 * Binds the registration layout by its root alone, a ConstraintLayout, so bind performs no child
 * lookups and can never report a missing view.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class AuthCognitoRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AuthCognitoRegisterActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCognitoRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCognitoRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_cognito_register_activity, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCognitoRegisterActivityBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so null is rejected here by hand; the cast below
    // then requires a ConstraintLayout root or throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AuthCognitoRegisterActivityBinding((ConstraintLayout) rootView);
  }
}
