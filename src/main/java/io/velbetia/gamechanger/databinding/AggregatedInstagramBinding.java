/*
 * Gives typed access to the aggregated_instagram layout: a CardView root with a handle text view
 * and an image view. The inflate overloads create the view hierarchy and hand it to bind. bind
 * locates both children by id and constructs the binding, or throws NullPointerException naming
 * the resource that was not present.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * The only way to obtain an instance is bind, so both child references are always non-null.
 */
public final class AggregatedInstagramBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView instagramHandle;

  @NonNull
  public final AppCompatImageView instagramImage;

  private AggregatedInstagramBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView instagramHandle, @NonNull AppCompatImageView instagramImage) {
    this.rootView = rootView;
    this.instagramHandle = instagramHandle;
    this.instagramImage = instagramImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatedInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent afterwards only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.aggregated_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedInstagramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The handle is looked up first, then the image. If the handle is absent, the image is never
    // searched, and the error names the handle.
    missingId: {
      id = R.id.instagram_handle;
      AppCompatTextView instagramHandle = ViewBindings.findChildViewById(rootView, id);
      if (instagramHandle == null) {
        break missingId;
      }

      id = R.id.instagram_image;
      AppCompatImageView instagramImage = ViewBindings.findChildViewById(rootView, id);
      if (instagramImage == null) {
        break missingId;
      }

      // Casting to CardView means bind accepts only the root of this layout.
      return new AggregatedInstagramBinding((CardView) rootView, instagramHandle, instagramImage);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
