/*
 * Exposes a layout rooted in a CoordinatorLayout holding an app bar, a collapsing toolbar, a
 * toolbar, a crest image, a title label, account and burger buttons, a RecyclerView and a
 * SwipeRefreshLayout. inflate always produces an unattached root and passes it to bind. bind
 * checks nine ids in a fixed order and also stores the root itself as coordinatorLayout. It
 * returns an instance only when every lookup succeeded; otherwise it throws with the resource name
 * of the first missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;

public final class AvFragmentLatestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is the same view as rootView, taken by a cast instead of by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageButton latestBurgerButton;

  @NonNull
  public final RecyclerView latestRecycler;

  @NonNull
  public final SwipeRefreshLayout latestSwipeRefresh;

  @NonNull
  public final AppCompatImageButton latestToolbarAccount;

  @NonNull
  public final AppCompatImageView latestToolbarCrest;

  @NonNull
  public final AppCompatTextView latestToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private AvFragmentLatestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageButton latestBurgerButton, @NonNull RecyclerView latestRecycler,
      @NonNull SwipeRefreshLayout latestSwipeRefresh,
      @NonNull AppCompatImageButton latestToolbarAccount,
      @NonNull AppCompatImageView latestToolbarCrest,
      @NonNull AppCompatTextView latestToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.latestBurgerButton = latestBurgerButton;
    this.latestRecycler = latestRecycler;
    this.latestSwipeRefresh = latestSwipeRefresh;
    this.latestToolbarAccount = latestToolbarAccount;
    this.latestToolbarCrest = latestToolbarCrest;
    this.latestToolbarTitle = latestToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root, whatever parent is.
    View root = inflater.inflate(R.layout.av_fragment_latest, parent, false);
    // Attaching dereferences parent, so a non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentLatestBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // Each lookup sets id before searching. This lets the code after the block report the exact
      // view that was missing instead of a generic failure.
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

      // This step does not change id. If appbar and collapsing_toolbar were found, a root that is
      // not a CoordinatorLayout throws ClassCastException here, before the remaining seven ids are
      // checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.latest_burger_button;
      AppCompatImageButton latestBurgerButton = ViewBindings.findChildViewById(rootView, id);
      if (latestBurgerButton == null) {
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

      id = R.id.latest_toolbar_account;
      AppCompatImageButton latestToolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (latestToolbarAccount == null) {
        break missingId;
      }

      id = R.id.latest_toolbar_crest;
      AppCompatImageView latestToolbarCrest = ViewBindings.findChildViewById(rootView, id);
      if (latestToolbarCrest == null) {
        break missingId;
      }

      id = R.id.latest_toolbar_title;
      AppCompatTextView latestToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (latestToolbarTitle == null) {
        break missingId;
      }

      // The toolbar id is checked last. If only it is absent, the eight earlier lookups have
      // already passed and the message names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public
      // coordinatorLayout field.
      return new AvFragmentLatestBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          coordinatorLayout, latestBurgerButton, latestRecycler, latestSwipeRefresh,
          latestToolbarAccount, latestToolbarCrest, latestToolbarTitle, toolbar);
    }
    // Resolves the failing id to a name of the form package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
