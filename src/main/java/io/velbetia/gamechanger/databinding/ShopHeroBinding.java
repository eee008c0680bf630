/*
 * Binds the shop_hero layout, a RelativeLayout holding a gradient image, a category image, a
 * category name and a logo, to typed fields. The inflate methods inflate the layout, optionally
 * attach it to a parent, and hand the root to bind. bind resolves the four child ids in a fixed
 * order and throws NullPointerException naming the first id it cannot find. The result exposes the
 * root through getRoot and each child through a public final field.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class ShopHeroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView shopCategoryGradient;

  @NonNull
  public final AppCompatImageView shopCategoryImage;

  @NonNull
  public final AppCompatTextView shopCategoryName;

  @NonNull
  public final AppCompatImageView shopHeroLogo;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ShopHeroBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView shopCategoryGradient,
      @NonNull AppCompatImageView shopCategoryImage, @NonNull AppCompatTextView shopCategoryName,
      @NonNull AppCompatImageView shopHeroLogo) {
    this.rootView = rootView;
    this.shopCategoryGradient = shopCategoryGradient;
    this.shopCategoryImage = shopCategoryImage;
    this.shopCategoryName = shopCategoryName;
    this.shopHeroLogo = shopHeroLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding happens separately, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shop_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHeroBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, for the error message
    int id;
    // Breaking out skips the constructor call and falls through to the error path. The order of
    // the four lookups decides which id is named when several are missing: gradient first, then
    // image, name, and finally logo.
    missingId: {
      id = R.id.shop_category_gradient;
      AppCompatImageView shopCategoryGradient = ViewBindings.findChildViewById(rootView, id);
      if (shopCategoryGradient == null) {
        break missingId;
      }

      id = R.id.shop_category_image;
      AppCompatImageView shopCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (shopCategoryImage == null) {
        break missingId;
      }

      id = R.id.shop_category_name;
      AppCompatTextView shopCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (shopCategoryName == null) {
        break missingId;
      }

      id = R.id.shop_hero_logo;
      AppCompatImageView shopHeroLogo = ViewBindings.findChildViewById(rootView, id);
      if (shopHeroLogo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the passed view is not a RelativeLayout, even
      // if all four children are present.
      return new ShopHeroBinding((RelativeLayout) rootView, shopCategoryGradient, shopCategoryImage,
          shopCategoryName, shopHeroLogo);
    }
    // Runs only after a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
