/*
 * Binds the fragment_commentary layout, holding its RecyclerView and SwipeRefreshLayout children
 * under a LinearLayout root. inflate creates the tree and hands its root to bind, which looks both
 * children up in order and returns the binding or throws naming the first missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FragmentCommentaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentaryRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCommentaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commentaryRecycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.commentaryRecycler = commentaryRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root; any parent only provides layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_commentary, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentaryBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      // The recycler is checked first, so if both children are missing the exception names
      // commentary_recycler, not swipe_refresh.
      id = R.id.commentary_recycler;
      RecyclerView commentaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentaryRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast is the only check on the root's type; anything but a LinearLayout throws
      // ClassCastException here, after both lookups passed.
      return new FragmentCommentaryBinding((LinearLayout) rootView, commentaryRecycler,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
