/*
 * View binding for the efc_latest_matches_featured layout: a CardView root with fifteen required
 * children. These are team names, crests and scores for both sides, date, time, competition logo,
 * an alert container and text, a match-centre button, and score and time containers. bind resolves
 * each child by id in a fixed order, stops at the first missing one, and throws with that id's
 * resource name. Both inflate overloads inflate the layout and then hand the root to bind, so
 * every instance has passed the same checks.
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

public final class EfcLatestMatchesFeaturedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout featuredAlertContainer;

  @NonNull
  public final AppCompatTextView featuredAlertText;

  @NonNull
  public final LinearLayout featuredContainer;

  @NonNull
  public final AppCompatImageView featuredItemAwayCrest;

  @NonNull
  public final AppCompatTextView featuredItemAwayScore;

  @NonNull
  public final AppCompatTextView featuredItemAwayTeam;

  @NonNull
  public final AppCompatImageView featuredItemCompetitionLogo;

  @NonNull
  public final AppCompatTextView featuredItemDate;

  @NonNull
  public final AppCompatImageView featuredItemHomeCrest;

  @NonNull
  public final AppCompatTextView featuredItemHomeScore;

  @NonNull
  public final AppCompatTextView featuredItemHomeTeam;

  @NonNull
  public final AppCompatTextView featuredItemTime;

  @NonNull
  public final AppCompatButton featuredMatchCentreButton;

  /**
   * Only this layout binds separate score and time containers; the fixture and result cards bind
   * neither.
   */
  @NonNull
  public final LinearLayout featuredScoreContainer;

  @NonNull
  public final LinearLayout featuredTimeContainer;

  /**
   * Private, so bind is the only way in. Many parameters share a type, and swapping two
   * AppCompatTextView arguments in the call inside bind would still compile while wiring the wrong
   * views.
   */
  private EfcLatestMatchesFeaturedBinding(@NonNull CardView rootView,
      @NonNull LinearLayout featuredAlertContainer, @NonNull AppCompatTextView featuredAlertText,
      @NonNull LinearLayout featuredContainer, @NonNull AppCompatImageView featuredItemAwayCrest,
      @NonNull AppCompatTextView featuredItemAwayScore,
      @NonNull AppCompatTextView featuredItemAwayTeam,
      @NonNull AppCompatImageView featuredItemCompetitionLogo,
      @NonNull AppCompatTextView featuredItemDate, @NonNull AppCompatImageView featuredItemHomeCrest,
      @NonNull AppCompatTextView featuredItemHomeScore,
      @NonNull AppCompatTextView featuredItemHomeTeam, @NonNull AppCompatTextView featuredItemTime,
      @NonNull AppCompatButton featuredMatchCentreButton,
      @NonNull LinearLayout featuredScoreContainer, @NonNull LinearLayout featuredTimeContainer) {
    this.rootView = rootView;
    this.featuredAlertContainer = featuredAlertContainer;
    this.featuredAlertText = featuredAlertText;
    this.featuredContainer = featuredContainer;
    this.featuredItemAwayCrest = featuredItemAwayCrest;
    this.featuredItemAwayScore = featuredItemAwayScore;
    this.featuredItemAwayTeam = featuredItemAwayTeam;
    this.featuredItemCompetitionLogo = featuredItemCompetitionLogo;
    this.featuredItemDate = featuredItemDate;
    this.featuredItemHomeCrest = featuredItemHomeCrest;
    this.featuredItemHomeScore = featuredItemHomeScore;
    this.featuredItemHomeTeam = featuredItemHomeTeam;
    this.featuredItemTime = featuredItemTime;
    this.featuredMatchCentreButton = featuredMatchCentreButton;
    this.featuredScoreContainer = featuredScoreContainer;
    this.featuredTimeContainer = featuredTimeContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestMatchesFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters from XML are not turned into real parameters
    // until the card is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestMatchesFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout parameters from
    // it, while returning the card itself. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.efc_latest_matches_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a layout edit that drops a required id fails at inflation time,
    // not later at use.
    return bind(root);
  }

  @NonNull
  public static EfcLatestMatchesFeaturedBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both featured_item_date and
      // featured_time_container are absent, only featured_item_date is named, because the first
      // failure breaks out.
      id = R.id.featured_alert_container;
      LinearLayout featuredAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredAlertContainer == null) {
        break missingId;
      }

      id = R.id.featured_alert_text;
      AppCompatTextView featuredAlertText = ViewBindings.findChildViewById(rootView, id);
      if (featuredAlertText == null) {
        break missingId;
      }

      id = R.id.featured_container;
      LinearLayout featuredContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredContainer == null) {
        break missingId;
      }

      id = R.id.featured_item_away_crest;
      AppCompatImageView featuredItemAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemAwayCrest == null) {
        break missingId;
      }

      id = R.id.featured_item_away_score;
      AppCompatTextView featuredItemAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemAwayScore == null) {
        break missingId;
      }

      id = R.id.featured_item_away_team;
      AppCompatTextView featuredItemAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemAwayTeam == null) {
        break missingId;
      }

      id = R.id.featured_item_competition_logo;
      AppCompatImageView featuredItemCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.featured_item_date;
      AppCompatTextView featuredItemDate = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemDate == null) {
        break missingId;
      }

      id = R.id.featured_item_home_crest;
      AppCompatImageView featuredItemHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemHomeCrest == null) {
        break missingId;
      }

      id = R.id.featured_item_home_score;
      AppCompatTextView featuredItemHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemHomeScore == null) {
        break missingId;
      }

      id = R.id.featured_item_home_team;
      AppCompatTextView featuredItemHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemHomeTeam == null) {
        break missingId;
      }

      id = R.id.featured_item_time;
      AppCompatTextView featuredItemTime = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemTime == null) {
        break missingId;
      }

      id = R.id.featured_match_centre_button;
      AppCompatButton featuredMatchCentreButton = ViewBindings.findChildViewById(rootView, id);
      if (featuredMatchCentreButton == null) {
        break missingId;
      }

      id = R.id.featured_score_container;
      LinearLayout featuredScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredScoreContainer == null) {
        break missingId;
      }

      id = R.id.featured_time_container;
      LinearLayout featuredTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredTimeContainer == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children are found, so a missing child is reported
      // before a wrong root type would be.
      return new EfcLatestMatchesFeaturedBinding((CardView) rootView, featuredAlertContainer,
          featuredAlertText, featuredContainer, featuredItemAwayCrest, featuredItemAwayScore,
          featuredItemAwayTeam, featuredItemCompetitionLogo, featuredItemDate, featuredItemHomeCrest,
          featuredItemHomeScore, featuredItemHomeTeam, featuredItemTime, featuredMatchCentreButton,
          featuredScoreContainer, featuredTimeContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers catching a narrower exception type will not
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
