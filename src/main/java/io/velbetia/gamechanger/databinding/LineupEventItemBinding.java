/*
 * Wraps the lineup_event_item layout, an icon and a time text inside a LinearLayout. Unlike the
 * other bindings here, eventContainer is not looked up: bind uses the root itself, so
 * eventContainer and getRoot() return the same object. Only event_icon and event_time are required
 * children, and the first missing one triggers an exception naming its ID.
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

public final class LineupEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout eventContainer;

  @NonNull
  public final AppCompatImageView eventIcon;

  @NonNull
  public final AppCompatTextView eventTime;

  private LineupEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventContainer, @NonNull AppCompatImageView eventIcon,
      @NonNull AppCompatTextView eventTime) {
    this.rootView = rootView;
    this.eventContainer = eventContainer;
    this.eventIcon = eventIcon;
    this.eventTime = eventTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineup_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root fails here with
      // ClassCastException rather than a missing-ID message. id is still unassigned, but no break
      // can occur before the next assignment.
      LinearLayout eventContainer = (LinearLayout) rootView;

      id = R.id.event_icon;
      AppCompatImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_time;
      AppCompatTextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      return new LineupEventItemBinding((LinearLayout) rootView, eventContainer, eventIcon,
          eventTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
