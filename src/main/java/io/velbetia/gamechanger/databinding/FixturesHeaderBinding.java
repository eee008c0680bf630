/*
 * View binding for the fixtures_header layout. inflate creates the view tree without attaching it,
 * adds it to the parent only on request, and hands it to bind. bind looks up the single title view
 * and pairs it with the root RelativeLayout, or throws if the id is absent.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * A view binding class for the {@code fixtures_header} layout resource.
 * <p>
 * You are advised to use {@link FixturesHeaderBinding#inflate} method to
 * create an instance of this class.
 */
public final class FixturesHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView fixtureHeaderTitle;

  private FixturesHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView fixtureHeaderTitle) {
    this.rootView = rootView;
    this.fixtureHeaderTitle = fixtureHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixturesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static FixturesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while leaving attachment to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fixtures_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static FixturesHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the exception
    // below, with id still holding the id that was not found.
    missingId: {
      id = R.id.fixture_header_title;
      AppCompatTextView fixtureHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new FixturesHeaderBinding((RelativeLayout) rootView, fixtureHeaderTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
