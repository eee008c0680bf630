/*
 * View binding for the efc_latest_matches_fixture layout: a CardView root with eleven required
 * children. These cover team names and crests, date, time, competition logo, an alert container
 * and text, and one button. Unlike the featured and result bindings, it binds no score views.
 * Inflation always funnels into bind, which checks the ids in a fixed order and throws with the
 * name of the first one absent.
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

public final class EfcLatestMatchesFixtureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The eleven public view fields are final and non-null by construction: bind returns an instance
   * only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout fixtureAlertContainer;

  @NonNull
  public final AppCompatTextView fixtureAlertText;

  @NonNull
  public final LinearLayout fixtureContainer;

  @NonNull
  public final AppCompatImageView fixtureItemAwayCrest;

  @NonNull
  public final AppCompatTextView fixtureItemAwayTeam;

  @NonNull
  public final AppCompatImageView fixtureItemCompetitionLogo;

  @NonNull
  public final AppCompatTextView fixtureItemDate;

  @NonNull
  public final AppCompatImageView fixtureItemHomeCrest;

  @NonNull
  public final AppCompatTextView fixtureItemHomeTeam;

  @NonNull
  public final AppCompatTextView fixtureItemTime;

  /**
   * Its id is fixture_match_button, not a match-centre id as in the other two card layouts, so
   * code shared across cards cannot assume one id pattern.
   */
  @NonNull
  public final AppCompatButton fixtureMatchButton;

  /**
   * Reachable only from bind. Argument order must match the call there, since mistakes between
   * same-typed parameters compile silently.
   */
  private EfcLatestMatchesFixtureBinding(@NonNull CardView rootView,
      @NonNull LinearLayout fixtureAlertContainer, @NonNull AppCompatTextView fixtureAlertText,
      @NonNull LinearLayout fixtureContainer, @NonNull AppCompatImageView fixtureItemAwayCrest,
      @NonNull AppCompatTextView fixtureItemAwayTeam,
      @NonNull AppCompatImageView fixtureItemCompetitionLogo,
      @NonNull AppCompatTextView fixtureItemDate, @NonNull AppCompatImageView fixtureItemHomeCrest,
      @NonNull AppCompatTextView fixtureItemHomeTeam, @NonNull AppCompatTextView fixtureItemTime,
      @NonNull AppCompatButton fixtureMatchButton) {
    this.rootView = rootView;
    this.fixtureAlertContainer = fixtureAlertContainer;
    this.fixtureAlertText = fixtureAlertText;
    this.fixtureContainer = fixtureContainer;
    this.fixtureItemAwayCrest = fixtureItemAwayCrest;
    this.fixtureItemAwayTeam = fixtureItemAwayTeam;
    this.fixtureItemCompetitionLogo = fixtureItemCompetitionLogo;
    this.fixtureItemDate = fixtureItemDate;
    this.fixtureItemHomeCrest = fixtureItemHomeCrest;
    this.fixtureItemHomeTeam = fixtureItemHomeTeam;
    this.fixtureItemTime = fixtureItemTime;
    this.fixtureMatchButton = fixtureMatchButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestMatchesFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card is detached and its root layout parameters stay
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestMatchesFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the card. It is added to parent only on
    // request, and a null parent with true throws.
    View root = inflater.inflate(R.layout.efc_latest_matches_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestMatchesFixtureBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // When several ids are absent, the first in this sequence is the one reported. For example,
      // with fixture_item_date and fixture_match_button both gone, the message names
      // fixture_item_date.
      id = R.id.fixture_alert_container;
      LinearLayout fixtureAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixtureAlertContainer == null) {
        break missingId;
      }

      id = R.id.fixture_alert_text;
      AppCompatTextView fixtureAlertText = ViewBindings.findChildViewById(rootView, id);
      if (fixtureAlertText == null) {
        break missingId;
      }

      id = R.id.fixture_container;
      LinearLayout fixtureContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixtureContainer == null) {
        break missingId;
      }

      id = R.id.fixture_item_away_crest;
      AppCompatImageView fixtureItemAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemAwayCrest == null) {
        break missingId;
      }

      id = R.id.fixture_item_away_team;
      AppCompatTextView fixtureItemAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemAwayTeam == null) {
        break missingId;
      }

      id = R.id.fixture_item_competition_logo;
      AppCompatImageView fixtureItemCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.fixture_item_date;
      AppCompatTextView fixtureItemDate = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemDate == null) {
        break missingId;
      }

      id = R.id.fixture_item_home_crest;
      AppCompatImageView fixtureItemHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemHomeCrest == null) {
        break missingId;
      }

      id = R.id.fixture_item_home_team;
      AppCompatTextView fixtureItemHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemHomeTeam == null) {
        break missingId;
      }

      id = R.id.fixture_item_time;
      AppCompatTextView fixtureItemTime = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemTime == null) {
        break missingId;
      }

      id = R.id.fixture_match_button;
      AppCompatButton fixtureMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (fixtureMatchButton == null) {
        break missingId;
      }

      // The CardView cast comes only after all eleven lookups, so a root of another type fails
      // here with a ClassCastException.
      return new EfcLatestMatchesFixtureBinding((CardView) rootView, fixtureAlertContainer,
          fixtureAlertText, fixtureContainer, fixtureItemAwayCrest, fixtureItemAwayTeam,
          fixtureItemCompetitionLogo, fixtureItemDate, fixtureItemHomeCrest, fixtureItemHomeTeam,
          fixtureItemTime, fixtureMatchButton);
    }
    // The resource name gives the readable package:type/entry form of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
