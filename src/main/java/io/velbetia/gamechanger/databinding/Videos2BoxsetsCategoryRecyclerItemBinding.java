/*
 * Binds one box set tile: a RelativeLayout root with an image and a title text. inflate turns the
 * layout into views and hands the root to bind, which requires both children by id. When one is
 * missing, bind throws a NullPointerException with that id's resource name instead of returning a
 * partial binding.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2BoxsetsCategoryRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boxsetImage;

  @NonNull
  public final TextView boxsetTitle;

  private Videos2BoxsetsCategoryRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boxsetImage, @NonNull TextView boxsetTitle) {
    this.rootView = rootView;
    this.boxsetImage = boxsetImage;
    this.boxsetTitle = boxsetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BoxsetsCategoryRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BoxsetsCategoryRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videos2_boxsets_category_recycler_item, parent, false);
    // With attachToParent true the parent must be non-null; it receives the root through addView,
    // and the same binding is returned either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BoxsetsCategoryRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies which child was
    // missing; boxset_image is checked first.
    missingId: {
      id = R.id.boxset_image;
      ImageView boxsetImage = ViewBindings.findChildViewById(rootView, id);
      if (boxsetImage == null) {
        break missingId;
      }

      id = R.id.boxset_title;
      TextView boxsetTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxsetTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast to RelativeLayout, matching the
      // return type of getRoot.
      return new Videos2BoxsetsCategoryRecyclerItemBinding((RelativeLayout) rootView, boxsetImage,
          boxsetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
