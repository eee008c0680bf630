/*
 * View binding for the aggregated_shimmer_item layout, which keeps only its LinearLayout root and
 * no child views. inflate creates the view, can attach it to a parent, and then hands it to bind,
 * which wraps the root.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

@SuppressWarnings("unused")
public final class AggregatedShimmerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AggregatedShimmerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatedShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately lets parent supply
    // layout params; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.aggregated_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedShimmerItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check rejects null with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails here with ClassCastException.
    return new AggregatedShimmerItemBinding((LinearLayout) rootView);
  }
}
