/*
 * Wraps a layout whose only view is a ViewPager2 root, so the binding holds that pager and nothing
 * else. inflate and bind create it as the card bindings do, but with no child lookups to fail.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.velbetia.gamechanger.R;

public final class AvLatestMatchesScrollerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ViewPager2 pager;

  private AvLatestMatchesScrollerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLatestMatchesScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLatestMatchesScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.av_latest_matches_scroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLatestMatchesScrollerBinding bind(@NonNull View rootView) {
    // The only check in bind: a null root fails here with the message rootView. A non-null root
    // that is not a ViewPager2 fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 pager = (ViewPager2) rootView;

    return new AvLatestMatchesScrollerBinding((ViewPager2) rootView, pager);
  }
}
