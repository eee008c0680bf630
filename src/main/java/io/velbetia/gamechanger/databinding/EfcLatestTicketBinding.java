/*
 * Wraps the efc_latest_ticket layout, whose ConstraintLayout root is the only view it references.
 * inflate creates the layout without attaching it, adds it to parent when attachToParent is true,
 * and returns the result of bind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class EfcLatestTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EfcLatestTicketBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of parent. parent must be
    // non-null if attaching.
    View root = inflater.inflate(R.layout.efc_latest_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestTicketBinding bind(@NonNull View rootView) {
    // This is the only check, since there are no child views to find. A root that is not a
    // ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EfcLatestTicketBinding((ConstraintLayout) rootView);
  }
}
