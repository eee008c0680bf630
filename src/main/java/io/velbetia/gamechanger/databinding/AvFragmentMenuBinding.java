/*
 * Binds the av_fragment_menu layout, whose LinearLayout root must hold six child views with fixed
 * ids. inflate loads the layout, optionally adds it to a parent and hands the root to bind; bind
 * looks each child up and calls the private constructor only once all six are found. Because no
 * other path reaches the constructor, every public field of a returned instance is non-null, and
 * an incomplete layout makes bind throw instead.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvFragmentMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type; bind fills it by casting the view it was given, so
   * a root that is not a LinearLayout fails with ClassCastException, and only after all six
   * children were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatImageButton latestBurgerButton;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarAccount;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private AvFragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull AppCompatImageButton latestBurgerButton, @NonNull RecyclerView menuRecycler,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarAccount,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.latestBurgerButton = latestBurgerButton;
    this.menuRecycler = menuRecycler;
    this.toolbar = toolbar;
    this.toolbarAccount = toolbarAccount;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_* attributes on the layout's root are not turned into layout params, so
   * whoever adds the root later must size it.
   */
  @NonNull
  public static AvFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, while parent still supplies layout params. Attaching is done by hand below, so
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.av_fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Each break leaves id at the lookup that failed; e.g. with both toolbar and toolbar_title
    // absent, the toolbar check runs first and its name is reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.latest_burger_button;
      AppCompatImageButton latestBurgerButton = ViewBindings.findChildViewById(rootView, id);
      if (latestBurgerButton == null) {
        break missingId;
      }

      id = R.id.menu_recycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      return new AvFragmentMenuBinding((LinearLayout) rootView, backButton, latestBurgerButton,
          menuRecycler, toolbar, toolbarAccount, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
