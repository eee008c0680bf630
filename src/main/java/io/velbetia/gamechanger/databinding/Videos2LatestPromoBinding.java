/*
 * Holds typed references to the views of the promo card layout. inflate creates the layout and
 * passes its root to bind. bind finds five required children by ID and stores them alongside the
 * CardView root. If any child is absent, bind throws a NullPointerException naming its resource.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2LatestPromoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat promoButton;

  @NonNull
  public final AppCompatTextView promoButtonText;

  @NonNull
  public final AppCompatImageView promoImage;

  @NonNull
  public final AppCompatTextView promoSub;

  @NonNull
  public final AppCompatTextView promoTitle;

  private Videos2LatestPromoBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat promoButton, @NonNull AppCompatTextView promoButtonText,
      @NonNull AppCompatImageView promoImage, @NonNull AppCompatTextView promoSub,
      @NonNull AppCompatTextView promoTitle) {
    this.rootView = rootView;
    this.promoButton = promoButton;
    this.promoButtonText = promoButtonText;
    this.promoImage = promoImage;
    this.promoSub = promoSub;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when asked. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.videos2_latest_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestPromoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that fails breaks out with id still holding
    // that view's ID.
    missingId: {
      id = R.id.promo_button;
      LinearLayoutCompat promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promo_button_text;
      AppCompatTextView promoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (promoButtonText == null) {
        break missingId;
      }

      id = R.id.promo_image;
      AppCompatImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promo_sub;
      AppCompatTextView promoSub = ViewBindings.findChildViewById(rootView, id);
      if (promoSub == null) {
        break missingId;
      }

      id = R.id.promo_title;
      AppCompatTextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout's root element must be a CardView or this
      // throws a ClassCastException.
      return new Videos2LatestPromoBinding((CardView) rootView, promoButton, promoButtonText,
          promoImage, promoSub, promoTitle);
    }
    // The missing ID is resolved to its resource name so the error message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
