/*
 * Wraps the news_tv_tablayout layout, whose only bound view is its CustomTabLayout root, reachable
 * both through getRoot and through the tabs field.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public final class NewsTvTablayoutBinding implements ViewBinding {
  @NonNull
  private final CustomTabLayout rootView;

  @NonNull
  public final CustomTabLayout tabs;

  private NewsTvTablayoutBinding(@NonNull CustomTabLayout rootView,
      @NonNull CustomTabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CustomTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTvTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTvTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params while inflating; attaching is left to addView,
    // which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.news_tv_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTvTablayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here: tabs is the root itself, so both fields refer to one view, and a
    // root that is not a CustomTabLayout fails this cast.
    CustomTabLayout tabs = (CustomTabLayout) rootView;

    return new NewsTvTablayoutBinding((CustomTabLayout) rootView, tabs);
  }
}
