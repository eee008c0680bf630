/*
 * Wraps the fragment_player_vids layout: a NestedScrollView root with a RecyclerView and a
 * progress bar in a RelativeLayout. Unlike the articles and stats bindings, no field other than
 * getRoot exposes the root. bind looks up the three children in order and throws a
 * NullPointerException naming the first absent id; otherwise it returns a fully populated holder.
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

public final class FragmentPlayerVidsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView playersVidRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  private FragmentPlayerVidsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView playersVidRecycler, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.playersVidRecycler = playersVidRecycler;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerVidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a parent, its layout params type is
   * applied to the root without adding it.
   */
  @NonNull
  public static FragmentPlayerVidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_vids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerVidsBinding bind(@NonNull View rootView) {
    int id;
    // Break leaves this block with id still set to the lookup that returned null, which the code
    // after the block turns into the exception message.
    missingId: {
      id = R.id.players_vid_recycler;
      RecyclerView playersVidRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playersVidRecycler == null) {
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

      // The root's type is checked only here, by the cast, after all three lookups; a top view of
      // another class passes the lookups and then throws ClassCastException.
      return new FragmentPlayerVidsBinding((NestedScrollView) rootView, playersVidRecycler,
          progressBar, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
