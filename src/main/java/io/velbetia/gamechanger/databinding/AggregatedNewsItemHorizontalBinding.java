/*
 * Abstract data binding for the aggregated_news_item_horizontal layout that exposes six of its
 * views as public final fields and carries a bindable News value. Both inflate and bind route to
 * ViewDataBinding with this layout id and a binding component, which is either supplied or taken
 * from DataBindingUtil.getDefaultComponent(). The subclass that ViewDataBinding creates must
 * implement setNews. getNews only reads mNews, which nothing in this class assigns, so it can
 * return null.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.News;

@SuppressWarnings("deprecation")
public abstract class AggregatedNewsItemHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final View membershipIndicator;

  @NonNull
  public final AppCompatTextView newsItemCategory;

  @NonNull
  public final AppCompatTextView newsItemDate;

  @NonNull
  public final AppCompatImageView newsItemImage;

  @NonNull
  public final AppCompatImageView newsItemLock;

  @NonNull
  public final AppCompatTextView newsItemTitle;

  @Bindable
  protected News mNews;

  /**
   * The subclass passes in views it has already resolved from the layout, and the constructor
   * keeps them unchanged; _localFieldCount goes to ViewDataBinding with the component and root.
   */
  protected AggregatedNewsItemHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View membershipIndicator, AppCompatTextView newsItemCategory,
      AppCompatTextView newsItemDate, AppCompatImageView newsItemImage,
      AppCompatImageView newsItemLock, AppCompatTextView newsItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.membershipIndicator = membershipIndicator;
    this.newsItemCategory = newsItemCategory;
    this.newsItemDate = newsItemDate;
    this.newsItemImage = newsItemImage;
    this.newsItemLock = newsItemLock;
    this.newsItemTitle = newsItemTitle;
  }

  /**
   * Left abstract, so the behaviour of assigning a News item, including null, comes from the
   * concrete subclass.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static AggregatedNewsItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a call without one behaves like the four-argument overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedNewsItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root, when not null,
    // only supplies layout parameters.
    return ViewDataBinding.<AggregatedNewsItemHorizontalBinding>inflateInternal(inflater, R.layout.aggregated_news_item_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static AggregatedNewsItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedNewsItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view has no parent and no layout parameters from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<AggregatedNewsItemHorizontalBinding>inflateInternal(inflater, R.layout.aggregated_news_item_horizontal, null, false, component);
  }

  public static AggregatedNewsItemHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AggregatedNewsItemHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast relies on the view having been
    // inflated from aggregated_news_item_horizontal.
    return (AggregatedNewsItemHorizontalBinding)bind(component, view, R.layout.aggregated_news_item_horizontal);
  }
}
