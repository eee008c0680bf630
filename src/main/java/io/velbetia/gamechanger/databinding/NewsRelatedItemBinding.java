/*
 * Binds the news_related_item layout: a CardView root with a plain membership indicator view, plus
 * category, date, image, lock image and title. inflate creates the tree and passes it to bind.
 * bind resolves the six children in declaration order and returns a binding that holds all of
 * them, or throws naming the first id not found.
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

public final class NewsRelatedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting, and bind
   * accepts any kind of view under membership_indicator.
   */
  @NonNull
  public final View membershipIndicator;

  @NonNull
  public final AppCompatTextView newsItemCategory;

  @NonNull
  public final AppCompatTextView newsItemDate;

  @NonNull
  public final AppCompatImageView newsItemImage;

  @NonNull
  public final AppCompatImageView newsItemLock;

  @NonNull
  public final AppCompatTextView newsItemTitle;

  private NewsRelatedItemBinding(@NonNull CardView rootView,
      @NonNull View membershipIndicator, @NonNull AppCompatTextView newsItemCategory,
      @NonNull AppCompatTextView newsItemDate, @NonNull AppCompatImageView newsItemImage,
      @NonNull AppCompatImageView newsItemLock, @NonNull AppCompatTextView newsItemTitle) {
    this.rootView = rootView;
    this.membershipIndicator = membershipIndicator;
    this.newsItemCategory = newsItemCategory;
    this.newsItemDate = newsItemDate;
    this.newsItemImage = newsItemImage;
    this.newsItemLock = newsItemLock;
    this.newsItemTitle = newsItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent during inflation, while attachment is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_related_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRelatedItemBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // There are six lookups in sequence, and id is overwritten before each one, so at the throw it
    // names the check that failed. A layout lacking both news_item_lock and news_item_title
    // reports news_item_lock, the earlier of the two.
    missingId: {
      id = R.id.membership_indicator;
      View membershipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (membershipIndicator == null) {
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

      id = R.id.news_item_lock;
      AppCompatImageView newsItemLock = ViewBindings.findChildViewById(rootView, id);
      if (newsItemLock == null) {
        break missingId;
      }

      id = R.id.news_item_title;
      AppCompatTextView newsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsItemTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Category, date and title
      // share the type AppCompatTextView, and image and lock share AppCompatImageView, so a swap
      // among them would still compile.
      return new NewsRelatedItemBinding((CardView) rootView, membershipIndicator, newsItemCategory,
          newsItemDate, newsItemImage, newsItemLock, newsItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
