/*
 * Wraps a spinner item layout whose root is itself the only bound view, a TextView showing a
 * transport method title. inflate reads the layout and hands the root to bind, which does no child
 * lookups and only checks for null and casts.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class TransportMethodSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView transportMethodTitle;

  private TransportMethodSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView transportMethodTitle) {
    this.rootView = rootView;
    this.transportMethodTitle = transportMethodTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportMethodSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportMethodSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root takes layout params from parent. Attaching happens
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.transport_method_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportMethodSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title and the root are the same view, so getRoot() and transportMethodTitle return one
    // object. A root that is not a TextView throws ClassCastException here.
    TextView transportMethodTitle = (TextView) rootView;

    return new TransportMethodSpinnerItemBinding((TextView) rootView, transportMethodTitle);
  }
}
