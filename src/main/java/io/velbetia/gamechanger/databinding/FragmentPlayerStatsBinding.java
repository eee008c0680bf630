/*
 * Wraps the fragment_player_stats layout: a NestedScrollView root containing a stats RecyclerView
 * and a progress bar inside a RelativeLayout. bind resolves the three children by id in order. It
 * either returns a holder with all of them or throws a NullPointerException naming the first one
 * it could not find. nestedScrollView and getRoot return the same object.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FragmentPlayerStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, assigned from the cast in bind rather than found by id.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView playersStatsRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  private FragmentPlayerStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView playersStatsRecycler,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.playersStatsRecycler = playersStatsRecycler;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerStatsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value is still readable after a break; if
    // players_stats_recycler is present but progressBar is not, the message names progressBar.
    int id;
    missingId: {
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.players_stats_recycler;
      RecyclerView playersStatsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playersStatsRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts apply to one object, so if the first one
      // in bind had failed, it would already have thrown.
      return new FragmentPlayerStatsBinding((NestedScrollView) rootView, nestedScrollView,
          playersStatsRecycler, progressBar, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
