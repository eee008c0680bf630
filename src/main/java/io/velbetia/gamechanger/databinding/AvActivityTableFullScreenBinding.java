/*
 * Turns the av_activity_table_full_screen layout into a typed holder with a RelativeLayout root, a
 * SwipeRefreshLayout and a RecyclerView. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up both children by id and throws if either is absent, so a
 * returned holder always has all three references set.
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

public final class AvActivityTableFullScreenBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView tablesRecycler;

  private AvActivityTableFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView tablesRecycler) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.tablesRecycler = tablesRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityTableFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityTableFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters; attaching
    // happens in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.av_activity_table_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityTableFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id just searched, so the message names the first view that
    // was not found.
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tables_recycler;
      RecyclerView tablesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tablesRecycler == null) {
        break missingId;
      }

      return new AvActivityTableFullScreenBinding((RelativeLayout) rootView, swipeRefresh,
          tablesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
