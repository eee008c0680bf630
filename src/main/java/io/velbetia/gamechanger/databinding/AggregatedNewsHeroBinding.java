/*
 * Gives final references to the category, date, image and title views of a news hero layout, under
 * a RelativeLayout root. inflate creates the view tree and hands it to bind. bind checks each id
 * in order and throws on the first missing one, so no returned field is ever null.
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

/**
 * View binding for R.layout.aggregated_news_hero.
 */
public final class AggregatedNewsHeroBinding implements ViewBinding {
  /**
   * Exposed through getRoot only.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView newsItemCategory;

  @NonNull
  public final AppCompatTextView newsItemDate;

  @NonNull
  public final AppCompatImageView newsItemImage;

  @NonNull
  public final AppCompatTextView newsItemTitle;

  private AggregatedNewsHeroBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView newsItemCategory, @NonNull AppCompatTextView newsItemDate,
      @NonNull AppCompatImageView newsItemImage, @NonNull AppCompatTextView newsItemTitle) {
    this.rootView = rootView;
    this.newsItemCategory = newsItemCategory;
    this.newsItemDate = newsItemDate;
    this.newsItemImage = newsItemImage;
    this.newsItemTitle = newsItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatedNewsHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedNewsHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the layout's root view that bind expects.
    View root = inflater.inflate(R.layout.aggregated_news_hero, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedNewsHeroBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was not found; for example, a missing title image
    // leaves R.id.news_item_image.
    int id;
    missingId: {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AggregatedNewsHeroBinding((RelativeLayout) rootView, newsItemCategory,
          newsItemDate, newsItemImage, newsItemTitle);
    }
    // Names the missing view in the exception through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
