/*
 * Gives typed access to the views of a match result card: club crests and names, a club watermark,
 * scores, status, date, location, a header and its background image, the competition logo and a
 * report button. Both inflate methods build the view tree and hand it to bind. bind looks up each
 * required child once, in a fixed order, and passes them with the root to the private constructor.
 * The fields are final, so each instance stays tied to the tree it was built from. If any child is
 * missing, no instance is made and an exception names the first missing ID.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvLatestMatchesResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same CardView as resultCard, since bind supplies the root view
   * for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView resultCard;

  @NonNull
  public final AppCompatImageView resultCardClubCrestAway;

  @NonNull
  public final AppCompatImageView resultCardClubCrestHome;

  @NonNull
  public final AppCompatTextView resultCardClubNameAway;

  @NonNull
  public final AppCompatTextView resultCardClubNameHome;

  @NonNull
  public final AppCompatImageView resultCardClubWatermark;

  @NonNull
  public final AppCompatImageView resultCardCompetitionLogo;

  @NonNull
  public final AppCompatTextView resultCardDateTime;

  @NonNull
  public final LinearLayoutCompat resultCardHeader;

  @NonNull
  public final AppCompatImageView resultCardHeaderBackground;

  @NonNull
  public final AppCompatTextView resultCardLocation;

  @NonNull
  public final AppCompatButton resultCardReport;

  @NonNull
  public final AppCompatTextView resultCardScoreAway;

  @NonNull
  public final AppCompatTextView resultCardScoreHome;

  @NonNull
  public final AppCompatTextView resultCardStatus;

  /**
   * Reachable only through bind, so every argument is a view that bind has already found. Nothing
   * is validated here.
   */
  private AvLatestMatchesResultBinding(@NonNull CardView rootView, @NonNull CardView resultCard,
      @NonNull AppCompatImageView resultCardClubCrestAway,
      @NonNull AppCompatImageView resultCardClubCrestHome,
      @NonNull AppCompatTextView resultCardClubNameAway,
      @NonNull AppCompatTextView resultCardClubNameHome,
      @NonNull AppCompatImageView resultCardClubWatermark,
      @NonNull AppCompatImageView resultCardCompetitionLogo,
      @NonNull AppCompatTextView resultCardDateTime, @NonNull LinearLayoutCompat resultCardHeader,
      @NonNull AppCompatImageView resultCardHeaderBackground,
      @NonNull AppCompatTextView resultCardLocation, @NonNull AppCompatButton resultCardReport,
      @NonNull AppCompatTextView resultCardScoreAway,
      @NonNull AppCompatTextView resultCardScoreHome, @NonNull AppCompatTextView resultCardStatus) {
    this.rootView = rootView;
    this.resultCard = resultCard;
    this.resultCardClubCrestAway = resultCardClubCrestAway;
    this.resultCardClubCrestHome = resultCardClubCrestHome;
    this.resultCardClubNameAway = resultCardClubNameAway;
    this.resultCardClubNameHome = resultCardClubNameHome;
    this.resultCardClubWatermark = resultCardClubWatermark;
    this.resultCardCompetitionLogo = resultCardCompetitionLogo;
    this.resultCardDateTime = resultCardDateTime;
    this.resultCardHeader = resultCardHeader;
    this.resultCardHeaderBackground = resultCardHeaderBackground;
    this.resultCardLocation = resultCardLocation;
    this.resultCardReport = resultCardReport;
    this.resultCardScoreAway = resultCardScoreAway;
    this.resultCardScoreHome = resultCardScoreHome;
    this.resultCardStatus = resultCardStatus;
  }

  /**
   * Gives the caller the card to place in a container when the binding was not attached during
   * inflation.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching. The root's layout parameters from the layout file are
   * therefore dropped, and the caller must add getRoot() to a container.
   */
  @NonNull
  public static AvLatestMatchesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and parent serves only to build suitable layout
   * parameters for the root. When attachToParent is true, the root is added here instead, which
   * requires a non-null parent; a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AvLatestMatchesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_latest_matches_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Child resolution and its failure handling are shared with callers of bind.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. The root must be a CardView and must contain each of
   * the fourteen IDs below; otherwise it throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static AvLatestMatchesResultBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that its last value, the ID that was not found, survives
    // a break and can be named after the block.
    int id;
    // Each lookup stores its ID before searching and leaves the block on the first null. The
    // lookups run in a fixed order, so if the watermark and the report button were both missing,
    // the watermark ID would be the one reported.
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException before
      // any missing-child check.
      CardView resultCard = (CardView) rootView;

      id = R.id.result_card_club_crest_away;
      AppCompatImageView resultCardClubCrestAway = ViewBindings.findChildViewById(rootView, id);
      if (resultCardClubCrestAway == null) {
        break missingId;
      }

      id = R.id.result_card_club_crest_home;
      AppCompatImageView resultCardClubCrestHome = ViewBindings.findChildViewById(rootView, id);
      if (resultCardClubCrestHome == null) {
        break missingId;
      }

      id = R.id.result_card_club_name_away;
      AppCompatTextView resultCardClubNameAway = ViewBindings.findChildViewById(rootView, id);
      if (resultCardClubNameAway == null) {
        break missingId;
      }

      id = R.id.result_card_club_name_home;
      AppCompatTextView resultCardClubNameHome = ViewBindings.findChildViewById(rootView, id);
      if (resultCardClubNameHome == null) {
        break missingId;
      }

      id = R.id.result_card_club_watermark;
      AppCompatImageView resultCardClubWatermark = ViewBindings.findChildViewById(rootView, id);
      if (resultCardClubWatermark == null) {
        break missingId;
      }

      id = R.id.result_card_competition_logo;
      AppCompatImageView resultCardCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (resultCardCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.result_card_date_time;
      AppCompatTextView resultCardDateTime = ViewBindings.findChildViewById(rootView, id);
      if (resultCardDateTime == null) {
        break missingId;
      }

      id = R.id.result_card_header;
      LinearLayoutCompat resultCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultCardHeader == null) {
        break missingId;
      }

      id = R.id.result_card_header_background;
      AppCompatImageView resultCardHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (resultCardHeaderBackground == null) {
        break missingId;
      }

      id = R.id.result_card_location;
      AppCompatTextView resultCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (resultCardLocation == null) {
        break missingId;
      }

      id = R.id.result_card_report;
      // The report entry is found as a button rather than a text view. If a view of another class
      // has this ID, the cast throws ClassCastException.
      AppCompatButton resultCardReport = ViewBindings.findChildViewById(rootView, id);
      if (resultCardReport == null) {
        break missingId;
      }

      id = R.id.result_card_score_away;
      AppCompatTextView resultCardScoreAway = ViewBindings.findChildViewById(rootView, id);
      if (resultCardScoreAway == null) {
        break missingId;
      }

      id = R.id.result_card_score_home;
      AppCompatTextView resultCardScoreHome = ViewBindings.findChildViewById(rootView, id);
      if (resultCardScoreHome == null) {
        break missingId;
      }

      id = R.id.result_card_status;
      AppCompatTextView resultCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (resultCardStatus == null) {
        break missingId;
      }

      // Only reached once all lookups are non-null. The root appears twice: as the private root
      // and as resultCard.
      return new AvLatestMatchesResultBinding((CardView) rootView, resultCard,
          resultCardClubCrestAway, resultCardClubCrestHome, resultCardClubNameAway,
          resultCardClubNameHome, resultCardClubWatermark, resultCardCompetitionLogo,
          resultCardDateTime, resultCardHeader, resultCardHeaderBackground, resultCardLocation,
          resultCardReport, resultCardScoreAway, resultCardScoreHome, resultCardStatus);
    }
    // Runs only after a break. getResourceName converts the ID into a package:type/name string, or
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause. The message carries the resource name from the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
