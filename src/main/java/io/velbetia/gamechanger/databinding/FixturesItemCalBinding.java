/*
 * View binding for the fixtures_item_cal layout. inflate builds the view tree, optionally adds it
 * to a parent, and passes it to bind. bind requires the cal_button child and exposes the root
 * LinearLayout twice: as getRoot() and as calContainer. If the button is missing, bind throws a
 * NullPointerException naming the id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * A view binding class for the {@code fixtures_item_cal} layout resource.
 * <p>
 * You are advised to use {@link FixturesItemCalBinding#inflate} method to
 * create an instance of this class.
 */
public final class FixturesItemCalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton calButton;

  @NonNull
  public final LinearLayout calContainer;

  private FixturesItemCalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton calButton, @NonNull LinearLayout calContainer) {
    this.rootView = rootView;
    this.calButton = calButton;
    this.calContainer = calContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixturesItemCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static FixturesItemCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent only supplies layout params;
    // adding it to the parent happens below.
    View root = inflater.inflate(R.layout.fixtures_item_cal, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static FixturesItemCalBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the button was not found, and control falls to the throw
    // with id set to R.id.cal_button.
    missingId: {
      id = R.id.cal_button;
      AppCompatButton calButton = ViewBindings.findChildViewById(rootView, id);
      if (calButton == null) {
        break missingId;
      }

      // calContainer is the root view itself, so calContainer and getRoot() refer to the same
      // LinearLayout.
      LinearLayout calContainer = (LinearLayout) rootView;

      return new FixturesItemCalBinding((LinearLayout) rootView, calButton, calContainer);
    }
    // getResourceName converts the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
