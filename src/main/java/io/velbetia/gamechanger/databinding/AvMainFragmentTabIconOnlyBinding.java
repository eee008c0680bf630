/*
 * Binds the av_main_fragment_tab_icon_only layout, a RelativeLayout root whose only required child
 * is tab_image. inflate inflates the layout and passes its root to bind. bind returns a binding
 * only if tab_image is found, and otherwise throws a NullPointerException naming that id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvMainFragmentTabIconOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView tabImage;

  private AvMainFragmentTabIconOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView tabImage) {
    this.rootView = rootView;
    this.tabImage = tabImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvMainFragmentTabIconOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvMainFragmentTabIconOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; attaching, when
    // requested, is the separate addView call below.
    View root = inflater.inflate(R.layout.av_main_fragment_tab_icon_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvMainFragmentTabIconOnlyBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so id at the break is always R.id.tab_image, and that is the only
    // name the exception can report.
    missingId: {
      id = R.id.tab_image;
      AppCompatImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      return new AvMainFragmentTabIconOnlyBinding((RelativeLayout) rootView, tabImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
