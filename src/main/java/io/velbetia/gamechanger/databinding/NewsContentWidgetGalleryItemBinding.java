/*
 * Binds one item of the gallery: a text view and an image view under a LinearLayout root, from the
 * news_content_widget_gallery_item layout. inflate creates the layout and passes its root to bind,
 * and bind can also wrap a root built elsewhere. bind finds both children in order, throws a
 * NullPointerException naming the first missing id, and otherwise casts the root and builds the
 * binding.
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

public final class NewsContentWidgetGalleryItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView newsGalleryItemDesc;

  @NonNull
  public final AppCompatImageView newsGalleryItemImage;

  private NewsContentWidgetGalleryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView newsGalleryItemDesc,
      @NonNull AppCompatImageView newsGalleryItemImage) {
    this.rootView = rootView;
    this.newsGalleryItemDesc = newsGalleryItemDesc;
    this.newsGalleryItemImage = newsGalleryItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this item's root instead of parent; the
    // optional parent supplies layout params and is added to only on request, in which case it
    // must be non-null.
    View root = inflater.inflate(R.layout.news_content_widget_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetGalleryItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The description is checked before the image, so a root missing both reports
      // news_gallery_item_desc and never looks up the image.
      id = R.id.news_gallery_item_desc;
      AppCompatTextView newsGalleryItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (newsGalleryItemDesc == null) {
        break missingId;
      }

      id = R.id.news_gallery_item_image;
      AppCompatImageView newsGalleryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (newsGalleryItemImage == null) {
        break missingId;
      }

      return new NewsContentWidgetGalleryItemBinding((LinearLayout) rootView, newsGalleryItemDesc,
          newsGalleryItemImage);
    }
    // The message carries the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
