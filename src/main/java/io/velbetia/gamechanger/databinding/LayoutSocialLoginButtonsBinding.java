/*
 * Gives typed access to three RelativeLayout buttons inside the social login layout, whose root is
 * a LinearLayoutCompat. inflate builds the tree and hands its root to bind. bind resolves
 * apple_btn, fb_btn and google_btn in that order and throws on the first one it cannot find.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LayoutSocialLoginButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout appleBtn;

  @NonNull
  public final RelativeLayout fbBtn;

  @NonNull
  public final RelativeLayout googleBtn;

  private LayoutSocialLoginButtonsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout appleBtn, @NonNull RelativeLayout fbBtn,
      @NonNull RelativeLayout googleBtn) {
    this.rootView = rootView;
    this.appleBtn = appleBtn;
    this.fbBtn = fbBtn;
    this.googleBtn = googleBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialLoginButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialLoginButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind needs. A requested
    // attach is done afterwards through parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_social_login_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialLoginButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both fb_btn and google_btn were missing,
      // the message names fb_btn.
      id = R.id.apple_btn;
      RelativeLayout appleBtn = ViewBindings.findChildViewById(rootView, id);
      if (appleBtn == null) {
        break missingId;
      }

      id = R.id.fb_btn;
      RelativeLayout fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.google_btn;
      RelativeLayout googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      // The cast runs last, after all lookups succeed, so a root that is not a LinearLayoutCompat
      // raises ClassCastException here rather than the missing-view error.
      return new LayoutSocialLoginButtonsBinding((LinearLayoutCompat) rootView, appleBtn, fbBtn,
          googleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
