/*
 * Binds the video fragment layout and exposes a SwipeRefreshLayout and a video-tab RecyclerView
 * under a RelativeLayout root. inflate builds the tree without attaching it, adds it to the parent
 * when asked, and delegates to bind. bind resolves both ids in order and throws, naming the first
 * one that cannot be found.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView videoTabRecycler;

  private EfcFragmentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView videoTabRecycler) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.videoTabRecycler = videoTabRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach always false, the inflater returns the layout root, which bind then inspects.
    View root = inflater.inflate(R.layout.efc_fragment_video, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. Attaching happens before bind, so a
      // failed bind leaves the view in place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcFragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // swipe_refresh is checked first, so if both ids are missing, the message names
      // swipe_refresh.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.video_tab_recycler;
      RecyclerView videoTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoTabRecycler == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new EfcFragmentVideoBinding((RelativeLayout) rootView, swipeRefresh,
          videoTabRecycler);
    }
    // Reached only after a break, and id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
