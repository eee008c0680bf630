/*
 * Binds one item of the bottom sheet benefits list: a LinearLayoutCompat root holding a text view
 * and an icon. inflate builds the item from its layout and passes the root to bind, which finds
 * both children by id and throws a NullPointerException naming the first one absent. The returned
 * object keeps those three views for as long as it is held.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2BottomSheetBenefitRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView benefit;

  @NonNull
  public final AppCompatImageView icon;

  private Videos2BottomSheetBenefitRecyclerItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView benefit, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.benefit = benefit;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BottomSheetBenefitRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BottomSheetBenefitRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root's layout params for
    // that parent without adding it; attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.videos2_bottom_sheet_benefit_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BottomSheetBenefitRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // benefit is looked up before icon, so if both are absent the message names benefit.
    missingId: {
      id = R.id.benefit;
      AppCompatTextView benefit = ViewBindings.findChildViewById(rootView, id);
      if (benefit == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a LinearLayoutCompat or the
      // cast fails.
      return new Videos2BottomSheetBenefitRecyclerItemBinding((LinearLayoutCompat) rootView,
          benefit, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
