/*
 * Binds the news_horizontal layout: a LinearLayout root with a NestedHorizontalRecyclerView and a
 * title text view. inflate hands the new tree to bind, which resolves the recycler first and then
 * the title, throwing with the resource name of the first id not found.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.NestedHorizontalRecyclerView;

public final class NewsHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedHorizontalRecyclerView newsHorizontalRecycler;

  @NonNull
  public final AppCompatTextView newsHorizontalTitle;

  private NewsHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull NestedHorizontalRecyclerView newsHorizontalRecycler,
      @NonNull AppCompatTextView newsHorizontalTitle) {
    this.rootView = rootView;
    this.newsHorizontalRecycler = newsHorizontalRecycler;
    this.newsHorizontalTitle = newsHorizontalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHorizontalBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run recycler, then title, so a layout missing both reports news_horizontal_recycler;
    // the return leaves the block before the throw only when both are found.
    missingId: {
      id = R.id.news_horizontal_recycler;
      NestedHorizontalRecyclerView newsHorizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsHorizontalRecycler == null) {
        break missingId;
      }

      id = R.id.news_horizontal_title;
      AppCompatTextView newsHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsHorizontalTitle == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of another type throws ClassCastException here,
      // after both children were already found.
      return new NewsHorizontalBinding((LinearLayout) rootView, newsHorizontalRecycler,
          newsHorizontalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
