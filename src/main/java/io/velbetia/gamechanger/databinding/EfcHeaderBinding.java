/*
 * Abstract data-binding class for the header layout, carrying two bindable strings: the plain and
 * the italic header text. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.efc_header. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The setters are abstract, so a concrete subclass
 * decides how values reach the views, while the getters read back the protected fields.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

public abstract class EfcHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String mHeaderText;

  @Bindable
  protected String mHeaderTextItalic;

  /**
   * _localFieldCount and _bindingComponent are passed straight to ViewDataBinding, which uses them
   * to set up observation of the root view.
   */
  protected EfcHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    return mHeaderText;
  }

  public abstract void setHeaderTextItalic(@Nullable String headerTextItalic);

  @Nullable
  public String getHeaderTextItalic() {
    return mHeaderTextItalic;
  }

  @Deprecated
  @NonNull
  public static EfcHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.efc_header with the given root and attach flag, and the
    // type argument fixes the result to this class.
    return ViewDataBinding.<EfcHeaderBinding>inflateInternal(inflater, R.layout.efc_header, root, attachToRoot, component);
  }

  @NonNull
  public static EfcHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EfcHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EfcHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return ViewDataBinding.<EfcHeaderBinding>inflateInternal(inflater, R.layout.efc_header, null, false, component);
  }

  @Deprecated
  public static EfcHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for efc_header being an EfcHeaderBinding. This bind
    // resolves to ViewDataBinding's static bind(Object, View, int) because of its argument list.
    return (EfcHeaderBinding)bind(component, view, R.layout.efc_header);
  }

  public static EfcHeaderBinding bind(@NonNull View view) {
    // Binds an already inflated header view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
