/*
 * Binds the activity_rewards_four_terms_popup layout, whose root is a LinearLayout, to four typed
 * view fields. inflate builds the tree and defers to bind. bind finds popup_button, popup_text,
 * toolbar and toolbar_close by id in that order and throws on the first one absent; otherwise it
 * passes them to the private constructor.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class ActivityRewardsFourTermsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton popupButton;

  @NonNull
  public final AppCompatTextView popupText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarClose;

  private ActivityRewardsFourTermsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton popupButton, @NonNull AppCompatTextView popupText,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarClose) {
    this.rootView = rootView;
    this.popupButton = popupButton;
    this.popupText = popupText;
    this.toolbar = toolbar;
    this.toolbarClose = toolbarClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsFourTermsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsFourTermsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when requested, is done by addView below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_rewards_four_terms_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsFourTermsPopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: for a tree holding only popup_text and toolbar, the first check already fails, so
    // the message names popup_button even though toolbar_close is missing too.
    missingId: {
      id = R.id.popup_button;
      AppCompatButton popupButton = ViewBindings.findChildViewById(rootView, id);
      if (popupButton == null) {
        break missingId;
      }

      id = R.id.popup_text;
      AppCompatTextView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      AppCompatImageButton toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four views are found; a root of any other
      // type throws ClassCastException here.
      return new ActivityRewardsFourTermsPopupBinding((LinearLayout) rootView, popupButton,
          popupText, toolbar, toolbarClose);
    }
    // Resolves the failing id, which is all that survives the break, to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
