/*
 * Binds one career_row, a TableRow holding appearances, club and years text views plus a club
 * crest image, to an object exposing those four children as final fields. Both inflate overloads
 * create the row and hand it to bind, which resolves each child by ID in turn and throws on the
 * first that is missing. getRoot returns the row typed as TableRow.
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
 * career_row layout.
 */
public final class CareerRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final AppCompatTextView appearances;

  @NonNull
  public final AppCompatTextView club;

  @NonNull
  public final AppCompatImageView clubCrest;

  @NonNull
  public final AppCompatTextView years;

  /**
   * Three of the view arguments are AppCompatTextView, so appearances, club and years could be
   * swapped without a compile error; the order must match the call in bind.
   */
  private CareerRowBinding(@NonNull TableRow rootView, @NonNull AppCompatTextView appearances,
      @NonNull AppCompatTextView club, @NonNull AppCompatImageView clubCrest,
      @NonNull AppCompatTextView years) {
    this.rootView = rootView;
    this.appearances = appearances;
    this.club = club;
    this.clubCrest = clubCrest;
    this.years = years;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching happens below, and a true attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.career_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is appearances, club, club_crest, years; whichever is missing first leaves its
    // ID in id when the block exits.
    missingId: {
      id = R.id.appearances;
      AppCompatTextView appearances = ViewBindings.findChildViewById(rootView, id);
      if (appearances == null) {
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

      id = R.id.years;
      AppCompatTextView years = ViewBindings.findChildViewById(rootView, id);
      if (years == null) {
        break missingId;
      }

      // The cast requires a TableRow root and otherwise throws ClassCastException.
      return new CareerRowBinding((TableRow) rootView, appearances, club, clubCrest, years);
    }
    // Names the first missing view by its resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
