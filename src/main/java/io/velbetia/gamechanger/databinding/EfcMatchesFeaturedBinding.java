/*
 * Binds the featured-match block built from efc_matches_featured: home and away crests, team names
 * and scores, a competition logo, date and time labels, a match centre button, two more text
 * labels and three nested LinearLayout containers, all under a LinearLayout root. Either inflate
 * overload builds the tree and hands its root to bind, which resolves fifteen children by id in a
 * fixed order and stops at the first one missing. Every field is required, so removing or renaming
 * any of these ids in the layout makes bind throw on every call, even if the caller never touches
 * that view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcMatchesFeaturedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant located by id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout featuredContainer;

  /**
   * Home and away fields come in matching sets of crest, team name and score, so code filling one
   * side can mirror the other with the paired fields.
   */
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

  @NonNull
  public final LinearLayout featuredScoreContainer;

  @NonNull
  public final LinearLayout featuredTimeContainer;

  @NonNull
  public final AppCompatTextView nextMatchFixtures;

  @NonNull
  public final AppCompatTextView nextMatchResults;

  /**
   * Private and called only from bind, which has already checked that each argument is non-null;
   * parameters follow the alphabetical order of the field names, which is also the lookup order in
   * bind.
   */
  private EfcMatchesFeaturedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout featuredContainer, @NonNull AppCompatImageView featuredItemAwayCrest,
      @NonNull AppCompatTextView featuredItemAwayScore,
      @NonNull AppCompatTextView featuredItemAwayTeam,
      @NonNull AppCompatImageView featuredItemCompetitionLogo,
      @NonNull AppCompatTextView featuredItemDate, @NonNull AppCompatImageView featuredItemHomeCrest,
      @NonNull AppCompatTextView featuredItemHomeScore,
      @NonNull AppCompatTextView featuredItemHomeTeam, @NonNull AppCompatTextView featuredItemTime,
      @NonNull AppCompatButton featuredMatchCentreButton,
      @NonNull LinearLayout featuredScoreContainer,
      @NonNull LinearLayout featuredTimeContainer, @NonNull AppCompatTextView nextMatchFixtures,
      @NonNull AppCompatTextView nextMatchResults) {
    this.rootView = rootView;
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
    this.nextMatchFixtures = nextMatchFixtures;
    this.nextMatchResults = nextMatchResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcMatchesFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, so this form suits
    // views whose eventual parent will supply them when they are added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcMatchesFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout parameters for the root; the optional attach
    // follows as a separate addView.
    View root = inflater.inflate(R.layout.efc_matches_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcMatchesFeaturedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same alphabetical order as the fields; any null breaks out of this block
    // to the error path below, skipping construction entirely.
    missingId: {
      id = R.id.featured_container;
      // findChildViewById searches only the root's descendants, so this id must be on a child;
      // putting it on the root element instead would make every bind fail.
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

      // The result type comes from the declared local variable: if the view with this id exists
      // but is not an AppCompatButton, the assignment throws ClassCastException instead of
      // yielding null, and the same holds for every typed lookup here.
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

      id = R.id.next_match_fixtures;
      AppCompatTextView nextMatchFixtures = ViewBindings.findChildViewById(rootView, id);
      if (nextMatchFixtures == null) {
        break missingId;
      }

      id = R.id.next_match_results;
      AppCompatTextView nextMatchResults = ViewBindings.findChildViewById(rootView, id);
      if (nextMatchResults == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen children resolve, so a root that is not a
      // LinearLayout shows up as ClassCastException only on an otherwise complete layout.
      return new EfcMatchesFeaturedBinding((LinearLayout) rootView, featuredContainer,
          featuredItemAwayCrest, featuredItemAwayScore, featuredItemAwayTeam,
          featuredItemCompetitionLogo, featuredItemDate, featuredItemHomeCrest,
          featuredItemHomeScore, featuredItemHomeTeam, featuredItemTime, featuredMatchCentreButton,
          featuredScoreContainer, featuredTimeContainer, nextMatchFixtures, nextMatchResults);
    }
    // Example: if featured_item_date is absent while the five ids before it resolve, id still
    // holds featured_item_date and the message names it, even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
