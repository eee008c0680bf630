/*
 * Holds typed references to a hero layout made of a background image, a header, a subheader and a
 * nested horizontal list. inflate builds the layout and passes its root to bind. bind looks up
 * each child by id in order and builds the binding only when all of them are found. container is
 * not looked up at all: it is the root view cast to LinearLayoutCompat, so container and getRoot
 * return the same object.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.NestedHorizontalRecyclerView;

public final class Videos2LatestHeroMultipurposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView background;

  /**
   * This is the same object as rootView, so changing its padding or children changes the whole
   * layout.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final NestedHorizontalRecyclerView recycler;

  @NonNull
  public final AppCompatTextView subheader;

  private Videos2LatestHeroMultipurposeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView background, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView header, @NonNull NestedHorizontalRecyclerView recycler,
      @NonNull AppCompatTextView subheader) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.header = header;
    this.recycler = recycler;
    this.subheader = subheader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestHeroMultipurposeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without a parent or layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestHeroMultipurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so that inflate returns the layout root that bind expects; with true it
    // would return the parent. The parent only supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.videos2_latest_hero_multipurpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestHeroMultipurposeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // This step needs no lookup and records no id, because the root is reused as the container.
      // It cannot take the missing-view path, but a root of any other type throws
      // ClassCastException here.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      NestedHorizontalRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subheader;
      AppCompatTextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      return new Videos2LatestHeroMultipurposeBinding((LinearLayoutCompat) rootView, background,
          container, header, recycler, subheader);
    }
    // The id reported is the one where the lookups stopped. For example, if header is missing, id
    // was last set to the header id, and recycler and subheader are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
