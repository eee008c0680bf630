/*
 * Binds the views of the news_content_widget_contact layout to typed fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a root inflated elsewhere. bind looks up seven child ids in a fixed order, casts the
 * root to LinearLayout, and throws a NullPointerException naming the first id it cannot find.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetContactBinding implements ViewBinding {
  /**
   * Same object that bind received and the only thing getRoot returns; bind casts it, so the
   * layout's top element must be a LinearLayout or a ClassCastException is thrown there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView contactWidgetImage;

  @NonNull
  public final TextView contactWidgetTitle;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final Button number;

  @NonNull
  public final TextView widgetSubtitle;

  private NewsContentWidgetContactBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonLink, @NonNull TextView contactName,
      @NonNull ImageView contactWidgetImage, @NonNull TextView contactWidgetTitle,
      @NonNull TextView disclaimer, @NonNull Button number, @NonNull TextView widgetSubtitle) {
    this.rootView = rootView;
    this.buttonLink = buttonLink;
    this.contactName = contactName;
    this.contactWidgetImage = contactWidgetImage;
    this.contactWidgetTitle = contactWidgetTitle;
    this.disclaimer = disclaimer;
    this.number = number;
    this.widgetSubtitle = widgetSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NewsContentWidgetContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. Passing false makes inflate
    // return the layout's own root instead of parent, which is what bind must search, so attaching
    // is done by hand afterwards. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.news_content_widget_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetContactBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss: if button_link is found but contact_name is not, the
      // message names contact_name and the last five ids are never checked.
      id = R.id.button_link;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_widget_image;
      ImageView contactWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (contactWidgetImage == null) {
        break missingId;
      }

      id = R.id.contact_widget_title;
      TextView contactWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactWidgetTitle == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.number;
      Button number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.widget_subtitle;
      TextView widgetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetSubtitle == null) {
        break missingId;
      }

      return new NewsContentWidgetContactBinding((LinearLayout) rootView, buttonLink, contactName,
          contactWidgetImage, contactWidgetTitle, disclaimer, number, widgetSubtitle);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
