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
 * A view binding class for the layout file R.layout.activity_full_screen_table.
 * <p>
 * It gives type-safe access to the views of that layout.
 */
@SuppressWarnings("unused")
// Suppress warnings related to unused variables in this class
public final class ActivityFullScreenTableBinding implements ViewBinding {
  @NonNull
  // The root view of this binding class, never null.
  private final RelativeLayout rootView;

  @NonNull
  // The SwipeRefreshLayout view for handling pull-to-refresh functionality.
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  // The RecyclerView for displaying tables.
  public final RecyclerView tablesRecycler;

  // Private constructor to set up the binding with the rootView and views
  private ActivityFullScreenTableBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView tablesRecycler) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.tablesRecycler = tablesRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView; // Return the root view for this binding.
  }

  @NonNull
  // Inflate the layout and return an instance of this binding.
  public static ActivityFullScreenTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  // Inflate the layout, attach it to a parent view, and return an instance of
  // this binding.
  public static ActivityFullScreenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the inflater uses parent only
    // for layout params and returns the inflated root itself. The root is then added by hand
    // below, which keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_full_screen_table, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so callers that
    // pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  // Bind the views in the provided layout to this binding class.
  public static ActivityFullScreenTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // Lookups run in a fixed order, and the first view not found sets id. Only that first missing
    // ID is reported, even when several views are absent.
    missingId:
    {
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

      // The cast throws ClassCastException unless the layout root is a RelativeLayout. It runs
      // only after both children were found.
      return new ActivityFullScreenTableBinding((RelativeLayout) rootView, swipeRefresh,
          tablesRecycler);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
