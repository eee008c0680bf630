/*
 * Binds the news_content_widget_image layout, whose single child is an AppCompatImageView under a
 * LinearLayout root. inflate creates the layout and delegates to bind, which throws a
 * NullPointerException naming content_image if that child is absent.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView contentImage;

  private NewsContentWidgetImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView contentImage) {
    this.rootView = rootView;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the image layout's root rather than parent, and a
    // requested attach then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_content_widget_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetImageBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so that after breaking out it still names the view that was not
    // found; the error message reads it after the block.
    int id;
    missingId: {
      id = R.id.content_image;
      AppCompatImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout.
      return new NewsContentWidgetImageBinding((LinearLayout) rootView, contentImage);
    }
    // Resolved to the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
