/*
 * Binds the tabbed news TV layout to typed views. inflate builds the tree, and bind resolves the
 * app bar, search field, tab strip and custom pager by id before calling the private constructor.
 * The fields are final, so a binding always reflects the tree it was built from. A missing child
 * ends bind with a NullPointerException naming the id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;
import io.velbetia.gamechanger.widgets.CustomViewPager;

public final class FfcFragmentNewsTvTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is the AppCompat SearchView. The view with this id must be
   * androidx.appcompat.widget.SearchView, because the platform android.widget.SearchView would
   * fail the cast made when the lookup result is assigned.
   */
  @NonNull
  public final SearchView tabSearch;

  @NonNull
  public final CustomTabLayout tabs;

  /**
   * Uses the app's CustomViewPager, unlike the ViewPager2 that FfcFragmentNewsTvBinding binds
   * under the same id.
   */
  @NonNull
  public final CustomViewPager viewpager;

  private FfcFragmentNewsTvTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SearchView tabSearch,
      @NonNull CustomTabLayout tabs, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabSearch = tabSearch;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FfcFragmentNewsTvTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FfcFragmentNewsTvTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root. The parent is only used for
    // layout params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.ffc_fragment_news_tv_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FfcFragmentNewsTvTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tab_search;
      SearchView tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Last lookup. If execution gets past this null check, all four views exist and the
      // constructor call below runs.
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FfcFragmentNewsTvTabBinding((LinearLayout) rootView, appBarLayout, tabSearch, tabs,
          viewpager);
    }
    // Only the first missing id is reported. If tabs and viewpager are both absent, the message
    // names tabs, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
