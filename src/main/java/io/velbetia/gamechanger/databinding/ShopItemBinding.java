/*
 * Binds the shop_item layout to four fields: a gradient image, a category image, a category name
 * and an inner RelativeLayout container. inflate creates the view tree, detached unless
 * attachToParent is set, then delegates to bind. bind looks up each child id in turn and
 * constructs the holder only if none is missing. Otherwise it throws with that id's resource name.
 * getRoot returns the outer RelativeLayout.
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

public final class ShopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView shopCategoryGradient;

  @NonNull
  public final AppCompatImageView shopCategoryImage;

  @NonNull
  public final AppCompatTextView shopCategoryName;

  @NonNull
  public final RelativeLayout shopItemContainer;

  /**
   * The constructor is private so that every instance has passed bind's null checks.
   */
  private ShopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView shopCategoryGradient,
      @NonNull AppCompatImageView shopCategoryImage, @NonNull AppCompatTextView shopCategoryName,
      @NonNull RelativeLayout shopItemContainer) {
    this.rootView = rootView;
    this.shopCategoryGradient = shopCategoryGradient;
    this.shopCategoryImage = shopCategoryImage;
    this.shopCategoryName = shopCategoryName;
    this.shopItemContainer = shopItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root gets no layout params from one and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A false attachToRoot is always passed, so the inflater returns the layout's own root rather
    // than the parent, which is what bind expects. Attaching, if requested, follows on the next
    // lines.
    View root = inflater.inflate(R.layout.shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, for the error message
    int id;
    // Labeled block: a null lookup jumps past the return to the error code. For example, if only
    // shop_item_container is absent, the first three lookups succeed, id ends as
    // R.id.shop_item_container, and that name appears in the exception.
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

      id = R.id.shop_item_container;
      // The container is found as a descendant by id and is kept in its own field, separate from
      // the root passed to the constructor.
      RelativeLayout shopItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopItemContainer == null) {
        break missingId;
      }

      return new ShopItemBinding((RelativeLayout) rootView, shopCategoryGradient, shopCategoryImage,
          shopCategoryName, shopItemContainer);
    }
    // Resolving the name needs the root's Resources, so the error path works only while the view
    // still has a context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
