/*
 * View binding for the efc_latest_matches_result layout: a CardView root with thirteen required
 * children. These are team names, crests and scores for both sides, date, time, competition logo,
 * an alert container and text, and a match-centre button. It matches the featured binding minus
 * its separate score and time containers. bind checks each id in turn and throws on the first
 * missing one. Both inflate overloads inflate the layout and then go through bind, so no instance
 * exists with a null view.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcLatestMatchesResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout resultAlertContainer;

  @NonNull
  public final AppCompatTextView resultAlertText;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final AppCompatImageView resultItemAwayCrest;

  /**
   * Home and away scores are bound here directly, with no wrapping score container as the featured
   * layout has.
   */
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

  @NonNull
  public final AppCompatButton resultMatchCentreButton;

  /**
   * Private, so bind is the single creation path. Eight AppCompatTextView and three
   * AppCompatImageView parameters mean a reordered argument in bind would compile yet show text in
   * the wrong view.
   */
  private EfcLatestMatchesResultBinding(@NonNull CardView rootView,
      @NonNull LinearLayout resultAlertContainer, @NonNull AppCompatTextView resultAlertText,
      @NonNull LinearLayout resultContainer, @NonNull AppCompatImageView resultItemAwayCrest,
      @NonNull AppCompatTextView resultItemAwayScore,
      @NonNull AppCompatTextView resultItemAwayTeam,
      @NonNull AppCompatImageView resultItemCompetitionLogo,
      @NonNull AppCompatTextView resultItemDate, @NonNull AppCompatImageView resultItemHomeCrest,
      @NonNull AppCompatTextView resultItemHomeScore,
      @NonNull AppCompatTextView resultItemHomeTeam, @NonNull AppCompatTextView resultItemTime,
      @NonNull AppCompatButton resultMatchCentreButton) {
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
    this.resultMatchCentreButton = resultMatchCentreButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestMatchesResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's root layout parameters from XML stay unresolved until it is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestMatchesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters; attaching happens afterwards so
    // the card itself is returned. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.efc_latest_matches_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind makes inflation fail at once if the layout loses any of the thirteen ids.
    return bind(root);
  }

  @NonNull
  public static EfcLatestMatchesResultBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The check order fixes which id appears in the error. With result_item_away_score and
      // result_match_centre_button both missing, the message names result_item_away_score, since
      // it is checked first.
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

      id = R.id.result_match_centre_button;
      AppCompatButton resultMatchCentreButton = ViewBindings.findChildViewById(rootView, id);
      if (resultMatchCentreButton == null) {
        break missingId;
      }

      // The root is cast to CardView only once every child is found, so a missing child is
      // reported in preference to a wrong root type.
      return new EfcLatestMatchesResultBinding((CardView) rootView, resultAlertContainer,
          resultAlertText, resultContainer, resultItemAwayCrest, resultItemAwayScore,
          resultItemAwayTeam, resultItemCompetitionLogo, resultItemDate, resultItemHomeCrest,
          resultItemHomeScore, resultItemHomeTeam, resultItemTime, resultMatchCentreButton);
    }
    // Converts the failing numeric id into its package:type/entry resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; nothing here catches it, so it reaches
    // the inflate or bind caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
