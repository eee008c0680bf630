/*
 * Declares the data-binding holder for show_all_news_button_item, exposing its single Button as
 * allNewsBtn. The abstract class supplies the static inflate and bind entry points. Each of them
 * routes through ViewDataBinding with a binding component, and the library creates the concrete
 * subclass and returns it cast to this type. Overloads without a component use DataBindingUtil's
 * default component.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

public abstract class ShowAllNewsButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final Button allNewsBtn;

  /**
   * Subclasses pass the component, the root view and the count of observed local fields up to
   * ViewDataBinding before storing the button.
   */
  protected ShowAllNewsButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allNewsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allNewsBtn = allNewsBtn;
  }

  @NonNull
  public static ShowAllNewsButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowAllNewsButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and builds the binding for it. It
    // attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<ShowAllNewsButtonItemBinding>inflateInternal(inflater, R.layout.show_all_news_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShowAllNewsButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowAllNewsButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the view comes back detached.
    return ViewDataBinding.<ShowAllNewsButtonItemBinding>inflateInternal(inflater, R.layout.show_all_news_button_item, null, false, component);
  }

  public static ShowAllNewsButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowAllNewsButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind for this layout id, then casts the result to this
    // abstract type.
    return (ShowAllNewsButtonItemBinding)bind(component, view, R.layout.show_all_news_button_item);
  }
}
