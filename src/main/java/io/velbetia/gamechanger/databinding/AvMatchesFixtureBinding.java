/*
 * Holds typed references to the ten required children of the av_matches_fixture layout, a
 * RelativeLayout card with paired home and away club views plus competition, date, listen and
 * watch views. The inflate overloads inflate the layout and pass its root to bind. bind looks the
 * children up in a fixed order and calls the private constructor only when all ten were found. Any
 * absence stops the search and throws a NullPointerException naming the first missing id, so a
 * constructed binding never has a null field.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvMatchesFixtureBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as RelativeLayout, which narrows the View return type of
   * ViewBinding so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Crest and name fields come in away/home pairs, with the away member of each pair first; the
   * constructor parameters and the lookups in bind use this same order.
   */
  @NonNull
  public final AppCompatImageView fixtureCardClubCrestAway;

  @NonNull
  public final AppCompatImageView fixtureCardClubCrestHome;

  @NonNull
  public final AppCompatTextView fixtureCardClubNameAway;

  @NonNull
  public final AppCompatTextView fixtureCardClubNameHome;

  @NonNull
  public final AppCompatImageView fixtureCardCompetitionLogo;

  @NonNull
  public final AppCompatTextView fixtureCardDateTime;

  @NonNull
  public final AppCompatImageView fixtureCardListenLogo;

  @NonNull
  public final AppCompatTextView fixtureCardListenWatchText;

  @NonNull
  public final AppCompatImageView fixtureCardWatchLogo;

  /**
   * This is the only container among the children and is typed LinearLayoutCompat. A view with
   * this id of an unrelated type would fail at its assignment in bind with ClassCastException, not
   * with the missing-id error.
   */
  @NonNull
  public final LinearLayoutCompat fixtureCardWatchOnContainer;

  private AvMatchesFixtureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView fixtureCardClubCrestAway,
      @NonNull AppCompatImageView fixtureCardClubCrestHome,
      @NonNull AppCompatTextView fixtureCardClubNameAway,
      @NonNull AppCompatTextView fixtureCardClubNameHome,
      @NonNull AppCompatImageView fixtureCardCompetitionLogo,
      @NonNull AppCompatTextView fixtureCardDateTime,
      @NonNull AppCompatImageView fixtureCardListenLogo,
      @NonNull AppCompatTextView fixtureCardListenWatchText,
      @NonNull AppCompatImageView fixtureCardWatchLogo,
      @NonNull LinearLayoutCompat fixtureCardWatchOnContainer) {
    this.rootView = rootView;
    this.fixtureCardClubCrestAway = fixtureCardClubCrestAway;
    this.fixtureCardClubCrestHome = fixtureCardClubCrestHome;
    this.fixtureCardClubNameAway = fixtureCardClubNameAway;
    this.fixtureCardClubNameHome = fixtureCardClubNameHome;
    this.fixtureCardCompetitionLogo = fixtureCardCompetitionLogo;
    this.fixtureCardDateTime = fixtureCardDateTime;
    this.fixtureCardListenLogo = fixtureCardListenLogo;
    this.fixtureCardListenWatchText = fixtureCardListenWatchText;
    this.fixtureCardWatchLogo = fixtureCardWatchLogo;
    this.fixtureCardWatchOnContainer = fixtureCardWatchOnContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvMatchesFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvMatchesFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and addView below does the attaching, so the inflated root rather than the parent reaches
    // bind.
    View root = inflater.inflate(R.layout.av_matches_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvMatchesFixtureBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup first stores its id, then breaks out if the view is absent, so
    // the code after the block sees the id of the first miss. For example, if the listen and watch
    // logos were both removed, the search stops at fixture_card_listen_logo, the seventh check,
    // and only that id is reported.
    missingId: {
      id = R.id.fixture_card_club_crest_away;
      AppCompatImageView fixtureCardClubCrestAway = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardClubCrestAway == null) {
        break missingId;
      }

      id = R.id.fixture_card_club_crest_home;
      AppCompatImageView fixtureCardClubCrestHome = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardClubCrestHome == null) {
        break missingId;
      }

      id = R.id.fixture_card_club_name_away;
      AppCompatTextView fixtureCardClubNameAway = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardClubNameAway == null) {
        break missingId;
      }

      id = R.id.fixture_card_club_name_home;
      AppCompatTextView fixtureCardClubNameHome = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardClubNameHome == null) {
        break missingId;
      }

      id = R.id.fixture_card_competition_logo;
      AppCompatImageView fixtureCardCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.fixture_card_date_time;
      AppCompatTextView fixtureCardDateTime = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardDateTime == null) {
        break missingId;
      }

      id = R.id.fixture_card_listen_logo;
      AppCompatImageView fixtureCardListenLogo = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardListenLogo == null) {
        break missingId;
      }

      id = R.id.fixture_card_listen_watch_text;
      AppCompatTextView fixtureCardListenWatchText = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardListenWatchText == null) {
        break missingId;
      }

      id = R.id.fixture_card_watch_logo;
      AppCompatImageView fixtureCardWatchLogo = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardWatchLogo == null) {
        break missingId;
      }

      id = R.id.fixture_card_watch_on_container;
      LinearLayoutCompat fixtureCardWatchOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardWatchOnContainer == null) {
        break missingId;
      }

      // This is reached only after all ten checks pass; the root cast assumes the view given to
      // bind is this layout's RelativeLayout root.
      return new AvMatchesFixtureBinding((RelativeLayout) rootView, fixtureCardClubCrestAway,
          fixtureCardClubCrestHome, fixtureCardClubNameAway, fixtureCardClubNameHome,
          fixtureCardCompetitionLogo, fixtureCardDateTime, fixtureCardListenLogo,
          fixtureCardListenWatchText, fixtureCardWatchLogo, fixtureCardWatchOnContainer);
    }
    // getResourceName turns the numeric id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
