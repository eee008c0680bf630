/*
 * Wraps the table_empty_header layout, exposing its LinearLayout root and nothing else. inflate
 * builds the view, attaches it to the parent only when asked, and passes it to bind, the sole
 * place an instance is made.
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

public final class TableEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TableEmptyHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_empty_header, parent, false);
    // With the flag false, the parent, if given, only supplies layout parameters and the view
    // stays unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableEmptyHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TableEmptyHeaderBinding((LinearLayout) rootView);
  }
}
