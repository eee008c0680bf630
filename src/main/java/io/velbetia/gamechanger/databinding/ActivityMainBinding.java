/*
 * Wraps the view tree of the activity_main layout in an object whose final fields hold its
 * required child views, so callers reach them without repeated id lookups. The inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind finds each child by id
 * beneath that root and either returns a complete binding or throws naming the first id it could
 * not find. Once built, the binding holds no other state and its fields never change.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;

import io.velbetia.gamechanger.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; its type matches the
   * cast bind applies to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout audioControlContainer;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final RelativeLayout bottomAppContainer;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Private, so a binding can only come from bind, which passes every view already found and
   * non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout audioControlContainer, @NonNull BottomAppBar bottomAppBar,
      @NonNull RelativeLayout bottomAppContainer, @NonNull View bottomSpace,
      @NonNull RelativeLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.audioControlContainer = audioControlContainer;
    this.bottomAppBar = bottomAppBar;
    this.bottomAppContainer = bottomAppContainer;
    this.bottomSpace = bottomSpace;
    this.container = container;
    this.coordinator = coordinator;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true returns the parent rather than
    // the layout root, and bind needs the layout root; parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since the new root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both bottom_space and
      // container were absent the exception would name only bottom_space.
      id = R.id.audio_control_container;
      // The view found under each id must be of the declared type, or this assignment fails with a
      // ClassCastException instead of reaching the null check.
      FrameLayout audioControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioControlContainer == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_app_container;
      RelativeLayout bottomAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppContainer == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view exception.
      return new ActivityMainBinding((RelativeLayout) rootView, audioControlContainer,
          bottomAppBar, bottomAppContainer, bottomSpace, container, coordinator, mainContainer);
    }
    // Only reached by a break, so id still holds the value assigned just before the failed lookup,
    // and getResourceName turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
