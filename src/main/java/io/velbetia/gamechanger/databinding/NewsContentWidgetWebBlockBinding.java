/*
 * Binds the web block layout, a FrameLayout root holding one WebView. inflate inflates the layout
 * and hands the root to bind. bind looks up the WebView by id and returns the binding, or throws
 * with the id's name if it is not there. Loading content into the WebView is left to the caller.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetWebBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView newsContentTextBlockWebview;

  /**
   * Only bind calls this, with a WebView it has already found.
   */
  private NewsContentWidgetWebBlockBinding(@NonNull FrameLayout rootView,
      @NonNull WebView newsContentTextBlockWebview) {
    this.rootView = rootView;
    this.newsContentTextBlockWebview = newsContentTextBlockWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetWebBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetWebBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params. The root, not
    // parent, is then the view returned for bind.
    View root = inflater.inflate(R.layout.news_content_widget_web_block, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetWebBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.news_content_text_block_webview;
      WebView newsContentTextBlockWebview = ViewBindings.findChildViewById(rootView, id);
      if (newsContentTextBlockWebview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException at this cast.
      return new NewsContentWidgetWebBlockBinding((FrameLayout) rootView,
          newsContentTextBlockWebview);
    }
    // id still holds R.id.news_content_text_block_webview, the only lookup, so the message ends in
    // id/news_content_text_block_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
