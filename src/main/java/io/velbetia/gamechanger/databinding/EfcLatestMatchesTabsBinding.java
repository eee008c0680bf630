/*
 * Declares the typed view holder for the efc_latest_matches_tabs layout. It exposes the layout's
 * button, its included header binding, its tab strip and its pager as final fields. Static
 * factories either inflate that layout or attach to a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one, so
 * each path ends in ViewDataBinding.inflateInternal or bind with the same layout resource.
 * Subclasses supply the field values through the protected constructor.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public abstract class EfcLatestMatchesTabsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton allFixtures;

  @NonNull
  public final EfcHeaderBinding header;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The local field count goes to ViewDataBinding along with the root. The child views arrive
   * already looked up and cast by the subclass.
   */
  protected EfcLatestMatchesTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton allFixtures, EfcHeaderBinding header, CustomTabLayout tabs,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFixtures = allFixtures;
    this.header = header;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static EfcLatestMatchesTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates so that both component-free overloads share one code path with the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EfcLatestMatchesTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EfcLatestMatchesTabsBinding>inflateInternal(inflater, R.layout.efc_latest_matches_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static EfcLatestMatchesTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as above: the view is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EfcLatestMatchesTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EfcLatestMatchesTabsBinding>inflateInternal(inflater, R.layout.efc_latest_matches_tabs, null, false, component);
  }

  public static EfcLatestMatchesTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EfcLatestMatchesTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is efc_latest_matches_tabs, which is the resource passed
    // to the library bind call.
    return (EfcLatestMatchesTabsBinding)bind(component, view, R.layout.efc_latest_matches_tabs);
  }
}
