/*
 * Wraps the fragment_season_selection layout so callers reach its frame container, month text view
 * and season spinner through typed final fields instead of repeated lookups. A caller either uses
 * inflate, which builds the view tree and hands it to bind, or calls bind directly on a tree it
 * already owns. Both paths end in one object whose fields never change afterwards.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.fragment_season_selection.
 */
public final class FragmentSeasonSelectionBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. bind casts it to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatTextView monthSeason;

  @NonNull
  public final Spinner seasonSpinner;

  private FragmentSeasonSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatTextView monthSeason,
      @NonNull Spinner seasonSpinner) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.monthSeason = monthSeason;
    this.seasonSpinner = seasonSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params. Attaching happens on
    // the next line, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_season_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found, and the exception then names that view.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.month_season;
      AppCompatTextView monthSeason = ViewBindings.findChildViewById(rootView, id);
      if (monthSeason == null) {
        break missingId;
      }

      id = R.id.season_spinner;
      Spinner seasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seasonSpinner == null) {
        break missingId;
      }

      return new FragmentSeasonSelectionBinding((LinearLayout) rootView, fragmentContainer,
          monthSeason, seasonSpinner);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
