/*
 * Wraps a horizontal video section: a LinearLayout root holding a RecyclerView, a title and a
 * view-all button. inflate creates the layout and bind resolves the three children by ID, throwing
 * on the first one absent. The container field is the root itself rather than a separate child.
 * Callers fill the recycler and title and attach button handling through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class VideoFeaturedHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as getRoot(), assigned in bind from the root cast.
   */
  @NonNull
  public final LinearLayout videoHorizontalContainer;

  @NonNull
  public final RecyclerView videoHorizontalRecycler;

  @NonNull
  public final AppCompatTextView videoHorizontalTitle;

  @NonNull
  public final AppCompatButton videoHorizontalViewAll;

  private VideoFeaturedHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoHorizontalContainer,
      @NonNull RecyclerView videoHorizontalRecycler,
      @NonNull AppCompatTextView videoHorizontalTitle,
      @NonNull AppCompatButton videoHorizontalViewAll) {
    this.rootView = rootView;
    this.videoHorizontalContainer = videoHorizontalContainer;
    this.videoHorizontalRecycler = videoHorizontalRecycler;
    this.videoHorizontalTitle = videoHorizontalTitle;
    this.videoHorizontalViewAll = videoHorizontalViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeaturedHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeaturedHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the root stays unattached until the next check. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.video_featured_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeaturedHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break reports the child that was not found. For
    // example, a layout lacking the view-all button ends with id equal to
    // R.id.video_horizontal_view_all.
    missingId: {
      // No lookup is needed for the container because it is the root. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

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

      id = R.id.video_horizontal_view_all;
      AppCompatButton videoHorizontalViewAll = ViewBindings.findChildViewById(rootView, id);
      if (videoHorizontalViewAll == null) {
        break missingId;
      }

      return new VideoFeaturedHorizontalBinding((LinearLayout) rootView,
          videoHorizontalContainer, videoHorizontalRecycler, videoHorizontalTitle,
          videoHorizontalViewAll);
    }
    // Converts the ID number to its package:type/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
