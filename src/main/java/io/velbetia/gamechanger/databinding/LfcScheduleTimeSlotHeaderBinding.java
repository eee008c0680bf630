/*
 * Wraps the time-slot header layout and exposes its arrow image and title text under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up both
 * children by ID, returns the binding when they exist and throws NullPointerException naming the
 * first one missing.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.lfc_schedule_time_slot_header.
 */
public final class LfcScheduleTimeSlotHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView title;

  private LfcScheduleTimeSlotHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfcScheduleTimeSlotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the header root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfcScheduleTimeSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent's layout params apply. The optional addView follows, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lfc_schedule_time_slot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfcScheduleTimeSlotHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error. id is
    // set before each lookup, so it always names the view that failed.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arrow and title both exist at this point. A root that is not a LinearLayout throws
      // ClassCastException.
      return new LfcScheduleTimeSlotHeaderBinding((LinearLayout) rootView, arrow, title);
    }
    // The resource name in the message identifies the missing view, for example the arrow ID if
    // that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
