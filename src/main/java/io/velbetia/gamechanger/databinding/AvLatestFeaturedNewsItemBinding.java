/*
 * Wraps the featured-news card layout and exposes its date, title, main image, gradient overlay
 * and video icon as typed fields. Each inflate overload turns the layout into a view tree and
 * passes it to bind. bind looks up the five child views one after another and stops at the first
 * one that is absent. It returns a binding only when all five are present, so a caller never sees
 * a partly filled binding. getRoot hands back the card that wraps them.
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

public final class AvLatestFeaturedNewsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView featuredNewsItemDate;

  @NonNull
  public final AppCompatImageView featuredNewsItemGradient;

  @NonNull
  public final AppCompatImageView featuredNewsItemImage;

  @NonNull
  public final AppCompatTextView featuredNewsItemTitle;

  @NonNull
  public final AppCompatImageView featuredNewsItemVideoIcon;

  private AvLatestFeaturedNewsItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView featuredNewsItemDate,
      @NonNull AppCompatImageView featuredNewsItemGradient,
      @NonNull AppCompatImageView featuredNewsItemImage,
      @NonNull AppCompatTextView featuredNewsItemTitle,
      @NonNull AppCompatImageView featuredNewsItemVideoIcon) {
    this.rootView = rootView;
    this.featuredNewsItemDate = featuredNewsItemDate;
    this.featuredNewsItemGradient = featuredNewsItemGradient;
    this.featuredNewsItemImage = featuredNewsItemImage;
    this.featuredNewsItemTitle = featuredNewsItemTitle;
    this.featuredNewsItemVideoIcon = featuredNewsItemVideoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLatestFeaturedNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a card with no parent, so it carries no layout parameters until a container adds it;
    // inside a list item the three-argument overload with the list as parent is the one that gets
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLatestFeaturedNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout parameters here; adding the view is decided
    // separately, so the returned root is always the card itself.
    View root = inflater.inflate(R.layout.av_latest_featured_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLatestFeaturedNewsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order: date, gradient, image, title, video icon. If both the date and
      // the title were absent, id would still hold the date's id when the block is left. Only that
      // first missing view is reported, and the title is never searched for.
      id = R.id.featured_news_item_date;
      AppCompatTextView featuredNewsItemDate = ViewBindings.findChildViewById(rootView, id);
      if (featuredNewsItemDate == null) {
        break missingId;
      }

      id = R.id.featured_news_item_gradient;
      AppCompatImageView featuredNewsItemGradient = ViewBindings.findChildViewById(rootView, id);
      if (featuredNewsItemGradient == null) {
        break missingId;
      }

      id = R.id.featured_news_item_image;
      AppCompatImageView featuredNewsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredNewsItemImage == null) {
        break missingId;
      }

      id = R.id.featured_news_item_title;
      AppCompatTextView featuredNewsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredNewsItemTitle == null) {
        break missingId;
      }

      id = R.id.featured_news_item_video_icon;
      AppCompatImageView featuredNewsItemVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (featuredNewsItemVideoIcon == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null views. The root cast assumes
      // the layout's top view is a CardView; any other type fails with a ClassCastException.
      return new AvLatestFeaturedNewsItemBinding((CardView) rootView, featuredNewsItemDate,
          featuredNewsItemGradient, featuredNewsItemImage, featuredNewsItemTitle,
          featuredNewsItemVideoIcon);
    }
    // The id is converted to its full resource name so the message identifies which of the five
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
