/*
 * Wraps the news_tab_layout layout, whose root is itself a CustomTabLayout, so the binding exposes
 * that one view both through getRoot and as tabs.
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

public final class NewsTabLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomTabLayout rootView;

  @NonNull
  public final CustomTabLayout tabs;

  private NewsTabLayoutBinding(@NonNull CustomTabLayout rootView, @NonNull CustomTabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CustomTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params; addView then
    // attaches it, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.news_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabs is the root cast rather than looked up, so tabs and getRoot return the same object; a
    // root of another type throws ClassCastException.
    CustomTabLayout tabs = (CustomTabLayout) rootView;

    return new NewsTabLayoutBinding((CustomTabLayout) rootView, tabs);
  }
}
