/*
 * Binds the match_stat_line layout: a LinearLayout root holding away, home and label text views
 * and one ProgressBar. inflate builds the view tree and hands it to bind. bind looks up each child
 * by id in a fixed order and either returns a binding holding all four or throws, naming the first
 * id it could not find.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class MatchStatLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView matchStatLineAway;

  @NonNull
  public final AppCompatTextView matchStatLineHome;

  @NonNull
  public final AppCompatTextView matchStatLineLabel;

  @NonNull
  public final ProgressBar matchStatLineProgress;

  private MatchStatLineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView matchStatLineAway, @NonNull AppCompatTextView matchStatLineHome,
      @NonNull AppCompatTextView matchStatLineLabel, @NonNull ProgressBar matchStatLineProgress) {
    this.rootView = rootView;
    this.matchStatLineAway = matchStatLineAway;
    this.matchStatLineHome = matchStatLineHome;
    this.matchStatLineLabel = matchStatLineLabel;
    this.matchStatLineProgress = matchStatLineProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes
    // on the layout's root are not applied until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added
    // afterwards, so a null parent in that case fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.match_stat_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatLineBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. If home and label are both absent,
      // home is checked first, so the message names match_stat_line_home.
      id = R.id.match_stat_line_away;
      AppCompatTextView matchStatLineAway = ViewBindings.findChildViewById(rootView, id);
      if (matchStatLineAway == null) {
        break missingId;
      }

      id = R.id.match_stat_line_home;
      AppCompatTextView matchStatLineHome = ViewBindings.findChildViewById(rootView, id);
      if (matchStatLineHome == null) {
        break missingId;
      }

      id = R.id.match_stat_line_label;
      AppCompatTextView matchStatLineLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchStatLineLabel == null) {
        break missingId;
      }

      id = R.id.match_stat_line_progress;
      ProgressBar matchStatLineProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchStatLineProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, even
      // though every child was found.
      return new MatchStatLineBinding((LinearLayout) rootView, matchStatLineAway, matchStatLineHome,
          matchStatLineLabel, matchStatLineProgress);
    }
    // getResourceName returns the full name, for example
    // "io.velbetia.gamechanger:id/match_stat_line_progress" when only the ProgressBar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
