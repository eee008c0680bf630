/*
 * Binds fragment_stadium_finder, whose LinearLayout root holds nine views: a back image,
 * directions button, home image, ViewPager2, stadium address and title text, a CustomTabLayout, an
 * account image button and a toolbar title. inflate builds the tree from the layout and passes its
 * root to bind. bind looks up all nine ids in a fixed sequence and returns a binding only when
 * every one resolves; any gap ends the lookups and throws. The tab layout and pager come back as
 * separate fields, and nothing here connects them.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

/**
 * View binding for R.layout.fragment_stadium_finder.
 */
public final class FragmentStadiumFinderBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * A view field, not a getter method, despite the get prefix.
   */
  @NonNull
  public final AppCompatButton getDirectionsBtn;

  @NonNull
  public final AppCompatImageView homeImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatTextView stadiumAddress;

  @NonNull
  public final AppCompatTextView stadiumTitle;

  /**
   * Typed as the app's CustomTabLayout. A view of another class under tab_layout fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final AppCompatImageButton toolbarAccount;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private FragmentStadiumFinderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatButton getDirectionsBtn,
      @NonNull AppCompatImageView homeImage, @NonNull ViewPager2 pager,
      @NonNull AppCompatTextView stadiumAddress, @NonNull AppCompatTextView stadiumTitle,
      @NonNull CustomTabLayout tabLayout, @NonNull AppCompatImageButton toolbarAccount,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.getDirectionsBtn = getDirectionsBtn;
    this.homeImage = homeImage;
    this.pager = pager;
    this.stadiumAddress = stadiumAddress;
    this.stadiumTitle = stadiumTitle;
    this.tabLayout = tabLayout;
    this.toolbarAccount = toolbarAccount;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a parent.
   */
  @NonNull
  public static FragmentStadiumFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStadiumFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is the explicit addView below, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stadium_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStadiumFinderBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported. back_button is tested first and
    // toolbar_title last, so a layout lacking both pager and toolbar_title reports pager.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.get_directions_btn;
      AppCompatButton getDirectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsBtn == null) {
        break missingId;
      }

      id = R.id.home_image;
      AppCompatImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.stadium_address;
      AppCompatTextView stadiumAddress = ViewBindings.findChildViewById(rootView, id);
      if (stadiumAddress == null) {
        break missingId;
      }

      id = R.id.stadium_title;
      AppCompatTextView stadiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (stadiumTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // Reached only after all nine lookups returned non-null, so every field of the new binding
      // is set.
      return new FragmentStadiumFinderBinding((LinearLayout) rootView, backButton, getDirectionsBtn,
          homeImage, pager, stadiumAddress, stadiumTitle, tabLayout, toolbarAccount, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example the name of
    // tab_layout when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
