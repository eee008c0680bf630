/*
 * Binds the match event row, a LinearLayout root with an icon and two text views for event name
 * and time, to public final fields. The inflate overloads inflate the layout and hand its root to
 * bind. bind resolves the three children in order and, if one is missing, throws and names it
 * rather than return a binding with a null field.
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

public final class MatchCentreEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView matchEventIcon;

  @NonNull
  public final AppCompatTextView matchEventName;

  @NonNull
  public final AppCompatTextView matchEventTime;

  private MatchCentreEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView matchEventIcon, @NonNull AppCompatTextView matchEventName,
      @NonNull AppCompatTextView matchEventTime) {
    this.rootView = rootView;
    this.matchEventIcon = matchEventIcon;
    this.matchEventName = matchEventName;
    this.matchEventTime = matchEventTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, while parent still supplies
    // the root's layout params. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.match_centre_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCentreEventItemBinding bind(@NonNull View rootView) {
    int id;
    // If match_event_name is missing, id is left on it at the break, match_event_time is never
    // searched, and the message names match_event_name.
    missingId: {
      id = R.id.match_event_icon;
      AppCompatImageView matchEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchEventIcon == null) {
        break missingId;
      }

      id = R.id.match_event_name;
      AppCompatTextView matchEventName = ViewBindings.findChildViewById(rootView, id);
      if (matchEventName == null) {
        break missingId;
      }

      id = R.id.match_event_time;
      AppCompatTextView matchEventTime = ViewBindings.findChildViewById(rootView, id);
      if (matchEventTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MatchCentreEventItemBinding((LinearLayout) rootView, matchEventIcon,
          matchEventName, matchEventTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
