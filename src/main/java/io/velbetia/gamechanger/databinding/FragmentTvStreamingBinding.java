/*
 * Binds fragment_tv_streaming, a RelativeLayout root with a stream RecyclerView and a
 * SwipeRefreshLayout, to two typed fields. inflate creates the tree and passes it to bind. bind
 * finds stream_play_recycler, then swipe_refresh, and builds the binding only when both exist;
 * otherwise it throws.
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

/**
 * View binding for R.layout.fragment_tv_streaming.
 */
public final class FragmentTvStreamingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView streamPlayRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentTvStreamingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView streamPlayRecycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.streamPlayRecycler = streamPlayRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns this layout's own root. The explicit addView below
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tv_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvStreamingBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early through break on the first missing view, so id identifies exactly
    // that view.
    missingId: {
      id = R.id.stream_play_recycler;
      RecyclerView streamPlayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Only reached when both lookups returned views.
      return new FragmentTvStreamingBinding((RelativeLayout) rootView, streamPlayRecycler,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking swipe_refresh, for example, throws with that resource's name appended to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
