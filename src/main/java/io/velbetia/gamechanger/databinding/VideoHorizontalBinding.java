/*
 * Wraps a horizontal video row: a LinearLayout root containing a RecyclerView and a title. inflate
 * builds the layout and bind resolves the two children, throwing on the first missing one. The
 * container field is the root itself. It has the same shape as VideoFeaturedHorizontalBinding
 * minus the view-all button.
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

public final class VideoHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(), taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout videoHorizontalContainer;

  @NonNull
  public final RecyclerView videoHorizontalRecycler;

  @NonNull
  public final AppCompatTextView videoHorizontalTitle;

  private VideoHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoHorizontalContainer,
      @NonNull RecyclerView videoHorizontalRecycler,
      @NonNull AppCompatTextView videoHorizontalTitle) {
    this.rootView = rootView;
    this.videoHorizontalContainer = videoHorizontalContainer;
    this.videoHorizontalRecycler = videoHorizontalRecycler;
    this.videoHorizontalTitle = videoHorizontalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the following step. That
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.video_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root, so it needs no search. A root of another type throws
      // ClassCastException here.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

      // id is set before each search so a break leaves it naming the missing view. A layout with
      // no recycler stops here and the title is never checked.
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

      return new VideoHorizontalBinding((LinearLayout) rootView, videoHorizontalContainer,
          videoHorizontalRecycler, videoHorizontalTitle);
    }
    // Produces the readable resource name, such as one ending in id/video_horizontal_title, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
