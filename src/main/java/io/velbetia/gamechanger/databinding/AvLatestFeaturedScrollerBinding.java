/*
 * Wraps the featured-scroller layout and exposes its horizontal-list RecyclerView as a typed
 * field. Inflating goes through bind, which finds the recycler under the root, fails with a
 * named-id exception if it is missing, and pairs it with the root.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvLatestFeaturedScrollerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView featuredRecycler;

  private AvLatestFeaturedScrollerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView featuredRecycler) {
    this.rootView = rootView;
    this.featuredRecycler = featuredRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLatestFeaturedScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLatestFeaturedScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching through the inflater keeps the returned view
    // equal to the layout's root. The parent still provides layout parameters.
    View root = inflater.inflate(R.layout.av_latest_featured_scroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLatestFeaturedScrollerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.featured_recycler;
      RecyclerView featuredRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featuredRecycler == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout with no check, so a layout with a different top-level
      // view fails here with a ClassCastException.
      return new AvLatestFeaturedScrollerBinding((RelativeLayout) rootView, featuredRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
