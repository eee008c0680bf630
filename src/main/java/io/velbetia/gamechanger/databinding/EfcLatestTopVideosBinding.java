/*
 * Binds a LinearLayout section holding a title label, a view-all button and a RecyclerView,
 * exposing each as a field. inflate builds efc_latest_top_videos and hands the root to bind, which
 * resolves the three children in order and throws a NullPointerException naming the first one
 * absent. The root is reachable both through getRoot and through videoHorizontalContainer, which
 * refer to the same object.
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

public final class EfcLatestTopVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView videoCategoryRecycler;

  @NonNull
  public final AppCompatTextView videoCategoryTitle;

  @NonNull
  public final AppCompatButton videoCategoryViewAll;

  @NonNull
  public final LinearLayout videoHorizontalContainer;

  private EfcLatestTopVideosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView videoCategoryRecycler,
      @NonNull AppCompatTextView videoCategoryTitle,
      @NonNull AppCompatButton videoCategoryViewAll,
      @NonNull LinearLayout videoHorizontalContainer) {
    this.rootView = rootView;
    this.videoCategoryRecycler = videoCategoryRecycler;
    this.videoCategoryTitle = videoCategoryTitle;
    this.videoCategoryViewAll = videoCategoryViewAll;
    this.videoHorizontalContainer = videoHorizontalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestTopVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestTopVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.efc_latest_top_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestTopVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_category_recycler;
      // Only the reference is captured here; no adapter or layout manager is set, so the caller
      // must supply both after binding.
      RecyclerView videoCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.video_category_title;
      AppCompatTextView videoCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoCategoryTitle == null) {
        break missingId;
      }

      id = R.id.video_category_view_all;
      AppCompatButton videoCategoryViewAll = ViewBindings.findChildViewById(rootView, id);
      if (videoCategoryViewAll == null) {
        break missingId;
      }

      // The container is the root itself: findChildViewById searches only the root's descendants,
      // so the root's own id could not be found by lookup and is taken by cast instead, which
      // throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

      return new EfcLatestTopVideosBinding((LinearLayout) rootView, videoCategoryRecycler,
          videoCategoryTitle, videoCategoryViewAll, videoHorizontalContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
