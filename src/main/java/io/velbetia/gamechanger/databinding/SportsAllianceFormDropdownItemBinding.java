/*
 * Binds sports_alliance_form_dropdown_item, whose root is a single CheckedTextView that is also
 * exposed as text1. inflate creates the view, attaches it when requested, and calls bind. bind
 * performs a null check and a cast, with no child lookups.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class SportsAllianceFormDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SportsAllianceFormDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsAllianceFormDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsAllianceFormDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the CheckedTextView itself.
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sports_alliance_form_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsAllianceFormDropdownItemBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same object. A view that is not a CheckedTextView throws
    // ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SportsAllianceFormDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
