/*
 * Wraps the news_content_widget_football_basic_match_stats layout, whose only bound view is its
 * LinearLayout root. No child ids are looked up, so bind succeeds for any non-null view that can
 * be cast to LinearLayout.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetFootballBasicMatchStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewsContentWidgetFootballBasicMatchStatsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetFootballBasicMatchStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetFootballBasicMatchStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's root, not parent, is returned; it is added
    // to parent by hand when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.news_content_widget_football_basic_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetFootballBasicMatchStatsBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise pass the cast and produce a binding with
    // a null root, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewsContentWidgetFootballBasicMatchStatsBinding((LinearLayout) rootView);
  }
}
