/*
 * Wraps the match_stat_cards layout: a LinearLayout root with five text views, one label plus home
 * and away texts for yellows and for reds. inflate builds the tree and passes its root to bind,
 * which looks up all five views by id and either returns a binding with each field set or throws
 * naming the first absent id.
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

public final class MatchStatCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView matchStatAwayReds;

  @NonNull
  public final AppCompatTextView matchStatAwayYellows;

  @NonNull
  public final AppCompatTextView matchStatCircleLabel;

  @NonNull
  public final AppCompatTextView matchStatHomeReds;

  @NonNull
  public final AppCompatTextView matchStatHomeYellows;

  /**
   * Private; bind calls it only after checking all five views for null.
   */
  private MatchStatCardsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView matchStatAwayReds,
      @NonNull AppCompatTextView matchStatAwayYellows,
      @NonNull AppCompatTextView matchStatCircleLabel,
      @NonNull AppCompatTextView matchStatHomeReds,
      @NonNull AppCompatTextView matchStatHomeYellows) {
    this.rootView = rootView;
    this.matchStatAwayReds = matchStatAwayReds;
    this.matchStatAwayYellows = matchStatAwayYellows;
    this.matchStatCircleLabel = matchStatCircleLabel;
    this.matchStatHomeReds = matchStatHomeReds;
    this.matchStatHomeYellows = matchStatHomeYellows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the inflater returns the layout root itself
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.match_stat_cards, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatCardsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the constructor call with id holding the id that was not
    // found.
    missingId: {
      // Away views are looked up before the label and the home views, so if match_stat_away_reds
      // and match_stat_home_reds are both missing, the message names the away one.
      id = R.id.match_stat_away_reds;
      AppCompatTextView matchStatAwayReds = ViewBindings.findChildViewById(rootView, id);
      if (matchStatAwayReds == null) {
        break missingId;
      }

      id = R.id.match_stat_away_yellows;
      AppCompatTextView matchStatAwayYellows = ViewBindings.findChildViewById(rootView, id);
      if (matchStatAwayYellows == null) {
        break missingId;
      }

      id = R.id.match_stat_circle_label;
      AppCompatTextView matchStatCircleLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchStatCircleLabel == null) {
        break missingId;
      }

      id = R.id.match_stat_home_reds;
      AppCompatTextView matchStatHomeReds = ViewBindings.findChildViewById(rootView, id);
      if (matchStatHomeReds == null) {
        break missingId;
      }

      id = R.id.match_stat_home_yellows;
      AppCompatTextView matchStatHomeYellows = ViewBindings.findChildViewById(rootView, id);
      if (matchStatHomeYellows == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout and throws ClassCastException
      // otherwise.
      return new MatchStatCardsBinding((LinearLayout) rootView, matchStatAwayReds,
          matchStatAwayYellows, matchStatCircleLabel, matchStatHomeReds, matchStatHomeYellows);
    }
    // Resolves the missing id to its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
