/*
 * Wraps the latest_view_all layout, whose root is a LinearLayout, exposing the single button found
 * under it. inflate hands the root to bind, which builds the holder only when that button exists.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LatestViewAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton viewAllButton;

  private LatestViewAllBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton viewAllButton) {
    this.rootView = rootView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root instead of parent; attachToParent true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.latest_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestViewAllBinding bind(@NonNull View rootView) {
    // With just one required view, the lookup and error sit inline without a labeled block. A
    // missing button throws NullPointerException naming view_all_button before the root is ever
    // cast.
    int id = R.id.view_all_button;
    AppCompatButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
    if (viewAllButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LatestViewAllBinding((LinearLayout) rootView, viewAllButton);
  }
}
