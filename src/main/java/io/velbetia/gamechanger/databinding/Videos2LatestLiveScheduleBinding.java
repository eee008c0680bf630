/*
 * Binds a schedule section layout that has an allButton, a RecyclerView and a title, plus a
 * container that is the root LinearLayout itself. bind looks up the button, the list and the title
 * by id in that order and throws with the name of the first missing one. inflate passes the
 * inflated root to bind, so both entry points behave the same way.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.velbetia.gamechanger.R;

public final class Videos2LatestLiveScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialButton found by id, and the first view bind checks.
   */
  @NonNull
  public final MaterialButton allButton;

  /**
   * This is the same object as rootView, not a nested child, so its children are the whole layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView title;

  private Videos2LatestLiveScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allButton, @NonNull LinearLayout container,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.container = container;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so that inflate returns the root that bind expects; with true it would
    // return the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.videos2_latest_live_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestLiveScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.all_button;
      MaterialButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      // The root is reused with no lookup and no id recorded. A root that is not a LinearLayout
      // throws ClassCastException here, before recycler is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new Videos2LatestLiveScheduleBinding((LinearLayout) rootView, allButton, container,
          recycler, title);
    }
    // For example, if recycler is missing, allButton was found and container needed no lookup, so
    // the message names the recycler id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
