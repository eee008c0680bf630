/*
 * Binds fragment_stadium, a LinearLayout holding a RecyclerView and a stadium image, to two typed
 * fields. bind checks recycler first, then stadium_image, and creates the binding only when both
 * exist. inflate inflates the layout and passes the result into bind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.fragment_stadium.
 */
public final class FragmentStadiumBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView stadiumImage;

  private FragmentStadiumBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull AppCompatImageView stadiumImage) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.stadiumImage = stadiumImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStadiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStadiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root rather than the parent, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_stadium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStadiumBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block through a break means a lookup returned null, and id then holds
    // that lookup's id.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.stadium_image;
      AppCompatImageView stadiumImage = ViewBindings.findChildViewById(rootView, id);
      if (stadiumImage == null) {
        break missingId;
      }

      return new FragmentStadiumBinding((LinearLayout) rootView, recycler, stadiumImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without stadium_image yields a message ending in that resource's full
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
