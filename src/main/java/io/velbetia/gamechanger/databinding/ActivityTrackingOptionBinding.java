/*
 * Wraps the tracking option layout: a title, a description and a SwitchCompat under a toolbar with
 * a back button. inflate builds R.layout.activity_tracking_option and hands the root to bind. bind
 * treats the root itself as activityContainer and looks up the five remaining views in order,
 * throwing with the first missing id. The result holds both rootView and activityContainer, which
 * refer to the same RelativeLayout.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class ActivityTrackingOptionBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed publicly where rootView is private.
   */
  @NonNull public final RelativeLayout activityContainer;

  @NonNull public final Toolbar toolbar;

  @NonNull public final AppCompatImageButton toolbarBack;

  @NonNull public final AppCompatTextView trackingDescription;

  @NonNull public final SwitchCompat trackingSwitch;

  @NonNull public final AppCompatTextView trackingTitle;

  private ActivityTrackingOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView trackingDescription,
      @NonNull SwitchCompat trackingSwitch, @NonNull AppCompatTextView trackingTitle) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.trackingDescription = trackingDescription;
    this.trackingSwitch = trackingSwitch;
    this.trackingTitle = trackingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; parent only supplies layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_tracking_option, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view; for
    // example, if tracking_switch is absent, toolbar, toolbar_back and tracking_description
    // succeed first and the exception then names tracking_switch.
    missingId: {
      // The container is the root view itself, so it is taken by cast instead of a child lookup,
      // which searches only below the root; a root that is not a RelativeLayout throws
      // ClassCastException here, before any id is checked.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tracking_description;
      AppCompatTextView trackingDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackingDescription == null) {
        break missingId;
      }

      id = R.id.tracking_switch;
      SwitchCompat trackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trackingSwitch == null) {
        break missingId;
      }

      id = R.id.tracking_title;
      AppCompatTextView trackingTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackingTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so the two stored
      // references are identical.
      return new ActivityTrackingOptionBinding((RelativeLayout) rootView, activityContainer, toolbar,
          toolbarBack, trackingDescription, trackingSwitch, trackingTitle);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
