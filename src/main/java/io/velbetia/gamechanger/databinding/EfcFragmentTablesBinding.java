/*
 * Binds the tables fragment layout and exposes a SwipeRefreshLayout and a tables RecyclerView
 * under a RelativeLayout root. inflate creates the tree, adds it to the parent only when asked,
 * and passes it to bind. bind resolves both ids in order and throws, naming the first one that is
 * missing.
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

public final class EfcFragmentTablesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView tablesRecycler;

  private EfcFragmentTablesBinding(@NonNull RelativeLayout rootView,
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
  public static EfcFragmentTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the returned view is the layout root. A given parent only
    // supplies layout params unless addView runs below.
    View root = inflater.inflate(R.layout.efc_fragment_tables, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, and the view is attached even if the
      // following bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcFragmentTablesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // swipe_refresh is looked up first, so with both views absent, the message names
      // swipe_refresh.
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

      // The cast requires the bound view to be a RelativeLayout.
      return new EfcFragmentTablesBinding((RelativeLayout) rootView, swipeRefresh, tablesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a returned binding always has both fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
