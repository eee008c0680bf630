/*
 * Wraps the match_stat_circle layout: a LinearLayout root holding, for the home side and for the
 * away side, a label text, a percent text, a DonutProgress ring and a values text. Views come from
 * inflate, which builds the layout and always passes its root to bind, or from a direct call to
 * bind on an existing view. bind looks up the eight child views by id, away side first, and
 * returns a binding only when all are present; otherwise it throws with the name of the first id
 * not found.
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

import com.github.lzyzsd.circleprogress.DonutProgress;

import io.velbetia.gamechanger.R;

public final class MatchStatCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView matchStatAwayLabel;

  @NonNull
  public final AppCompatTextView matchStatAwayPercent;

  /**
   * Typed as the DonutProgress class from the circleprogress library; if the view under this id
   * has another type, assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final DonutProgress matchStatAwayProgress;

  @NonNull
  public final AppCompatTextView matchStatAwayValues;

  @NonNull
  public final AppCompatTextView matchStatHomeLabel;

  @NonNull
  public final AppCompatTextView matchStatHomePercent;

  @NonNull
  public final DonutProgress matchStatHomeProgress;

  @NonNull
  public final AppCompatTextView matchStatHomeValues;

  /**
   * Private; the only caller is bind, once all eight views have been found.
   */
  private MatchStatCircleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView matchStatAwayLabel,
      @NonNull AppCompatTextView matchStatAwayPercent,
      @NonNull DonutProgress matchStatAwayProgress, @NonNull AppCompatTextView matchStatAwayValues,
      @NonNull AppCompatTextView matchStatHomeLabel,
      @NonNull AppCompatTextView matchStatHomePercent,
      @NonNull DonutProgress matchStatHomeProgress, @NonNull AppCompatTextView matchStatHomeValues) {
    this.rootView = rootView;
    this.matchStatAwayLabel = matchStatAwayLabel;
    this.matchStatAwayPercent = matchStatAwayPercent;
    this.matchStatAwayProgress = matchStatAwayProgress;
    this.matchStatAwayValues = matchStatAwayValues;
    this.matchStatHomeLabel = matchStatHomeLabel;
    this.matchStatHomePercent = matchStatHomePercent;
    this.matchStatHomeProgress = matchStatHomeProgress;
    this.matchStatHomeValues = matchStatHomeValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and then bound; the
    // parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.match_stat_circle, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatCircleBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out here with id naming that view, so construction is
    // skipped and the error path runs.
    missingId: {
      // All four away views are looked up before the home ones; if, for example,
      // match_stat_away_values and match_stat_home_label are both missing, the away values view is
      // reported.
      id = R.id.match_stat_away_label;
      AppCompatTextView matchStatAwayLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchStatAwayLabel == null) {
        break missingId;
      }

      id = R.id.match_stat_away_percent;
      AppCompatTextView matchStatAwayPercent = ViewBindings.findChildViewById(rootView, id);
      if (matchStatAwayPercent == null) {
        break missingId;
      }

      id = R.id.match_stat_away_progress;
      DonutProgress matchStatAwayProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchStatAwayProgress == null) {
        break missingId;
      }

      id = R.id.match_stat_away_values;
      AppCompatTextView matchStatAwayValues = ViewBindings.findChildViewById(rootView, id);
      if (matchStatAwayValues == null) {
        break missingId;
      }

      id = R.id.match_stat_home_label;
      AppCompatTextView matchStatHomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchStatHomeLabel == null) {
        break missingId;
      }

      id = R.id.match_stat_home_percent;
      AppCompatTextView matchStatHomePercent = ViewBindings.findChildViewById(rootView, id);
      if (matchStatHomePercent == null) {
        break missingId;
      }

      id = R.id.match_stat_home_progress;
      DonutProgress matchStatHomeProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchStatHomeProgress == null) {
        break missingId;
      }

      id = R.id.match_stat_home_values;
      AppCompatTextView matchStatHomeValues = ViewBindings.findChildViewById(rootView, id);
      if (matchStatHomeValues == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new MatchStatCircleBinding((LinearLayout) rootView, matchStatAwayLabel,
          matchStatAwayPercent, matchStatAwayProgress, matchStatAwayValues, matchStatHomeLabel,
          matchStatHomePercent, matchStatHomeProgress, matchStatHomeValues);
    }
    // Maps the failing integer id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
