/*
 * Binds the promo layout, a LinearLayout root with a button, an image and two text views, to
 * public final fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the four children by id and either builds the binding or throws, naming the first one
 * missing.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton promoButton;

  @NonNull
  public final AppCompatImageView promoImage;

  @NonNull
  public final AppCompatTextView promoSub;

  @NonNull
  public final AppCompatTextView promoTitle;

  /**
   * Called only from bind, once promo_button, promo_image, promo_sub and promo_title have each
   * been found non-null.
   */
  private NewsContentWidgetPromoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton promoButton, @NonNull AppCompatImageView promoImage,
      @NonNull AppCompatTextView promoSub, @NonNull AppCompatTextView promoTitle) {
    this.rootView = rootView;
    this.promoButton = promoButton;
    this.promoImage = promoImage;
    this.promoSub = promoSub;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. That way bind is handed the inflated
    // root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.news_content_widget_promo, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.promo_button;
      AppCompatButton promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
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

      // Casting to LinearLayout throws a ClassCastException if the view passed to bind has a
      // different root type.
      return new NewsContentWidgetPromoBinding((LinearLayout) rootView, promoButton, promoImage,
          promoSub, promoTitle);
    }
    // A layout lacking only promo_sub ends here with id set to that view's id. The message then
    // ends in id/promo_sub, because getResourceName returns names in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
