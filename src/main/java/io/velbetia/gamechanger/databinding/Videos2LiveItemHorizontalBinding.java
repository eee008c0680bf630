/*
 * Binds the videos2_live_item_horizontal layout: a LinearLayout root with five text views and one
 * image view. inflate builds the tree and passes it to bind, which resolves the six children by id
 * in order and throws on the first absent one. Instances come only from bind after every lookup
 * succeeds, so each field is set once and is never null.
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

public final class Videos2LiveItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView availability;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView liveTag;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so the only route to a binding runs through the null checks in bind.
   */
  private Videos2LiveItemHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView availability, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView liveTag, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.availability = availability;
    this.date = date;
    this.liveTag = liveTag;
    this.thumbnail = thumbnail;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the layout root. Attaching happens below,
    // and only when asked for.
    View root = inflater.inflate(R.layout.videos2_live_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveItemHorizontalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup runs only if the previous views were found. id tracks the current view, so a
    // break leaves it on the first missing one. For example, if live_tag is absent, the message
    // names live_tag, and thumbnail, time and title are not searched.
    missingId: {
      id = R.id.availability;
      AppCompatTextView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.live_tag;
      AppCompatTextView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // After all six lookups pass, this cast still throws ClassCastException for a root that is
      // not a LinearLayout.
      return new Videos2LiveItemHorizontalBinding((LinearLayout) rootView, availability, date,
          liveTag, thumbnail, time, title);
    }
    // The resource name has the package:id/entry form of the id current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
