/*
 * Binds the av_matches_header layout, a LinearLayout root with three text views for a count, a
 * month and a year. Both inflate overloads inflate the layout and pass its root to bind. bind
 * fetches the three text views in that order and builds the binding only if each is present. A
 * missing view ends the search and raises a NullPointerException naming its id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvMatchesHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout, so the root's concrete type is visible to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView matchesHeaderCount;

  @NonNull
  public final AppCompatTextView matchesHeaderMonth;

  @NonNull
  public final AppCompatTextView matchesHeaderYear;

  private AvMatchesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView matchesHeaderCount,
      @NonNull AppCompatTextView matchesHeaderMonth,
      @NonNull AppCompatTextView matchesHeaderYear) {
    this.rootView = rootView;
    this.matchesHeaderCount = matchesHeaderCount;
    this.matchesHeaderMonth = matchesHeaderMonth;
    this.matchesHeaderYear = matchesHeaderYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below attaches the root when requested,
    // and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.av_matches_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvMatchesHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run count, month, year, and id holds whichever was tried last. A header lacking both
    // month and year therefore reports matches_header_month.
    missingId: {
      id = R.id.matches_header_count;
      AppCompatTextView matchesHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (matchesHeaderCount == null) {
        break missingId;
      }

      id = R.id.matches_header_month;
      AppCompatTextView matchesHeaderMonth = ViewBindings.findChildViewById(rootView, id);
      if (matchesHeaderMonth == null) {
        break missingId;
      }

      id = R.id.matches_header_year;
      AppCompatTextView matchesHeaderYear = ViewBindings.findChildViewById(rootView, id);
      if (matchesHeaderYear == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the argument is this layout's root; a different root type
      // throws ClassCastException instead.
      return new AvMatchesHeaderBinding((LinearLayout) rootView, matchesHeaderCount,
          matchesHeaderMonth, matchesHeaderYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
