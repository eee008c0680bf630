/*
 * Holds typed references to the views of the promo overlay layout, which has a RelativeLayout
 * root, a close button and an image. inflate inflates R.layout.activity_promo_overlay and passes
 * the root to bind. bind finds the two children by id and throws a NullPointerException naming the
 * first one that is missing.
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

public final class ActivityPromoOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton promoOverlayClose;

  /**
   * The same object as the root view, because bind fills it by casting rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout promoOverlayContainer;

  @NonNull
  public final AppCompatImageView promoOverlayImage;

  private ActivityPromoOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton promoOverlayClose,
      @NonNull RelativeLayout promoOverlayContainer,
      @NonNull AppCompatImageView promoOverlayImage) {
    this.rootView = rootView;
    this.promoOverlayClose = promoOverlayClose;
    this.promoOverlayContainer = promoOverlayContainer;
    this.promoOverlayImage = promoOverlayImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root fitting LayoutParams while keeping the returned
    // view the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_promo_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.promo_overlay_close;
      AppCompatImageButton promoOverlayClose = ViewBindings.findChildViewById(rootView, id);
      if (promoOverlayClose == null) {
        break missingId;
      }

      // A cast rather than a search, because findChildViewById never matches the root itself. A
      // root that is not a RelativeLayout fails here with ClassCastException, after
      // promo_overlay_close has already been found.
      RelativeLayout promoOverlayContainer = (RelativeLayout) rootView;

      id = R.id.promo_overlay_image;
      AppCompatImageView promoOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (promoOverlayImage == null) {
        break missingId;
      }

      return new ActivityPromoOverlayBinding((RelativeLayout) rootView, promoOverlayClose,
          promoOverlayContainer, promoOverlayImage);
    }
    // Reached only by a break, with id holding the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
