/*
 * Wraps the app_bottom_nav layout, whose top-level view is itself the bottom navigation bar. No
 * child lookup is needed, so the rootView and navigation fields refer to the same object and bind
 * only null-checks and casts the view it is given.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.velbetia.gamechanger.R;

public final class AppBottomNavBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  @NonNull
  public final BottomNavigationView navigation;

  private AppBottomNavBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBottomNavBinding bind(@NonNull View rootView) {
    // No lookup runs here that could catch a null root, so it is rejected explicitly with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a BottomNavigationView.
    BottomNavigationView navigation = (BottomNavigationView) rootView;

    return new AppBottomNavBinding((BottomNavigationView) rootView, navigation);
  }
}
