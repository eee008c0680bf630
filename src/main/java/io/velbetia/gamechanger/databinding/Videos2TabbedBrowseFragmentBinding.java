/*
 * Binds the tabbed browse layout: a top container with logo, search field and icons; a tab strip;
 * a ViewPager2; a blur view; and a bottom container, all under a RelativeLayout root. inflate
 * creates the tree and passes it to bind. bind checks ten required children in a fixed order and
 * throws on the first one missing. The binding only holds references; wiring tabs to the pager or
 * configuring the blur is left to callers.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurView;

import io.velbetia.gamechanger.R;

public final class Videos2TabbedBrowseFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The BlurView from the blurview library; it is only referenced here and is set up by whoever
   * uses this binding.
   */
  @NonNull
  public final BlurView blur;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final AppCompatImageButton filterIcon;

  /**
   * Returned as a ViewPager2 so callers can attach an adapter and pair it with tablayout.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final AppCompatImageView tvLogo;

  private Videos2TabbedBrowseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurView blur, @NonNull RelativeLayout bottomContainer,
      @NonNull AppCompatImageButton filterIcon, @NonNull ViewPager2 pager,
      @NonNull LinearLayout searchContainer, @NonNull AppCompatImageView searchIcon,
      @NonNull SearchView searchView, @NonNull TabLayout tablayout,
      @NonNull LinearLayout topContainer, @NonNull AppCompatImageView tvLogo) {
    this.rootView = rootView;
    this.blur = blur;
    this.bottomContainer = bottomContainer;
    this.filterIcon = filterIcon;
    this.pager = pager;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.tablayout = tablayout;
    this.topContainer = topContainer;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2TabbedBrowseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2TabbedBrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The view is attached below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.videos2_tabbed_browse_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2TabbedBrowseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a failure exits with the id that was missing.
    missingId: {
      // The order is blur, bottom container, filter icon, pager, search container, search icon,
      // search view, tablayout, top container, logo. If the first seven are present and
      // search_view is absent, the message names search_view, and the later views are never looked
      // up.
      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      AppCompatImageButton filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Typed as the AppCompat SearchView, so the layout must use that class; a framework
      // SearchView under this id would fail the cast in the lookup.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null. The root is cast to
      // RelativeLayout, and any other root throws ClassCastException.
      return new Videos2TabbedBrowseFragmentBinding((RelativeLayout) rootView, blur, bottomContainer,
          filterIcon, pager, searchContainer, searchIcon, searchView, tablayout, topContainer,
          tvLogo);
    }
    // The failing id is turned into its package:type/entry name, so the exception points at the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
