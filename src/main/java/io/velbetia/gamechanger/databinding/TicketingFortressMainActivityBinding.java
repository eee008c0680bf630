/*
 * Binds the ticketing_fortress_main_activity layout, whose FrameLayout root is itself the
 * fragmentFrame, so getRoot and fragmentFrame return the same view.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class TicketingFortressMainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentFrame;

  private TicketingFortressMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentFrame) {
    this.rootView = rootView;
    this.fragmentFrame = fragmentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingFortressMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingFortressMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ticketing_fortress_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingFortressMainActivityBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, not later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The frame is the root itself, not a child found by id, so no id search runs and no
    // missing-view error can occur. A root that is not a FrameLayout throws ClassCastException.
    FrameLayout fragmentFrame = (FrameLayout) rootView;

    return new TicketingFortressMainActivityBinding((FrameLayout) rootView, fragmentFrame);
  }
}
