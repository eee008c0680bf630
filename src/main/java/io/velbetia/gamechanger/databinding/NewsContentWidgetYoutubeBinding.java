/*
 * Holds typed references to the views of the news_content_widget_youtube layout: a RelativeLayout
 * root and a WebView inside it. The inflate overloads build the view tree and hand it to bind.
 * bind looks up the WebView and throws when it is absent. Callers can also call bind directly on a
 * view that is already inflated.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetYoutubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final WebView youtubeWebView;

  private NewsContentWidgetYoutubeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nonVideoLayout, @NonNull WebView youtubeWebView) {
    this.rootView = rootView;
    this.nonVideoLayout = nonVideoLayout;
    this.youtubeWebView = youtubeWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the view; addView then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_content_widget_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetYoutubeBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // nonVideoLayout is the root itself, cast rather than searched for, so getRoot and
      // nonVideoLayout return the same object; a root of another type fails here with
      // ClassCastException.
      RelativeLayout nonVideoLayout = (RelativeLayout) rootView;
      id = R.id.youtube_web_view;
      WebView youtubeWebView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeWebView == null) {
        break missingId;
      }

      return new NewsContentWidgetYoutubeBinding((RelativeLayout) rootView, nonVideoLayout,
          youtubeWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
