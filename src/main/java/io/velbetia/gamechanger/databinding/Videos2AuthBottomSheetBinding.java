/*
 * Holds typed references to the views of the videos2_auth_bottom_sheet layout: a LinearLayout root
 * with a close button, a frame for a fragment, login and register buttons and a logo image.
 * Callers start from inflate, which builds the layout and hands the root to bind. bind looks up
 * each child by id and either returns a binding with every field filled or throws. The fields are
 * final, so an instance keeps referring to the single view tree it was bound to.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2AuthBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final AppCompatImageView tvLogo;

  private Videos2AuthBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull FrameLayout fragmentFrame,
      @NonNull AppCompatButton loginButton, @NonNull AppCompatButton registerButton,
      @NonNull AppCompatImageView tvLogo) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fragmentFrame = fragmentFrame;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2AuthBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2AuthBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false even when attaching, so it returns the
    // layout's own root rather than the parent; the root is added by hand below. The parent is
    // still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.videos2_auth_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2AuthBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the missing
    // view for the error message below. Lookups run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragment_frame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other kind of view
      // throws ClassCastException here.
      return new Videos2AuthBottomSheetBinding((LinearLayout) rootView, closeButton, fragmentFrame,
          loginButton, registerButton, tvLogo);
    }
    // Turns the numeric id into its resource name, so a missing register button produces a message
    // naming register_button rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
