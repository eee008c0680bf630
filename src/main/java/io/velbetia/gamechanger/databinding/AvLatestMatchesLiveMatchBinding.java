/*
 * Wraps the live-match card layout so callers get typed references to its background, club crests
 * and names, scores, status, date, location, container and competition logo, without looking the
 * views up themselves. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing card to bind. Both routes end in bind, which resolves each child view once and
 * hands them to the private constructor. The result holds only final references into that one view
 * tree, so it cannot be pointed at another tree. A missing child stops construction with an
 * exception that names the first absent ID.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvLatestMatchesLiveMatchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as liveMatchCard, because bind
   * passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView liveMatchCard;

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

  @NonNull
  public final LinearLayoutCompat liveMatchCardContainer;

  @NonNull
  public final AppCompatTextView liveMatchCardDateTime;

  @NonNull
  public final AppCompatTextView liveMatchCardLocation;

  @NonNull
  public final AppCompatTextView liveMatchCardScoreAway;

  @NonNull
  public final AppCompatTextView liveMatchCardScoreHome;

  @NonNull
  public final AppCompatTextView liveMatchCardScoreSplit;

  @NonNull
  public final AppCompatTextView liveMatchCardStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself does no checking and just stores the references.
   */
  private AvLatestMatchesLiveMatchBinding(@NonNull CardView rootView,
      @NonNull CardView liveMatchCard, @NonNull AppCompatImageView liveMatchCardBackground,
      @NonNull AppCompatImageView liveMatchCardClubCrestAway,
      @NonNull AppCompatImageView liveMatchCardClubCrestHome,
      @NonNull AppCompatTextView liveMatchCardClubNameAway,
      @NonNull AppCompatTextView liveMatchCardClubNameHome,
      @NonNull AppCompatImageView liveMatchCardCompetitionLogo,
      @NonNull LinearLayoutCompat liveMatchCardContainer,
      @NonNull AppCompatTextView liveMatchCardDateTime,
      @NonNull AppCompatTextView liveMatchCardLocation,
      @NonNull AppCompatTextView liveMatchCardScoreAway,
      @NonNull AppCompatTextView liveMatchCardScoreHome,
      @NonNull AppCompatTextView liveMatchCardScoreSplit,
      @NonNull AppCompatTextView liveMatchCardStatus) {
    this.rootView = rootView;
    this.liveMatchCard = liveMatchCard;
    this.liveMatchCardBackground = liveMatchCardBackground;
    this.liveMatchCardClubCrestAway = liveMatchCardClubCrestAway;
    this.liveMatchCardClubCrestHome = liveMatchCardClubCrestHome;
    this.liveMatchCardClubNameAway = liveMatchCardClubNameAway;
    this.liveMatchCardClubNameHome = liveMatchCardClubNameHome;
    this.liveMatchCardCompetitionLogo = liveMatchCardCompetitionLogo;
    this.liveMatchCardContainer = liveMatchCardContainer;
    this.liveMatchCardDateTime = liveMatchCardDateTime;
    this.liveMatchCardLocation = liveMatchCardLocation;
    this.liveMatchCardScoreAway = liveMatchCardScoreAway;
    this.liveMatchCardScoreHome = liveMatchCardScoreHome;
    this.liveMatchCardScoreSplit = liveMatchCardScoreSplit;
    this.liveMatchCardStatus = liveMatchCardStatus;
  }

  /**
   * Returns the top-level card, which the caller must add to a container itself when inflate was
   * called with attachToParent false.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not applied
   * and nothing is attached; the caller places getRoot() itself.
   */
  @NonNull
  public static AvLatestMatchesLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout parameters suited to that
   * container, while always telling the inflater not to attach. Attaching is then done here with
   * addView. When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static AvLatestMatchesLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_latest_matches_live_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflate throws the same missing-ID exception that bind
    // would.
    return bind(root);
  }

  /**
   * Accepts an already inflated view. The view must be a CardView that contains every required ID;
   * otherwise this throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static AvLatestMatchesLiveMatchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the code below can name it.
    int id;
    // Each lookup first assigns id, then breaks out of this block on null. So the first absent
    // view in this order is the one reported, even if several are missing. For example, with both
    // the background and the status view absent, the message names the background ID.
    missingId: {
      // The root itself is the card. If the layout root is not a CardView, this cast throws
      // ClassCastException before any child lookup runs.
      CardView liveMatchCard = (CardView) rootView;

      id = R.id.live_match_card_background;
      // findChildViewById returns null when no view below rootView has this ID. A found view is
      // cast to the variable's declared type, so a view of another class under this ID throws
      // ClassCastException.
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

      id = R.id.live_match_card_location;
      AppCompatTextView liveMatchCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCardLocation == null) {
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

      // Reached only when every lookup succeeded. The root is passed twice, once as the private
      // root and once as liveMatchCard.
      return new AvLatestMatchesLiveMatchBinding((CardView) rootView, liveMatchCard,
          liveMatchCardBackground, liveMatchCardClubCrestAway, liveMatchCardClubCrestHome,
          liveMatchCardClubNameAway, liveMatchCardClubNameHome, liveMatchCardCompetitionLogo,
          liveMatchCardContainer, liveMatchCardDateTime, liveMatchCardLocation,
          liveMatchCardScoreAway, liveMatchCardScoreHome, liveMatchCardScoreSplit,
          liveMatchCardStatus);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, and throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause. It means the inflated layout lacks
    // a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
