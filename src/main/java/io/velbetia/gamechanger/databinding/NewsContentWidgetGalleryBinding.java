/*
 * Binds the news_content_widget_gallery layout: a RecyclerView, a ScrollingPagerIndicator and two
 * image buttons inside a LinearLayout root. inflate inflates the layout and delegates to bind,
 * which finds the four children in a fixed order and fails with a NullPointerException on the
 * first absent one. The binding only holds references; nothing here connects the buttons, recycler
 * and indicator to each other.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class NewsContentWidgetGalleryBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton galleryNext;

  @NonNull
  public final AppCompatImageButton galleryPrev;

  @NonNull
  public final RecyclerView galleryRecycler;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  private NewsContentWidgetGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton galleryNext, @NonNull AppCompatImageButton galleryPrev,
      @NonNull RecyclerView galleryRecycler, @NonNull ScrollingPagerIndicator indicator) {
    this.rootView = rootView;
    this.galleryNext = galleryNext;
    this.galleryPrev = galleryPrev;
    this.galleryRecycler = galleryRecycler;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the gallery root itself, which is what bind needs.
    // The parent is still passed so layout params are built for it, and adding to it happens only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.news_content_widget_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetGalleryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run next, prev, recycler, indicator and stop at the first miss; a layout lacking
      // gallery_prev and indicator reports only gallery_prev.
      id = R.id.gallery_next;
      AppCompatImageButton galleryNext = ViewBindings.findChildViewById(rootView, id);
      if (galleryNext == null) {
        break missingId;
      }

      id = R.id.gallery_prev;
      AppCompatImageButton galleryPrev = ViewBindings.findChildViewById(rootView, id);
      if (galleryPrev == null) {
        break missingId;
      }

      id = R.id.gallery_recycler;
      RecyclerView galleryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecycler == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // All four views were found; only the root cast remains, which throws ClassCastException for
      // a non-LinearLayout root.
      return new NewsContentWidgetGalleryBinding((LinearLayout) rootView, galleryNext, galleryPrev,
          galleryRecycler, indicator);
    }
    // The resource name has the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
