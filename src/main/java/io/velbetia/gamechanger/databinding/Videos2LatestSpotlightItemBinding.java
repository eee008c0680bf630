/*
 * Holds typed references to the nine child views of a spotlight item, such as its text labels,
 * image and thumbnail card, under a LinearLayout root. inflate creates the layout and passes the
 * root to bind. bind searches below the root for each ID in turn and builds the holder only when
 * all nine are found. Otherwise it throws a NullPointerException naming the first missing view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2LatestSpotlightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView closedCaptions;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView lock;

  @NonNull
  public final CardView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  private Videos2LatestSpotlightItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView category, @NonNull AppCompatTextView closedCaptions,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView duration, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView lock, @NonNull CardView thumbnail, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.category = category;
    this.closedCaptions = closedCaptions;
    this.date = date;
    this.description = description;
    this.duration = duration;
    this.image = image;
    this.lock = lock;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestSpotlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestSpotlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. With attachToParent true, parent must be non-null
    // because it receives the view through addView.
    View root = inflater.inflate(R.layout.videos2_latest_spotlight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestSpotlightItemBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in alphabetical field order. On the first null, id keeps that view's
    // ID, and the later lookups are skipped.
    missingId: {
      id = R.id.category;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.closed_captions;
      AppCompatTextView closedCaptions = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptions == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      // An image is expected to be an AppCompatImageView here, and the lookup's generic type
      // determines the type assigned to the field.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatTextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // The thumbnail is a CardView child, separate from the LinearLayout root.
      CardView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this layout's root must be a LinearLayout.
      return new Videos2LatestSpotlightItemBinding((LinearLayout) rootView, category,
          closedCaptions, date, description, duration, image, lock, thumbnail, title);
    }
    // The exception message carries the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
