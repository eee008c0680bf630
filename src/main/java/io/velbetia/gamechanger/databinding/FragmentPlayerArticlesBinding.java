/*
 * Wraps the fragment_player_articles layout, whose root is a NestedScrollView holding a
 * RecyclerView and a progress bar inside a RelativeLayout. inflate builds the view tree and hands
 * its top view to bind. bind resolves the three children by id and returns a holder only if all
 * are found; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. The root is exposed twice, through getRoot and through playersArticlesNestedScroll.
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

public final class FragmentPlayerArticlesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView playersArticlesNestedScroll;

  @NonNull
  public final RecyclerView playersArticlesRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  private FragmentPlayerArticlesBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView playersArticlesNestedScroll,
      @NonNull RecyclerView playersArticlesRecycler, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.playersArticlesNestedScroll = playersArticlesNestedScroll;
    this.playersArticlesRecycler = playersArticlesRecycler;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerArticlesBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when the block is left by break it still holds the id
    // that came back null; here that is players_articles_recycler, progressBar or
    // progress_container, checked in that order.
    int id;
    missingId: {
      // No lookup for this one: findChildViewById searches only below rootView, so the root itself
      // is reused. The cast throws ClassCastException if the layout's top view is not a
      // NestedScrollView.
      NestedScrollView playersArticlesNestedScroll = (NestedScrollView) rootView;

      id = R.id.players_articles_recycler;
      RecyclerView playersArticlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playersArticlesRecycler == null) {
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

      return new FragmentPlayerArticlesBinding((NestedScrollView) rootView,
          playersArticlesNestedScroll, playersArticlesRecycler, progressBar, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
