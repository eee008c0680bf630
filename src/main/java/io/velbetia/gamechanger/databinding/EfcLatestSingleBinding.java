/*
 * Wraps the efc_latest_single layout, whose CardView root is the only view it references. inflate
 * builds the layout unattached, adds it to the parent when attachToParent is true, and then
 * returns the result of bind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class EfcLatestSingleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private EfcLatestSingleBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the card itself rather than parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.efc_latest_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestSingleBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure caught here. A root that is not
    // a CardView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EfcLatestSingleBinding((CardView) rootView);
  }
}
