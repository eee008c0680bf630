package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.velbetia.gamechanger.R;

/**
 * A view binding class for the layout file activity_gallery.xml. It gives
 * type-safe access to the views of that layout.
 */
@SuppressWarnings("unused")
// Suppress warnings related to unused variables in this class
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  // The root view of this binding, which is a RelativeLayout.
  private final RelativeLayout rootView;

  @NonNull
  // The ViewPager used in the layout.
  public final ViewPager viewpager;

  // Private constructor to set up the binding with the rootView and viewpager
  private ActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView; // Returns the root view of this binding.
  }

  @NonNull
  // Inflate the layout and return the binding instance.
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  // Inflate the layout, with optional parent and attachToParent arguments.
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  // Bind the views in the given root view to this binding instance.
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // One required child is checked. If it is absent, id still holds R.id.viewpager when control
    // reaches the throw.
    missingId:
    {
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityGalleryBinding((RelativeLayout) rootView, viewpager);
    }
    // getResourceName needs id to be a resource defined in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
