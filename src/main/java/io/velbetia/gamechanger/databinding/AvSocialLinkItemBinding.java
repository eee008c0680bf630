/*
 * Binds the av_social_link_item layout. Its root CardView is also stored as socialLinkCard, and it
 * has three children: a text view for the handle, an image view for the icon and a text view for
 * the name. bind takes the card from the root without a lookup, then finds the three children by
 * id and stops at the first one that is missing.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvSocialLinkItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching by id.
   */
  @NonNull
  public final CardView socialLinkCard;

  @NonNull
  public final AppCompatTextView socialLinkHandle;

  @NonNull
  public final AppCompatImageView socialLinkIcon;

  @NonNull
  public final AppCompatTextView socialLinkName;

  private AvSocialLinkItemBinding(@NonNull CardView rootView, @NonNull CardView socialLinkCard,
      @NonNull AppCompatTextView socialLinkHandle, @NonNull AppCompatImageView socialLinkIcon,
      @NonNull AppCompatTextView socialLinkName) {
    this.rootView = rootView;
    this.socialLinkCard = socialLinkCard;
    this.socialLinkHandle = socialLinkHandle;
    this.socialLinkIcon = socialLinkIcon;
    this.socialLinkName = socialLinkName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvSocialLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvSocialLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the card root is attached by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.av_social_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvSocialLinkItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any child lookup.
      CardView socialLinkCard = (CardView) rootView;

      // The handle is searched first, then the icon, then the name; this order decides which id
      // the error reports.
      id = R.id.social_link_handle;
      AppCompatTextView socialLinkHandle = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkHandle == null) {
        break missingId;
      }

      id = R.id.social_link_icon;
      AppCompatImageView socialLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkIcon == null) {
        break missingId;
      }

      id = R.id.social_link_name;
      AppCompatTextView socialLinkName = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as socialLinkCard.
      return new AvSocialLinkItemBinding((CardView) rootView, socialLinkCard, socialLinkHandle,
          socialLinkIcon, socialLinkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id in the message is always one of the three child ids, because the card itself is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
