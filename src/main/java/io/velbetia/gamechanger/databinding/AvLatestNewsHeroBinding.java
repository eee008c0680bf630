/*
 * Binds the news hero layout: a RelativeLayout root holding text views for the breaking label,
 * category, date and title, and image views for the main image and a gradient. inflate builds the
 * layout with or without attaching it, then passes the root to bind, which finds all six children
 * by ID in a fixed order. Only when all six are found does bind cast the root and call the private
 * constructor. A missing child ends bind with an exception naming the first missing ID, and no
 * binding is returned.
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

public final class AvLatestNewsHeroBinding implements ViewBinding {
  /**
   * Unlike the card bindings, the root has no second public field, so getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView newsHeroBreaking;

  @NonNull
  public final AppCompatTextView newsHeroCategory;

  @NonNull
  public final AppCompatTextView newsHeroDate;

  @NonNull
  public final AppCompatImageView newsHeroGradient;

  @NonNull
  public final AppCompatImageView newsHeroImage;

  @NonNull
  public final AppCompatTextView newsHeroTitle;

  /**
   * Only bind calls this, after finding every view, so the arguments are never null here.
   */
  private AvLatestNewsHeroBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView newsHeroBreaking, @NonNull AppCompatTextView newsHeroCategory,
      @NonNull AppCompatTextView newsHeroDate, @NonNull AppCompatImageView newsHeroGradient,
      @NonNull AppCompatImageView newsHeroImage, @NonNull AppCompatTextView newsHeroTitle) {
    this.rootView = rootView;
    this.newsHeroBreaking = newsHeroBreaking;
    this.newsHeroCategory = newsHeroCategory;
    this.newsHeroDate = newsHeroDate;
    this.newsHeroGradient = newsHeroGradient;
    this.newsHeroImage = newsHeroImage;
    this.newsHeroTitle = newsHeroTitle;
  }

  /**
   * Returns the RelativeLayout that the caller adds to a container when inflating without
   * attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. The root's layout parameters from the layout
   * file are not applied, and the caller must place getRoot() itself.
   */
  @NonNull
  public static AvLatestNewsHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and parent only supplies layout parameters for the
   * root. Attaching is done by addView when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static AvLatestNewsHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_latest_news_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLatestNewsHeroBinding bind(@NonNull View rootView) {
    // Declared before the block so the failing ID is still readable after a break.
    int id;
    // Each lookup stores its ID and then breaks out on null. If, say, both the date and the title
    // views are missing, the date ID is reported because its lookup runs first.
    missingId: {
      id = R.id.news_hero_breaking;
      AppCompatTextView newsHeroBreaking = ViewBindings.findChildViewById(rootView, id);
      if (newsHeroBreaking == null) {
        break missingId;
      }

      id = R.id.news_hero_category;
      AppCompatTextView newsHeroCategory = ViewBindings.findChildViewById(rootView, id);
      if (newsHeroCategory == null) {
        break missingId;
      }

      id = R.id.news_hero_date;
      AppCompatTextView newsHeroDate = ViewBindings.findChildViewById(rootView, id);
      if (newsHeroDate == null) {
        break missingId;
      }

      id = R.id.news_hero_gradient;
      // Both image views are looked up as AppCompatImageView. If a view of another class has this
      // ID, the cast throws ClassCastException.
      AppCompatImageView newsHeroGradient = ViewBindings.findChildViewById(rootView, id);
      if (newsHeroGradient == null) {
        break missingId;
      }

      id = R.id.news_hero_image;
      AppCompatImageView newsHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (newsHeroImage == null) {
        break missingId;
      }

      id = R.id.news_hero_title;
      AppCompatTextView newsHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsHeroTitle == null) {
        break missingId;
      }

      // The root is cast last, so all six children are checked before its type. A root that is not
      // a RelativeLayout throws ClassCastException only after every ID has been found.
      return new AvLatestNewsHeroBinding((RelativeLayout) rootView, newsHeroBreaking,
          newsHeroCategory, newsHeroDate, newsHeroGradient, newsHeroImage, newsHeroTitle);
    }
    // getResourceName yields the package:type/name form of the missing ID, or throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and inflate need no throws clause. The message ends with the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
