/*
 * Holds typed references to the views of the player carousel layout. The inflate methods create
 * the layout and hand its root to bind. bind looks up each required child by ID and builds an
 * immutable holder. If any lookup fails, bind throws a NullPointerException that names the missing
 * resource.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.NestedHorizontalRecyclerView;

public final class Videos2LatestPlayerCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat allButton;

  @NonNull
  public final NestedHorizontalRecyclerView recycler;

  @NonNull
  public final AppCompatButton seeAll;

  @NonNull
  public final AppCompatTextView title;

  /**
   * This is the root LinearLayout itself rather than a child, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout videoHorizontalContainer;

  private Videos2LatestPlayerCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat allButton, @NonNull NestedHorizontalRecyclerView recycler,
      @NonNull AppCompatButton seeAll, @NonNull AppCompatTextView title,
      @NonNull LinearLayout videoHorizontalContainer) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.recycler = recycler;
    this.seeAll = seeAll;
    this.title = title;
    this.videoHorizontalContainer = videoHorizontalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestPlayerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestPlayerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // parameters and the view is added by hand below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.videos2_latest_player_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestPlayerCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the view that was
    // not found. Because the checks run in this order, the first missing view is the one reported.
    missingId: {
      id = R.id.all_button;
      LinearLayoutCompat allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      NestedHorizontalRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.see_all;
      AppCompatButton seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is some other type fails here
      // with a ClassCastException.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

      return new Videos2LatestPlayerCarouselBinding((LinearLayout) rootView, allButton, recycler,
          seeAll, title, videoHorizontalContainer);
    }
    // The numeric ID is turned into its resource name so that the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
