/*
 * Wraps the inflated stadium_title_recycler_item layout, whose root is itself a TextView. Both
 * inflate overloads end in bind, which exposes that same TextView as selectedMethod without any id
 * lookup.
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

public final class StadiumTitleRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView selectedMethod;

  private StadiumTitleRecyclerItemBinding(@NonNull TextView rootView,
      @NonNull TextView selectedMethod) {
    this.rootView = rootView;
    this.selectedMethod = selectedMethod;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StadiumTitleRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StadiumTitleRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.stadium_title_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StadiumTitleRecyclerItemBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked. A root that is not a
    // TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // selectedMethod and rootView are the same TextView object, since the layout has no children
    // to look up.
    TextView selectedMethod = (TextView) rootView;

    return new StadiumTitleRecyclerItemBinding((TextView) rootView, selectedMethod);
  }
}
