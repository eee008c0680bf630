/*
 * Binds the five child views of the efc_fragment_ob_login layout into typed, non-null references.
 * inflate creates the layout root, optionally appends it to a parent, then calls bind, which
 * resolves the ids in order and throws naming the first one that is missing. getRoot returns the
 * RelativeLayout that callers place on screen.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcFragmentObLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.anchor passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final AppCompatButton obLoginSkip;

  @NonNull
  public final AppCompatButton onboardingLoginButton;

  @NonNull
  public final AppCompatTextView onboardingLoginMessage;

  @NonNull
  public final AppCompatImageView splashLogo;

  private EfcFragmentObLoginBinding(@NonNull RelativeLayout rootView, @NonNull View anchor,
      @NonNull AppCompatButton obLoginSkip, @NonNull AppCompatButton onboardingLoginButton,
      @NonNull AppCompatTextView onboardingLoginMessage, @NonNull AppCompatImageView splashLogo) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.obLoginSkip = obLoginSkip;
    this.onboardingLoginButton = onboardingLoginButton;
    this.onboardingLoginMessage = onboardingLoginMessage;
    this.splashLogo = splashLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcFragmentObLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentObLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.efc_fragment_ob_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcFragmentObLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null from any of the five lookups breaks here to the throw, leaving id set to the failed
    // one.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.ob_login_skip;
      AppCompatButton obLoginSkip = ViewBindings.findChildViewById(rootView, id);
      if (obLoginSkip == null) {
        break missingId;
      }

      id = R.id.onboarding_login_button;
      AppCompatButton onboardingLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLoginButton == null) {
        break missingId;
      }

      id = R.id.onboarding_login_message;
      AppCompatTextView onboardingLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLoginMessage == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      AppCompatImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast requires the root to be a RelativeLayout.
      return new EfcFragmentObLoginBinding((RelativeLayout) rootView, anchor, obLoginSkip,
          onboardingLoginButton, onboardingLoginMessage, splashLogo);
    }
    // For example, a missing splash_logo yields a message ending in package:id/splash_logo, since
    // it is the last id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
