/*
 * Wraps the video type item layout, whose root is itself an AppCompatTextView, so getRoot and
 * typeName give the same view. inflate creates the view and hands it to bind, which only
 * null-checks and casts it.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class Videos2BrowseVideoTypeRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView typeName;

  private Videos2BrowseVideoTypeRecyclerItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView typeName) {
    this.rootView = rootView;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BrowseVideoTypeRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BrowseVideoTypeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here. The view is added below only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.videos2_browse_video_type_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BrowseVideoTypeRecyclerItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, because the root is the type name view and both fields hold one
    // reference.
    AppCompatTextView typeName = (AppCompatTextView) rootView;

    // The root must be an AppCompatTextView, or the cast throws ClassCastException.
    return new Videos2BrowseVideoTypeRecyclerItemBinding((AppCompatTextView) rootView, typeName);
  }
}
