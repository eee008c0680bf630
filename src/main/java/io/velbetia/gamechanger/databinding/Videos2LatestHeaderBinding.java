/*
 * Holds the root LinearLayout of a header layout and the single image view with id tv_logo inside
 * it. inflate creates the view and hands it to bind. bind can also be called on a view already in
 * the hierarchy, and it fails with a NullPointerException naming tv_logo when that image is
 * missing.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.videos2_latest_header.
 */
public final class Videos2LatestHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tvLogo;

  private Videos2LatestHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tvLogo) {
    this.rootView = rootView;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, and calling addView only when asked, means the inflater
    // returns this layout's root rather than the parent, so bind always receives the right view.
    View root = inflater.inflate(R.layout.videos2_latest_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_logo;
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      return new Videos2LatestHeaderBinding((LinearLayout) rootView, tvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
