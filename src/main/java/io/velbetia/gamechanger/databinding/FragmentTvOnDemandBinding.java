/*
 * Binds fragment_tv_on_demand: a LinearLayout root with a SearchView, an included tab layout and
 * the app's CustomViewPager. Unlike the other bindings, the tabs field is itself a binding, made
 * by handing the included layout's root to NewsTvTablayoutBinding.bind. The lookups run in the
 * order tab_search, tabs, viewpager; the first one that fails ends binding with an exception
 * naming that id.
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

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomViewPager;

/**
 * View binding for R.layout.fragment_tv_on_demand.
 */
public final class FragmentTvOnDemandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView tabSearch;

  /**
   * Not a view but the binding of the layout found under the id tabs. Its inner views are reached
   * through this object.
   */
  @NonNull
  public final NewsTvTablayoutBinding tabs;

  /**
   * The app's CustomViewPager, not a ViewPager2.
   */
  @NonNull
  public final CustomViewPager viewpager;

  private FragmentTvOnDemandBinding(@NonNull LinearLayout rootView, @NonNull SearchView tabSearch,
      @NonNull NewsTvTablayoutBinding tabs, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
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
  public static FragmentTvOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attaching to the addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_tv_on_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvOnDemandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_search;
      SearchView tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = R.id.tabs;
      // Fetched as a plain View because it is the root of an included layout; only its presence is
      // checked here.
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      // Wraps the included root in its own binding before viewpager is looked up. Checks on that
      // layout's children are done by NewsTvTablayoutBinding.bind.
      NewsTvTablayoutBinding binding_tabs = NewsTvTablayoutBinding.bind(tabs);

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentTvOnDemandBinding((LinearLayout) rootView, tabSearch, binding_tabs,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only from a break, with id set to the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
