/*
 * Wraps the carousel progress bar layout, whose only view is its root LinearProgressIndicator.
 * inflate creates it, and bind casts it after a null check.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.velbetia.gamechanger.R;

public final class Videos2CarouselProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearProgressIndicator rootView;

  private Videos2CarouselProgressBarBinding(@NonNull LinearProgressIndicator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearProgressIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2CarouselProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2CarouselProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params without attaching. Attaching is done
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.videos2_carousel_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2CarouselProgressBarBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearProgressIndicator.
    return new Videos2CarouselProgressBarBinding((LinearProgressIndicator) rootView);
  }
}
