/*
 * Wraps the lfc_tv_tabs_fragment layout. inflate builds the tree, and bind finds the app bar, the
 * CustomTabLayout, the toolbar, the logo image and the ViewPager2 beneath the root and stores them
 * in final fields. All five views are required: bind throws and names the first missing ID, so a
 * binding it returns has every field non-null. The root is expected to be a plain LinearLayout.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public final class LfcTvTabsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the app's CustomTabLayout, so the view at tablayout must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomTabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarLogo;

  @NonNull
  public final ViewPager2 viewpager2;

  private LfcTvTabsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomTabLayout tablayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView toolbarLogo,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfcTvTabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfcTvTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the layout's own root rather than parent. When
    // attachToParent is true, the root is added to parent afterwards and is then bound.
    View root = inflater.inflate(R.layout.lfc_tv_tabs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfcTvTabsFragmentBinding bind(@NonNull View rootView) {
    // Carries the last attempted ID out of the labelled block so the error message can name it.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tablayout;
      CustomTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      AppCompatImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view.
      return new LfcTvTabsFragmentBinding((LinearLayout) rootView, appBarLayout, tablayout, toolbar,
          toolbarLogo, viewpager2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
