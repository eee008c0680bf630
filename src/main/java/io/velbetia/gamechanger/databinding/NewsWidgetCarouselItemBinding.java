/*
 * Binds the news_widget_carousel_item layout, a LinearLayout root with date text, an image and a
 * title. inflate creates the tree and defers to bind. bind finds date, image and title by id and
 * throws, naming the first one missing. rootLayout is the root itself rather than a child that is
 * looked up.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsWidgetCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  private NewsWidgetCarouselItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView image, @NonNull LinearLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWidgetCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsWidgetCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_widget_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsWidgetCarouselItemBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // Checks run in the order date, image, title, so a layout missing both image and title reports
    // image.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootLayout is assigned between the image and title lookups but needs no null check, since
      // it is the root; it and getRoot refer to the same LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewsWidgetCarouselItemBinding((LinearLayout) rootView, date, image, rootLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
