/*
 * Wraps the av_streaming_empty layout, whose binding holds only its RelativeLayout root and no
 * child views. The inflate overloads inflate the layout and hand the root to bind, which checks it
 * for null and casts it.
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

public final class AvStreamingEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AvStreamingEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvStreamingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvStreamingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_streaming_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvStreamingEmptyBinding bind(@NonNull View rootView) {
    // Without any child lookups nothing else would dereference rootView, and casting null
    // succeeds, so this check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AvStreamingEmptyBinding((RelativeLayout) rootView);
  }
}
