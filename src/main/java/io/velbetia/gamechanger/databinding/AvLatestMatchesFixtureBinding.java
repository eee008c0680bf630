/*
 * Wraps the match-fixture card layout and exposes the two clubs' crests and names, a watermark,
 * the competition logo, date and time, header background and location as typed fields. Inflating
 * hands the tree to bind. bind treats the root card itself as the fixture card and then looks up
 * the nine child views in a fixed order, stopping at the first absent one. A binding is returned
 * only when all nine are found, so every public field is non-null.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvLatestMatchesFixtureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root cast;
   * changing one changes the other.
   */
  @NonNull
  public final CardView fixtureCard;

  @NonNull
  public final AppCompatImageView fixtureCardClubCrestAway;

  @NonNull
  public final AppCompatImageView fixtureCardClubCrestHome;

  @NonNull
  public final AppCompatTextView fixtureCardClubNameAway;

  @NonNull
  public final AppCompatTextView fixtureCardClubNameHome;

  @NonNull
  public final AppCompatImageView fixtureCardClubWatermark;

  @NonNull
  public final AppCompatImageView fixtureCardCompetitionLogo;

  @NonNull
  public final AppCompatTextView fixtureCardDateTime;

  @NonNull
  public final AppCompatImageView fixtureCardHeaderBackground;

  @NonNull
  public final AppCompatTextView fixtureCardLocation;

  private AvLatestMatchesFixtureBinding(@NonNull CardView rootView, @NonNull CardView fixtureCard,
      @NonNull AppCompatImageView fixtureCardClubCrestAway,
      @NonNull AppCompatImageView fixtureCardClubCrestHome,
      @NonNull AppCompatTextView fixtureCardClubNameAway,
      @NonNull AppCompatTextView fixtureCardClubNameHome,
      @NonNull AppCompatImageView fixtureCardClubWatermark,
      @NonNull AppCompatImageView fixtureCardCompetitionLogo,
      @NonNull AppCompatTextView fixtureCardDateTime,
      @NonNull AppCompatImageView fixtureCardHeaderBackground,
      @NonNull AppCompatTextView fixtureCardLocation) {
    this.rootView = rootView;
    this.fixtureCard = fixtureCard;
    this.fixtureCardClubCrestAway = fixtureCardClubCrestAway;
    this.fixtureCardClubCrestHome = fixtureCardClubCrestHome;
    this.fixtureCardClubNameAway = fixtureCardClubNameAway;
    this.fixtureCardClubNameHome = fixtureCardClubNameHome;
    this.fixtureCardClubWatermark = fixtureCardClubWatermark;
    this.fixtureCardCompetitionLogo = fixtureCardCompetitionLogo;
    this.fixtureCardDateTime = fixtureCardDateTime;
    this.fixtureCardHeaderBackground = fixtureCardHeaderBackground;
    this.fixtureCardLocation = fixtureCardLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLatestMatchesFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no layout parameters from a container; list adapters would
    // normally use the overload that takes the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLatestMatchesFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is decided by
    // attachToParent below, so the inflater always returns the card.
    View root = inflater.inflate(R.layout.av_latest_matches_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLatestMatchesFixtureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The fixture card is taken from the root itself rather than searched for among the
      // children, so it can never be the missing view. If the root is not a CardView, this cast
      // throws a ClassCastException before any lookup runs.
      CardView fixtureCard = (CardView) rootView;

      // The nine lookups run in field order, starting with the away crest and ending with the
      // location. If the away name and the location were both missing, the loop would stop at the
      // away name, and the location would be neither searched for nor reported.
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

      id = R.id.fixture_card_club_watermark;
      AppCompatImageView fixtureCardClubWatermark = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardClubWatermark == null) {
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

      id = R.id.fixture_card_header_background;
      AppCompatImageView fixtureCardHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardHeaderBackground == null) {
        break missingId;
      }

      id = R.id.fixture_card_location;
      AppCompatTextView fixtureCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (fixtureCardLocation == null) {
        break missingId;
      }

      // Only reached once all nine lookups have returned views. The root is passed twice, once as
      // rootView and once as fixtureCard, so getRoot and the fixtureCard field give the same card.
      return new AvLatestMatchesFixtureBinding((CardView) rootView, fixtureCard,
          fixtureCardClubCrestAway, fixtureCardClubCrestHome, fixtureCardClubNameAway,
          fixtureCardClubNameHome, fixtureCardClubWatermark, fixtureCardCompetitionLogo,
          fixtureCardDateTime, fixtureCardHeaderBackground, fixtureCardLocation);
    }
    // The id held at the break is converted to its full resource name, so the exception text says
    // which of the nine views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
