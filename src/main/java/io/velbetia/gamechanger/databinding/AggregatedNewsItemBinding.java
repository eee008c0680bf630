/*
 * Declares the view fields and the news variable for a news item layout used with data binding.
 * The inflate and bind overloads all pass through ViewDataBinding with this layout id, using the
 * default binding component unless one is given. A subclass supplies setNews, while getNews here
 * returns the stored value.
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
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes;

/**
 * Data binding for R.layout.aggregated_news_item; setNews is implemented by a generated subclass.
 */
public abstract class AggregatedNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView newsItemCategory;

  @NonNull
  public final AppCompatTextView newsItemDate;

  @NonNull
  public final AppCompatImageView newsItemImage;

  @NonNull
  public final AppCompatTextView newsItemTitle;

  @Bindable
  protected AggregatedFeedItemAttributes mNews;

  protected AggregatedNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView newsItemCategory, AppCompatTextView newsItemDate,
      AppCompatImageView newsItemImage, AppCompatTextView newsItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsItemCategory = newsItemCategory;
    this.newsItemDate = newsItemDate;
    this.newsItemImage = newsItemImage;
    this.newsItemTitle = newsItemTitle;
  }

  public abstract void setNews(@Nullable AggregatedFeedItemAttributes news);

  @Nullable
  public AggregatedFeedItemAttributes getNews() {
    return mNews;
  }

  @NonNull
  public static AggregatedNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AggregatedNewsItemBinding>inflateInternal(inflater, R.layout.aggregated_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static AggregatedNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent and no attaching.
    return ViewDataBinding.<AggregatedNewsItemBinding>inflateInternal(inflater, R.layout.aggregated_news_item, null, false, component);
  }

  public static AggregatedNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AggregatedNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from aggregated_news_item. A view from another layout
    // fails here or in bind.
    return (AggregatedNewsItemBinding)bind(component, view, R.layout.aggregated_news_item);
  }
}
