/*
 * Binds a layout whose root FrameLayout is its only bound view, so getRoot and the frame field
 * return the same object. Unlike the lookups elsewhere, bind searches for no child id and cannot
 * report a missing view.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetStreamlineEmbedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private NewsContentWidgetStreamlineEmbedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetStreamlineEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetStreamlineEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_content_widget_streamline_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetStreamlineEmbedBinding bind(@NonNull View rootView) {
    // An explicit runtime check, since the @NonNull annotation alone does not stop a null from
    // arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as frame; a root of any other type throws a ClassCastException.
    FrameLayout frame = (FrameLayout) rootView;

    return new NewsContentWidgetStreamlineEmbedBinding((FrameLayout) rootView, frame);
  }
}
