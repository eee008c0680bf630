/*
 * Binds fragment_youtube_list, a RelativeLayout root holding a SwipeRefreshLayout, an AppCompat
 * Toolbar and a RecyclerView, to typed fields. inflate builds the tree from the layout and can
 * attach it to a parent before calling bind. bind resolves swipe_refresh, toolbar and
 * youtube_recycler in that order. It returns a fully populated binding or throws naming the first
 * id it failed to find.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.fragment_youtube_list.
 */
public final class FragmentYoutubeListBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The androidx.appcompat Toolbar. A framework Toolbar under this id fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView youtubeRecycler;

  private FragmentYoutubeListBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull RecyclerView youtubeRecycler) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.youtubeRecycler = youtubeRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. The addView below does the attaching,
    // only when attachToParent is true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_youtube_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If toolbar and youtube_recycler are both missing, the
    // message names toolbar.
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.youtube_recycler;
      RecyclerView youtubeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (youtubeRecycler == null) {
        break missingId;
      }

      // Every lookup succeeded, so no field of the new binding is null.
      return new FragmentYoutubeListBinding((RelativeLayout) rootView, swipeRefresh, toolbar,
          youtubeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with the missing view's resource name rather than returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
