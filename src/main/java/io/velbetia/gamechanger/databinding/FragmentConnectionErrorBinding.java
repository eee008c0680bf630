/*
 * Binds the fragment_connection_error layout: a LinearLayout root holding one required retry
 * Button. inflate builds the view tree and passes its root to bind, which returns the binding or
 * throws naming the missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FragmentConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connectionRetry;

  private FragmentConnectionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button connectionRetry) {
    this.rootView = rootView;
    this.connectionRetry = connectionRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so bind gets the layout root, with attaching done by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_connection_error, parent, false);
    // Needs a non-null parent when the flag is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionErrorBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      // The only lookup, so a failure here always reports connection_retry.
      id = R.id.connection_retry;
      Button connectionRetry = ViewBindings.findChildViewById(rootView, id);
      if (connectionRetry == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentConnectionErrorBinding((LinearLayout) rootView, connectionRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
