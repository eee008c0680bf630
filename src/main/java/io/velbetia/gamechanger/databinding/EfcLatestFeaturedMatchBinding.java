/*
 * Holds typed references to the views of the efc_latest_featured_match layout, so callers can fill
 * the featured match card without repeated lookups. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up each required child by id and either returns a fully
 * populated holder or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout because bind casts it. Every field is final and set once in the private
 * constructor, so a holder always reflects the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcLatestFeaturedMatchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; its type
   * matches the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is one required child of the layout, and none is null, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final CardView cardView;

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
  public final AppCompatTextView featuredItemCompetitionText;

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
  public final LinearLayout matchCentreSponsorContainer;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final View topStoriesBackground;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private EfcLatestFeaturedMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout featuredContainer,
      @NonNull AppCompatImageView featuredItemAwayCrest,
      @NonNull AppCompatTextView featuredItemAwayScore,
      @NonNull AppCompatTextView featuredItemAwayTeam,
      @NonNull AppCompatImageView featuredItemCompetitionLogo,
      @NonNull AppCompatTextView featuredItemCompetitionText,
      @NonNull AppCompatTextView featuredItemDate,
      @NonNull AppCompatImageView featuredItemHomeCrest,
      @NonNull AppCompatTextView featuredItemHomeScore,
      @NonNull AppCompatTextView featuredItemHomeTeam,
      @NonNull AppCompatTextView featuredItemTime,
      @NonNull AppCompatButton featuredMatchCentreButton,
      @NonNull LinearLayout featuredScoreContainer,
      @NonNull LinearLayout featuredTimeContainer,
      @NonNull LinearLayout matchCentreSponsorContainer, @NonNull AppCompatTextView status,
      @NonNull View topStoriesBackground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.featuredContainer = featuredContainer;
    this.featuredItemAwayCrest = featuredItemAwayCrest;
    this.featuredItemAwayScore = featuredItemAwayScore;
    this.featuredItemAwayTeam = featuredItemAwayTeam;
    this.featuredItemCompetitionLogo = featuredItemCompetitionLogo;
    this.featuredItemCompetitionText = featuredItemCompetitionText;
    this.featuredItemDate = featuredItemDate;
    this.featuredItemHomeCrest = featuredItemHomeCrest;
    this.featuredItemHomeScore = featuredItemHomeScore;
    this.featuredItemHomeTeam = featuredItemHomeTeam;
    this.featuredItemTime = featuredItemTime;
    this.featuredMatchCentreButton = featuredMatchCentreButton;
    this.featuredScoreContainer = featuredScoreContainer;
    this.featuredTimeContainer = featuredTimeContainer;
    this.matchCentreSponsorContainer = matchCentreSponsorContainer;
    this.status = status;
    this.topStoriesBackground = topStoriesBackground;
  }

  /**
   * Returns the top of the inflated tree, which callers add to a parent themselves when they
   * inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root and nothing is
   * attached; the caller must place getRoot in the hierarchy.
   */
  @NonNull
  public static EfcLatestFeaturedMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestFeaturedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the view separately, so the returned view is
    // the layout's own root rather than the parent, which is what bind needs for its cast and
    // lookups.
    View root = inflater.inflate(R.layout.efc_latest_featured_match, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestFeaturedMatchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookup order decides which id is reported when several are absent: only the first failure is
    // named, so if both cardView and status are missing the message names cardView.
    missingId: {
      id = R.id.cardView;
      // The result type is inferred from the declared variable, so a view of a different class
      // under this id fails at the assignment with a ClassCastException rather than taking the
      // missing-id path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.featured_item_competition_text;
      AppCompatTextView featuredItemCompetitionText = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemCompetitionText == null) {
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

      id = R.id.match_centre_sponsor_container;
      LinearLayout matchCentreSponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreSponsorContainer == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.top_stories_background;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View topStoriesBackground = ViewBindings.findChildViewById(rootView, id);
      if (topStoriesBackground == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is some other type.
      return new EfcLatestFeaturedMatchBinding((ConstraintLayout) rootView, cardView,
          featuredContainer, featuredItemAwayCrest, featuredItemAwayScore, featuredItemAwayTeam,
          featuredItemCompetitionLogo, featuredItemCompetitionText, featuredItemDate,
          featuredItemHomeCrest, featuredItemHomeScore, featuredItemHomeTeam, featuredItemTime,
          featuredMatchCentreButton, featuredScoreContainer, featuredTimeContainer,
          matchCentreSponsorContainer, status, topStoriesBackground);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
