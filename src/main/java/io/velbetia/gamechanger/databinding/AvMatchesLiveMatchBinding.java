/*
 * Gives typed access to the twelve required children of the av_matches_live_match layout. Its root
 * is a LinearLayout card that has the same kinds of club, competition and date views as a fixture,
 * plus a background image, a score text for each side, a split text and a status text. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks the children up in
 * alphabetical id order and calls the private constructor only after all twelve are found. The
 * first absent child stops the search with a NullPointerException naming its id, so no binding
 * exists with a null field.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvMatchesLiveMatchBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot as LinearLayout, which narrows the View return type of
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and bind lookups all follow the same order, so a new child must
   * be added at the matching position in all three.
   */
  @NonNull
  public final AppCompatImageView liveMatchCardBackground;

  @NonNull
  public final AppCompatImageView liveMatchCardClubCrestAway;

  @NonNull
  public final AppCompatImageView liveMatchCardClubCrestHome;

  @NonNull
  public final AppCompatTextView liveMatchCardClubNameAway;

  @NonNull
  public final AppCompatTextView liveMatchCardClubNameHome;

  @NonNull
  public final AppCompatImageView liveMatchCardCompetitionLogo;

  /**
   * This is the one child typed LinearLayoutCompat. If the layout gave this id to a view of an
   * unrelated type, bind would fail at its assignment with ClassCastException rather than with the
   * missing-id error.
   */
  @NonNull
  public final LinearLayoutCompat liveMatchCardContainer;

  @NonNull
  public final AppCompatTextView liveMatchCardDateTime;

  @NonNull
  public final AppCompatTextView liveMatchCardScoreAway;

  @NonNull
  public final AppCompatTextView liveMatchCardScoreHome;

  @NonNull
  public final AppCompatTextView liveMatchCardScoreSplit;

  @NonNull
  public final AppCompatTextView liveMatchCardStatus;

  /**
   * Private, so an instance comes only from bind after every child has been checked.
   */
  private AvMatchesLiveMatchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView liveMatchCardBackground,
      @NonNull AppCompatImageView liveMatchCardClubCrestAway,
      @NonNull AppCompatImageView liveMatchCardClubCrestHome,
      @NonNull AppCompatTextView liveMatchCardClubNameAway,
      @NonNull AppCompatTextView liveMatchCardClubNameHome,
      @NonNull AppCompatImageView liveMatchCardCompetitionLogo,
      @NonNull LinearLayoutCompat liveMatchCardContainer,
      @NonNull AppCompatTextView liveMatchCardDateTime,
      @NonNull AppCompatTextView liveMatchCardScoreAway,
      @NonNull AppCompatTextView liveMatchCardScoreHome,
      @NonNull AppCompatTextView liveMatchCardScoreSplit,
      @NonNull AppCompatTextView liveMatchCardStatus) {
    this.rootView = rootView;
    this.liveMatchCardBackground = liveMatchCardBackground;
    this.liveMatchCardClubCrestAway = liveMatchCardClubCrestAway;
    this.liveMatchCardClubCrestHome = liveMatchCardClubCrestHome;
    this.liveMatchCardClubNameAway = liveMatchCardClubNameAway;
    this.liveMatchCardClubNameHome = liveMatchCardClubNameHome;
    this.liveMatchCardCompetitionLogo = liveMatchCardCompetitionLogo;
    this.liveMatchCardContainer = liveMatchCardContainer;
    this.liveMatchCardDateTime = liveMatchCardDateTime;
    this.liveMatchCardScoreAway = liveMatchCardScoreAway;
    this.liveMatchCardScoreHome = liveMatchCardScoreHome;
    this.liveMatchCardScoreSplit = liveMatchCardScoreSplit;
    this.liveMatchCardStatus = liveMatchCardStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvMatchesLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvMatchesLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind. The parent
    // only lends layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.av_matches_live_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvMatchesLiveMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, and a null result breaks out of the block, so the id
    // seen after the block is the first missing one. For example, if a card lacked both score_home
    // and status, the tenth check fails first and live_match_card_score_home is reported.
    missingId: {
      id = R.id.live_match_card_background;
      AppCompatImageView liveMatchCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardBackground == null) {
        break missingId;
      }

      id = R.id.live_match_card_club_crest_away;
      AppCompatImageView liveMatchCardClubCrestAway = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardClubCrestAway == null) {
        break missingId;
      }

      id = R.id.live_match_card_club_crest_home;
      AppCompatImageView liveMatchCardClubCrestHome = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardClubCrestHome == null) {
        break missingId;
      }

      id = R.id.live_match_card_club_name_away;
      AppCompatTextView liveMatchCardClubNameAway = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardClubNameAway == null) {
        break missingId;
      }

      id = R.id.live_match_card_club_name_home;
      AppCompatTextView liveMatchCardClubNameHome = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardClubNameHome == null) {
        break missingId;
      }

      id = R.id.live_match_card_competition_logo;
      AppCompatImageView liveMatchCardCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.live_match_card_container;
      LinearLayoutCompat liveMatchCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardContainer == null) {
        break missingId;
      }

      id = R.id.live_match_card_date_time;
      AppCompatTextView liveMatchCardDateTime = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardDateTime == null) {
        break missingId;
      }

      id = R.id.live_match_card_score_away;
      AppCompatTextView liveMatchCardScoreAway = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardScoreAway == null) {
        break missingId;
      }

      id = R.id.live_match_card_score_home;
      AppCompatTextView liveMatchCardScoreHome = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardScoreHome == null) {
        break missingId;
      }

      id = R.id.live_match_card_score_split;
      AppCompatTextView liveMatchCardScoreSplit = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardScoreSplit == null) {
        break missingId;
      }

      id = R.id.live_match_card_status;
      AppCompatTextView liveMatchCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardStatus == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed; the cast assumes the view passed to
      // bind is this layout's LinearLayout root.
      return new AvMatchesLiveMatchBinding((LinearLayout) rootView, liveMatchCardBackground,
          liveMatchCardClubCrestAway, liveMatchCardClubCrestHome, liveMatchCardClubNameAway,
          liveMatchCardClubNameHome, liveMatchCardCompetitionLogo, liveMatchCardContainer,
          liveMatchCardDateTime, liveMatchCardScoreAway, liveMatchCardScoreHome,
          liveMatchCardScoreSplit, liveMatchCardStatus);
    }
    // getResourceName gives the id as package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
