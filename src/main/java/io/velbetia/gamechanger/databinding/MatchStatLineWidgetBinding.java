/*
 * Binds the match_stat_line_widget layout: a LinearLayout root with separate away and home
 * ProgressBars plus away, home and label text views. inflate creates the tree and passes it to
 * bind. bind resolves the five children in order, progress bars first, and returns a binding only
 * when all of them are present; otherwise it throws NullPointerException naming the first id not
 * found. The text fields are typed as plain TextView, so the layout may use any TextView subclass
 * for them.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class MatchStatLineWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike MatchStatLineBinding's single bar, each side has its own bar, so the two must be
   * updated independently.
   */
  @NonNull
  public final ProgressBar awayMatchStatLineProgress;

  @NonNull
  public final ProgressBar homeMatchStatLineProgress;

  @NonNull
  public final TextView matchStatLineAway;

  @NonNull
  public final TextView matchStatLineHome;

  @NonNull
  public final TextView matchStatLineLabel;

  private MatchStatLineWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar awayMatchStatLineProgress,
      @NonNull ProgressBar homeMatchStatLineProgress, @NonNull TextView matchStatLineAway,
      @NonNull TextView matchStatLineHome, @NonNull TextView matchStatLineLabel) {
    this.rootView = rootView;
    this.awayMatchStatLineProgress = awayMatchStatLineProgress;
    this.homeMatchStatLineProgress = homeMatchStatLineProgress;
    this.matchStatLineAway = matchStatLineAway;
    this.matchStatLineHome = matchStatLineHome;
    this.matchStatLineLabel = matchStatLineLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatLineWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes get no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatLineWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.match_stat_line_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatLineWidgetBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // Both bars are checked before any text view. With the home bar and the label both absent,
      // the error names home_match_stat_line_progress.
      id = R.id.away_match_stat_line_progress;
      ProgressBar awayMatchStatLineProgress = ViewBindings.findChildViewById(rootView, id);
      if (awayMatchStatLineProgress == null) {
        break missingId;
      }

      id = R.id.home_match_stat_line_progress;
      ProgressBar homeMatchStatLineProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeMatchStatLineProgress == null) {
        break missingId;
      }

      id = R.id.match_stat_line_away;
      TextView matchStatLineAway = ViewBindings.findChildViewById(rootView, id);
      if (matchStatLineAway == null) {
        break missingId;
      }

      id = R.id.match_stat_line_home;
      TextView matchStatLineHome = ViewBindings.findChildViewById(rootView, id);
      if (matchStatLineHome == null) {
        break missingId;
      }

      id = R.id.match_stat_line_label;
      TextView matchStatLineLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchStatLineLabel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Another root type throws ClassCastException after all
      // five lookups have succeeded.
      return new MatchStatLineWidgetBinding((LinearLayout) rootView, awayMatchStatLineProgress,
          homeMatchStatLineProgress, matchStatLineAway, matchStatLineHome, matchStatLineLabel);
    }
    // An absent label gives a message ending in ":id/match_stat_line_label". Only the first absent
    // id is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
