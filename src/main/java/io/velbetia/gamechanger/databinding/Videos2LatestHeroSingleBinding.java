/*
 * Binds a hero layout whose root is a RelativeLayout and exposes its background image, two
 * LinearLayout sections (a content container and a progress container) and a nested horizontal
 * list. bind resolves the four children in order, stops at the first missing id and throws with
 * that id's resource name. Otherwise it returns a binding whose references are all non-null.
 * inflate produces the root view and hands it to bind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.NestedHorizontalRecyclerView;

public final class Videos2LatestHeroSingleBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type, while container is a separate
   * child found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final NestedHorizontalRecyclerView recycler;

  private Videos2LatestHeroSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView background, @NonNull LinearLayout container,
      @NonNull LinearLayout progressContainer, @NonNull NestedHorizontalRecyclerView recycler) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.progressContainer = progressContainer;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestHeroSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestHeroSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so that the returned view is the layout root rather than the parent. The
    // parent only provides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.videos2_latest_hero_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestHeroSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Unlike the container in the other hero layouts, this one is a child looked up by id, so a
      // layout without it fails at this step.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      NestedHorizontalRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after all
      // four lookups have succeeded.
      return new Videos2LatestHeroSingleBinding((RelativeLayout) rootView, background, container,
          progressContainer, recycler);
    }
    // Only the first missing id is named. For example, with progress_container absent, background
    // and container were found, and recycler is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
