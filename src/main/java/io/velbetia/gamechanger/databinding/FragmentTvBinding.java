/*
 * Binds fragment_tv to five typed fields under a LinearLayout root: a CustomTabLayout, a toolbar
 * account image button, a toolbar title, a toolbar logo image and a ViewPager2. inflate produces
 * the view tree from the layout and passes it to bind. bind resolves the ids in the order tabs,
 * toolbar_account, toolbar_title, toolbar_tv_logo, viewpager, and returns a binding only if all
 * five exist. Connecting the tabs to the pager is not done here, so whoever holds this binding
 * must do it.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

/**
 * View binding for R.layout.fragment_tv.
 */
public final class FragmentTvBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own tab widget type. A different widget class under tabs fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final AppCompatImageButton toolbarAccount;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatImageView toolbarTvLogo;

  /**
   * A ViewPager2 despite the shorter name, so the pager API from that library applies.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private FragmentTvBinding(@NonNull LinearLayout rootView, @NonNull CustomTabLayout tabs,
      @NonNull AppCompatImageButton toolbarAccount, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatImageView toolbarTvLogo, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbarAccount = toolbarAccount;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTvLogo = toolbarTvLogo;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. It joins the parent through addView below,
    // and only when attachToParent is true, in which case parent is required.
    View root = inflater.inflate(R.layout.fragment_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup. If toolbar_title and viewpager are both absent,
    // the break after toolbar_title leaves id on toolbar_title, and that is what gets reported.
    missingId: {
      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_account;
      AppCompatImageButton toolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_logo;
      AppCompatImageView toolbarTvLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvLogo == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field is non-null, matching the NonNull annotations.
      return new FragmentTvBinding((LinearLayout) rootView, tabs, toolbarAccount, toolbarTitle,
          toolbarTvLogo, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with its resource name instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
