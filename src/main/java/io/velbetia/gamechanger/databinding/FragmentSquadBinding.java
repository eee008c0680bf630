/*
 * Binds fragment_squad to typed fields: a RelativeLayout root holding a player RecyclerView, an
 * empty-state LinearLayout and a SwipeRefreshLayout. inflate creates the tree from the layout and
 * can add it to a parent before delegating to bind. bind finds each child by id and stops at the
 * first one that is absent; otherwise it builds the binding, whose fields are final.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.fragment_squad.
 */
public final class FragmentSquadBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView playersRecycler;

  @NonNull
  public final LinearLayout squadEmptyContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSquadBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView playersRecycler, @NonNull LinearLayout squadEmptyContainer,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.playersRecycler = playersRecycler;
    this.squadEmptyContainer = squadEmptyContainer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because adding is done explicitly below. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_squad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: players_recycler, then squad_empty_container, then swipe_refresh.
    // If both the recycler and the swipe view were absent, the exception names players_recycler,
    // because the block exits at the first null.
    missingId: {
      id = R.id.players_recycler;
      RecyclerView playersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playersRecycler == null) {
        break missingId;
      }

      id = R.id.squad_empty_container;
      LinearLayout squadEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (squadEmptyContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new FragmentSquadBinding((RelativeLayout) rootView, playersRecycler,
          squadEmptyContainer, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception, with the message built above, rather than as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
