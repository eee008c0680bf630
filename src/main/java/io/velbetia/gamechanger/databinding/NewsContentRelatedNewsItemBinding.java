/*
 * Binds the news_content_related_news_item layout: a LinearLayout root holding category, date and
 * title text views and an image view. inflate builds the tree and passes it to bind. bind looks
 * the four children up in a fixed order, category first, and returns a binding holding all of them
 * or throws NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentRelatedNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView newsItemCategory;

  @NonNull
  public final AppCompatTextView newsItemDate;

  @NonNull
  public final AppCompatImageView newsItemImage;

  @NonNull
  public final AppCompatTextView newsItemTitle;

  private NewsContentRelatedNewsItemBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentRelatedNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentRelatedNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches only when asked. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.news_content_related_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentRelatedNewsItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The order category, date, image, title sets which id is reported. With both date and image
      // absent, the message names news_item_date.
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
      // The result must be an AppCompatImageView. A view of another type with this id fails the
      // assignment with ClassCastException rather than the NullPointerException below.
      AppCompatImageView newsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (newsItemImage == null) {
        break missingId;
      }

      id = R.id.news_item_title;
      AppCompatTextView newsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException after all
      // four lookups succeed.
      return new NewsContentRelatedNewsItemBinding((LinearLayout) rootView, newsItemCategory,
          newsItemDate, newsItemImage, newsItemTitle);
    }
    // An absent title gives a message ending in ":id/news_item_title", for example.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
