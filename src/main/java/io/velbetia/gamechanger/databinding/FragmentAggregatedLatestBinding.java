/*
 * Binds the views of the fragment_aggregated_latest layout into one object whose final fields hold
 * each required child, so callers reach them without repeated lookups. The static inflate methods
 * build the view tree from that layout and pass its root to bind. bind finds each child by id,
 * wraps three included sub-layouts in their own binding classes, and either returns the filled
 * object or throws naming the first id it could not find. The fields never change after
 * construction, and getRoot returns the LinearLayout that bind was given.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;

public final class FragmentAggregatedLatestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView latestRecycler;

  @NonNull
  public final SwipeRefreshLayout latestSwipeRefresh;

  /**
   * Holds a binding for the view found under live_events_header rather than the view itself, so
   * that sub-layout's children are reached through this nested object.
   */
  @NonNull
  public final Videos2AggregatedLiveNowBinding liveEventsHeader;

  @NonNull
  public final Videos2LiveCalendarEventsHeaderBinding liveEventsHeaderCollapsed;

  @NonNull
  public final Toolbar liveEventsToolbar;

  /**
   * Despite its name this is a nested binding, built from the view with id toolbar, not the
   * Toolbar widget; the widget is liveEventsToolbar.
   */
  @NonNull
  public final LatestHeaderBinding toolbar;

  private FragmentAggregatedLatestBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView latestRecycler,
      @NonNull SwipeRefreshLayout latestSwipeRefresh,
      @NonNull Videos2AggregatedLiveNowBinding liveEventsHeader,
      @NonNull Videos2LiveCalendarEventsHeaderBinding liveEventsHeaderCollapsed,
      @NonNull Toolbar liveEventsToolbar, @NonNull LatestHeaderBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.latestRecycler = latestRecycler;
    this.latestSwipeRefresh = latestSwipeRefresh;
    this.liveEventsHeader = liveEventsHeader;
    this.liveEventsHeaderCollapsed = liveEventsHeaderCollapsed;
    this.liveEventsToolbar = liveEventsToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent until it is added to one.
   */
  @NonNull
  public static FragmentAggregatedLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAggregatedLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when a parent is passed: the parent only supplies layout
    // params here. With attach set to true, the inflater would return the parent, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_aggregated_latest, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in a fixed order, and the first missing one ends the search, so later ids
   * are never checked and only that one is reported. The root itself must be a LinearLayout, or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentAggregatedLatestBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed.
      // For example, if appbar is found but collapsing_toolbar is not, id holds
      // R.id.collapsing_toolbar and the message names that resource.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.latest_recycler;
      RecyclerView latestRecycler = ViewBindings.findChildViewById(rootView, id);
      if (latestRecycler == null) {
        break missingId;
      }

      id = R.id.latest_swipe_refresh;
      SwipeRefreshLayout latestSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (latestSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.live_events_header;
      // Found as a plain View because it is the root of an included layout; only after the null
      // check is it handed to that layout's binding.
      View liveEventsHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveEventsHeader == null) {
        break missingId;
      }
      Videos2AggregatedLiveNowBinding binding_liveEventsHeader = Videos2AggregatedLiveNowBinding.bind(liveEventsHeader);

      id = R.id.live_events_header_collapsed;
      View liveEventsHeaderCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (liveEventsHeaderCollapsed == null) {
        break missingId;
      }
      Videos2LiveCalendarEventsHeaderBinding binding_liveEventsHeaderCollapsed = Videos2LiveCalendarEventsHeaderBinding.bind(liveEventsHeaderCollapsed);

      id = R.id.live_events_toolbar;
      Toolbar liveEventsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveEventsToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LatestHeaderBinding binding_toolbar = LatestHeaderBinding.bind(toolbar);

      // Reached only when every lookup returned non-null, so every view passed to the constructor
      // is present.
      return new FragmentAggregatedLatestBinding((LinearLayout) rootView, appbar,
          collapsingToolbar, coordinator, latestRecycler, latestSwipeRefresh,
          binding_liveEventsHeader, binding_liveEventsHeaderCollapsed, liveEventsToolbar,
          binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
