/*
 * Wraps the fragment_promo_overlay layout: a RelativeLayout root containing a close image button
 * and an image view. inflate builds the tree, and bind resolves both children by id. bind returns
 * a holder only when both exist; otherwise it throws a NullPointerException with the missing
 * view's resource name. The holder only stores references; click handling and image loading are
 * left to the code that uses it.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FragmentPromoOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton promoOverlayClose;

  @NonNull
  public final AppCompatImageView promoOverlayImage;

  private FragmentPromoOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton promoOverlayClose,
      @NonNull AppCompatImageView promoOverlayImage) {
    this.rootView = rootView;
    this.promoOverlayClose = promoOverlayClose;
    this.promoOverlayImage = promoOverlayImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promo_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are absent the message names promo_overlay_close.
      id = R.id.promo_overlay_close;
      AppCompatImageButton promoOverlayClose = ViewBindings.findChildViewById(rootView, id);
      if (promoOverlayClose == null) {
        break missingId;
      }

      id = R.id.promo_overlay_image;
      AppCompatImageView promoOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (promoOverlayImage == null) {
        break missingId;
      }

      return new FragmentPromoOverlayBinding((RelativeLayout) rootView, promoOverlayClose,
          promoOverlayImage);
    }
    // Both the local String and the block label are called missingId; Java keeps labels in a
    // separate namespace, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
