/*
 * Binds the news TV fragment layout to typed views. inflate builds the tree from the layout
 * resource, then bind finds the app bar, tab strip, back button and pager by id and hands them to
 * the private constructor. Once bind returns, every public field is final and non-null. Otherwise
 * bind throws before any binding object is created.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public final class FfcFragmentNewsTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Typed as ViewPager2, while FfcFragmentNewsTvTabBinding binds the same R.id.viewpager as
   * CustomViewPager. Each binding expects the widget class used in its own layout.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private FfcFragmentNewsTvBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomTabLayout tabs,
      @NonNull AppCompatImageButton toolbarBack, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabs = tabs;
    this.toolbarBack = toolbarBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FfcFragmentNewsTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FfcFragmentNewsTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the returned view is the layout root that
    // bind needs, not the parent.
    View root = inflater.inflate(R.layout.ffc_fragment_news_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FfcFragmentNewsTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to AppBarLayout on assignment. A view
      // with this id but a different class throws ClassCastException rather than reaching the null
      // check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the four children are passed by position in the
      // constructor's parameter order.
      return new FfcFragmentNewsTvBinding((LinearLayout) rootView, appBarLayout, tabs, toolbarBack,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first lookup that failed, for example one
    // ending in ":id/tabs" when the tab strip is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
