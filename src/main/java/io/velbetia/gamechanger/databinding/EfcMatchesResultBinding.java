/*
 * Gives typed access to the views of the efc_matches_result layout: twelve child views, including
 * separate home and away score texts. A view tree comes either from an inflate overload or from a
 * root the caller already has. bind looks up each child by ID in a fixed order and builds the
 * binding only if all are found. A missing child stops construction with a NullPointerException
 * that names the ID, so callers never see a partly filled binding.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcMatchesResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, set once by the constructor from a non-null lookup result and
   * never reassigned.
   */
  @NonNull
  public final LinearLayout resultAlertContainer;

  @NonNull
  public final AppCompatTextView resultAlertText;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final AppCompatImageView resultItemAwayCrest;

  @NonNull
  public final AppCompatTextView resultItemAwayScore;

  @NonNull
  public final AppCompatTextView resultItemAwayTeam;

  @NonNull
  public final AppCompatImageView resultItemCompetitionLogo;

  @NonNull
  public final AppCompatTextView resultItemDate;

  @NonNull
  public final AppCompatImageView resultItemHomeCrest;

  @NonNull
  public final AppCompatTextView resultItemHomeScore;

  @NonNull
  public final AppCompatTextView resultItemHomeTeam;

  @NonNull
  public final AppCompatTextView resultItemTime;

  /**
   * Private, so only bind can create an instance, and only after its checks pass.
   */
  private EfcMatchesResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout resultAlertContainer, @NonNull AppCompatTextView resultAlertText,
      @NonNull LinearLayout resultContainer, @NonNull AppCompatImageView resultItemAwayCrest,
      @NonNull AppCompatTextView resultItemAwayScore, @NonNull AppCompatTextView resultItemAwayTeam,
      @NonNull AppCompatImageView resultItemCompetitionLogo,
      @NonNull AppCompatTextView resultItemDate, @NonNull AppCompatImageView resultItemHomeCrest,
      @NonNull AppCompatTextView resultItemHomeScore, @NonNull AppCompatTextView resultItemHomeTeam,
      @NonNull AppCompatTextView resultItemTime) {
    this.rootView = rootView;
    this.resultAlertContainer = resultAlertContainer;
    this.resultAlertText = resultAlertText;
    this.resultContainer = resultContainer;
    this.resultItemAwayCrest = resultItemAwayCrest;
    this.resultItemAwayScore = resultItemAwayScore;
    this.resultItemAwayTeam = resultItemAwayTeam;
    this.resultItemCompetitionLogo = resultItemCompetitionLogo;
    this.resultItemDate = resultItemDate;
    this.resultItemHomeCrest = resultItemHomeCrest;
    this.resultItemHomeScore = resultItemHomeScore;
    this.resultItemHomeTeam = resultItemHomeTeam;
    this.resultItemTime = resultItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static EfcMatchesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcMatchesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. parent only supplies layout parameters, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.efc_matches_result, parent, false);
    // Needs a non-null parent whenever attachToParent is true. Otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can rebind a root the caller inflated elsewhere, as long as it contains all twelve IDs.
   */
  @NonNull
  public static EfcMatchesResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and each failure breaks out of the labeled block. The first
    // ID not found is the one reported. Example: if both score views are missing,
    // result_item_away_score is named, because it is checked before result_item_home_score.
    missingId: {
      id = R.id.result_alert_container;
      LinearLayout resultAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultAlertContainer == null) {
        break missingId;
      }

      id = R.id.result_alert_text;
      AppCompatTextView resultAlertText = ViewBindings.findChildViewById(rootView, id);
      if (resultAlertText == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.result_item_away_crest;
      AppCompatImageView resultItemAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (resultItemAwayCrest == null) {
        break missingId;
      }

      // The two score views are checked separately. A layout that has only one of them still fails
      // here or at the home score check.
      id = R.id.result_item_away_score;
      AppCompatTextView resultItemAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (resultItemAwayScore == null) {
        break missingId;
      }

      id = R.id.result_item_away_team;
      AppCompatTextView resultItemAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (resultItemAwayTeam == null) {
        break missingId;
      }

      id = R.id.result_item_competition_logo;
      AppCompatImageView resultItemCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (resultItemCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.result_item_date;
      AppCompatTextView resultItemDate = ViewBindings.findChildViewById(rootView, id);
      if (resultItemDate == null) {
        break missingId;
      }

      id = R.id.result_item_home_crest;
      AppCompatImageView resultItemHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (resultItemHomeCrest == null) {
        break missingId;
      }

      id = R.id.result_item_home_score;
      AppCompatTextView resultItemHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (resultItemHomeScore == null) {
        break missingId;
      }

      id = R.id.result_item_home_team;
      AppCompatTextView resultItemHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (resultItemHomeTeam == null) {
        break missingId;
      }

      id = R.id.result_item_time;
      AppCompatTextView resultItemTime = ViewBindings.findChildViewById(rootView, id);
      if (resultItemTime == null) {
        break missingId;
      }

      // Only reached after every lookup returned a view. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new EfcMatchesResultBinding((LinearLayout) rootView, resultAlertContainer,
          resultAlertText, resultContainer, resultItemAwayCrest, resultItemAwayScore,
          resultItemAwayTeam, resultItemCompetitionLogo, resultItemDate, resultItemHomeCrest,
          resultItemHomeScore, resultItemHomeTeam, resultItemTime);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
