/*
 * Binds the views of the efc_fragment_ob_location layout into typed, non-null references. inflate
 * creates the layout root, optionally appends it to a parent, and passes it to bind. bind resolves
 * nine child ids in order and returns the binding, or throws with the name of the first one
 * absent. Callers use the fields for the location step's buttons, containers and toolbar, and
 * getRoot for the view placed on screen.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.velbetia.gamechanger.R;

/**
 * Built only through bind, directly or through inflate; the fields never change after
 * construction.
 */
public final class EfcFragmentObLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView obCompleteAnimationView;

  @NonNull
  public final RelativeLayout obCompleteContainer;

  @NonNull
  public final AppCompatTextView obCompleteTitle;

  @NonNull
  public final LinearLayout obLocationContainer;

  @NonNull
  public final AppCompatButton obLocationContinue;

  @NonNull
  public final AppCompatButton obLocationSkip;

  @NonNull
  public final LinearLayout obNotificationsInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  private EfcFragmentObLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView obCompleteAnimationView,
      @NonNull RelativeLayout obCompleteContainer, @NonNull AppCompatTextView obCompleteTitle,
      @NonNull LinearLayout obLocationContainer, @NonNull AppCompatButton obLocationContinue,
      @NonNull AppCompatButton obLocationSkip, @NonNull LinearLayout obNotificationsInfo,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.obCompleteAnimationView = obCompleteAnimationView;
    this.obCompleteContainer = obCompleteContainer;
    this.obCompleteTitle = obCompleteTitle;
    this.obLocationContainer = obLocationContainer;
    this.obLocationContinue = obLocationContinue;
    this.obLocationSkip = obLocationSkip;
    this.obNotificationsInfo = obNotificationsInfo;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcFragmentObLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentObLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent resolves layout params for it, while attach stays false so the call
    // returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.efc_fragment_ob_location, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is added as its last child
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout inflated from this layout; a missing child throws
   * NullPointerException and a wrong root class throws ClassCastException.
   */
  @NonNull
  public static EfcFragmentObLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check jumps past the return to the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.ob_complete_animation_view;
      LottieAnimationView obCompleteAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteAnimationView == null) {
        break missingId;
      }

      id = R.id.ob_complete_container;
      RelativeLayout obCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteContainer == null) {
        break missingId;
      }

      id = R.id.ob_complete_title;
      AppCompatTextView obCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteTitle == null) {
        break missingId;
      }

      id = R.id.ob_location_container;
      LinearLayout obLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (obLocationContainer == null) {
        break missingId;
      }

      id = R.id.ob_location_continue;
      AppCompatButton obLocationContinue = ViewBindings.findChildViewById(rootView, id);
      if (obLocationContinue == null) {
        break missingId;
      }

      id = R.id.ob_location_skip;
      AppCompatButton obLocationSkip = ViewBindings.findChildViewById(rootView, id);
      if (obLocationSkip == null) {
        break missingId;
      }

      id = R.id.ob_notifications_info;
      LinearLayout obNotificationsInfo = ViewBindings.findChildViewById(rootView, id);
      if (obNotificationsInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Ninth and last lookup; reaching the return means all required views exist with the
      // expected classes.
      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // All references come from the same root, so the binding reflects one inflated tree.
      return new EfcFragmentObLocationBinding((RelativeLayout) rootView, obCompleteAnimationView,
          obCompleteContainer, obCompleteTitle, obLocationContainer, obLocationContinue,
          obLocationSkip, obNotificationsInfo, toolbar, toolbarBack);
    }
    // For example, if ob_location_skip is absent, the message ends with the resource name in the
    // form package:id/ob_location_skip; later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
