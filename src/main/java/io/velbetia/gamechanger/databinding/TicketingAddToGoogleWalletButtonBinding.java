/*
 * Wraps the ticketing_add_to_google_wallet_button layout, whose RelativeLayout root is the only
 * view it exposes; bind looks up no children.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class TicketingAddToGoogleWalletButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private TicketingAddToGoogleWalletButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingAddToGoogleWalletButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingAddToGoogleWalletButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticketing_add_to_google_wallet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingAddToGoogleWalletButtonBinding bind(@NonNull View rootView) {
    // The annotation does not block a null at runtime, so this check turns a null argument into a
    // NullPointerException with the message rootView, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so a missing-view error cannot occur. The cast throws
    // ClassCastException if the root is not a RelativeLayout.
    return new TicketingAddToGoogleWalletButtonBinding((RelativeLayout) rootView);
  }
}
