/*
 * Binds one carousel item: a LinearLayout holding four text views (category, date, lock, title)
 * and one image view. The item is created by bind, directly or through inflate, and bind requires
 * all five children before it builds the object. An adapter holding an instance can therefore
 * write to every field without null checks.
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

/**
 * View binding for R.layout.videos2_latest_hero_carousel_item.
 */
public final class Videos2LatestHeroCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView lock;

  @NonNull
  public final AppCompatTextView title;

  private Videos2LatestHeroCarouselItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView category, @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView lock,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.category = category;
    this.date = date;
    this.image = image;
    this.lock = lock;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestHeroCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestHeroCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation. The one-argument inflate always passes null and false.
    View root = inflater.inflate(R.layout.videos2_latest_hero_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestHeroCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five lookups run in the fields' alphabetical order, category to title, and each sets
      // id first. A layout missing both date and lock therefore reports date.
      id = R.id.category;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatTextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookups. A new child view has
      // to be added to the fields, the constructor, this call and the lookup chain together.
      return new Videos2LatestHeroCarouselItemBinding((LinearLayout) rootView, category, date,
          image, lock, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
