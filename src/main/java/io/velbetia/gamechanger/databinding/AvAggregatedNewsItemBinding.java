/*
 * Wraps one av_aggregated_news_item view tree, rooted at a CardView, with final references to a
 * LinearLayout, three AppCompatTextViews and one AppCompatImageView found inside it. Either
 * inflate overload builds the tree and passes its root to bind. bind can also take a root inflated
 * elsewhere. A holder is created only when all five ids resolve.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvAggregatedNewsItemBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to CardView only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout aggNewsContainer;

  @NonNull
  public final AppCompatTextView newsItemCategory;

  @NonNull
  public final AppCompatTextView newsItemDate;

  @NonNull
  public final AppCompatImageView newsItemImage;

  @NonNull
  public final AppCompatTextView newsItemTitle;

  /**
   * Parameter order must match the call at the end of bind. newsItemCategory and newsItemDate are
   * neighbouring text views, so swapping them would still compile and bind the wrong views.
   */
  private AvAggregatedNewsItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout aggNewsContainer, @NonNull AppCompatTextView newsItemCategory,
      @NonNull AppCompatTextView newsItemDate, @NonNull AppCompatImageView newsItemImage,
      @NonNull AppCompatTextView newsItemTitle) {
    this.rootView = rootView;
    this.aggNewsContainer = aggNewsContainer;
    this.newsItemCategory = newsItemCategory;
    this.newsItemDate = newsItemDate;
    this.newsItemImage = newsItemImage;
    this.newsItemTitle = newsItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvAggregatedNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvAggregatedNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent only supplies layout parameters, and
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.av_aggregated_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvAggregatedNewsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the missing view. For example,
    // if news_item_date is absent, id is R.id.news_item_date and the image and title are never
    // searched.
    missingId: {
      id = R.id.agg_news_container;
      LinearLayout aggNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (aggNewsContainer == null) {
        break missingId;
      }

      id = R.id.news_item_category;
      AppCompatTextView newsItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (newsItemCategory == null) {
        break missingId;
      }

      id = R.id.news_item_date;
      AppCompatTextView newsItemDate = ViewBindings.findChildViewById(rootView, id);
      if (newsItemDate == null) {
        break missingId;
      }

      id = R.id.news_item_image;
      AppCompatImageView newsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (newsItemImage == null) {
        break missingId;
      }

      id = R.id.news_item_title;
      AppCompatTextView newsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsItemTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, even though all children
      // were found.
      return new AvAggregatedNewsItemBinding((CardView) rootView, aggNewsContainer,
          newsItemCategory, newsItemDate, newsItemImage, newsItemTitle);
    }
    // Resolves the numeric id to its resource name for the exception message that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
