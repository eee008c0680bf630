/*
 * Binds one awards_row, a TableRow holding award, club and year text views plus a club crest
 * image, to an object exposing those four children as final fields. Either inflate overload
 * creates the row and passes it to bind, which resolves each child by ID and throws on the first
 * one missing. getRoot returns the row typed as TableRow, so callers can add it wherever a
 * TableRow is expected without a cast.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * A view binding class for ease of binding to the text views and image views of the
 * awards_row layout.
 */
public final class AwardsRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final AppCompatTextView award;

  @NonNull
  public final AppCompatTextView club;

  @NonNull
  public final AppCompatImageView clubCrest;

  @NonNull
  public final AppCompatTextView year;

  /**
   * Three of the four view arguments share the AppCompatTextView type, so their order must match
   * the fields; a swap would still compile.
   */
  private AwardsRowBinding(@NonNull TableRow rootView, @NonNull AppCompatTextView award,
      @NonNull AppCompatTextView club, @NonNull AppCompatImageView clubCrest,
      @NonNull AppCompatTextView year) {
    this.rootView = rootView;
    this.award = award;
    this.club = club;
    this.clubCrest = clubCrest;
    this.year = year;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not parent, is returned; a true attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.awards_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardsRowBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order award, club, club_crest, year; the first missing one ends the
    // block and its ID remains in id.
    missingId: {
      id = R.id.award;
      AppCompatTextView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.club;
      AppCompatTextView club = ViewBindings.findChildViewById(rootView, id);
      if (club == null) {
        break missingId;
      }

      id = R.id.club_crest;
      AppCompatImageView clubCrest = ViewBindings.findChildViewById(rootView, id);
      if (clubCrest == null) {
        break missingId;
      }

      id = R.id.year;
      AppCompatTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Requires the inflated root to be a TableRow, otherwise the cast throws ClassCastException.
      return new AwardsRowBinding((TableRow) rootView, award, club, clubCrest, year);
    }
    // Converts the leftover ID into its resource name so the exception says which required view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
