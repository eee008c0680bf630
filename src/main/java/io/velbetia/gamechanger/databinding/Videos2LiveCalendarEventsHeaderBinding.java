/*
 * Holds typed references for the calendar events header, a LinearLayout root containing a title.
 * bind uses the root itself as the container and finds the title by ID. If the title is missing,
 * it throws a NullPointerException naming it.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2LiveCalendarEventsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView title;

  private Videos2LiveCalendarEventsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveCalendarEventsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveCalendarEventsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. The view is added to parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.videos2_live_calendar_events_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveCalendarEventsHeaderBinding bind(@NonNull View rootView) {
    // The container is the root itself, cast before the lookup. A root that is not a LinearLayout
    // therefore throws a ClassCastException before the title is checked.
    LinearLayout container = (LinearLayout) rootView;

    int viewId;
    missingId: {
      // The title is the only required child, so it is the only ID the error can report.
      viewId = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, viewId);
      if (title == null) {
        break missingId;
      }

      return new Videos2LiveCalendarEventsHeaderBinding((LinearLayout) rootView, container, title);
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
