/*
 * Wraps the latest_video_featured_horizontal layout, whose root is a LinearLayout, exposing its
 * RecyclerView and title text as typed fields. inflate produces the root and passes it to bind,
 * which finds the two children in order and builds the holder only if both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

import io.velbetia.gamechanger.R;

public final class LatestVideoFeaturedHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView videoHorizontalRecycler;

  @NonNull
  public final AppCompatTextView videoHorizontalTitle;

  private LatestVideoFeaturedHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView videoHorizontalRecycler,
      @NonNull AppCompatTextView videoHorizontalTitle) {
    this.rootView = rootView;
    this.videoHorizontalRecycler = videoHorizontalRecycler;
    this.videoHorizontalTitle = videoHorizontalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestVideoFeaturedHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestVideoFeaturedHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root rather than parent. Because the view
    // is added manually, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.latest_video_featured_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestVideoFeaturedHorizontalBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // A failed lookup breaks out to the error code with id set to the view that was missing. For
    // example, a present recycler and an absent title reports video_horizontal_title.
    missingId: {
      id = R.id.video_horizontal_recycler;
      RecyclerView videoHorizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoHorizontalRecycler == null) {
        break missingId;
      }

      id = R.id.video_horizontal_title;
      AppCompatTextView videoHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoHorizontalTitle == null) {
        break missingId;
      }

      // Root cast to LinearLayout after both lookups; another root type throws ClassCastException
      // here.
      return new LatestVideoFeaturedHorizontalBinding((LinearLayout) rootView,
          videoHorizontalRecycler, videoHorizontalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
