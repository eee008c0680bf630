/*
 * Wraps the latest_fan_engagement layout, whose root is a RelativeLayout, in a holder that exposes
 * fifteen of its descendant views as typed final fields. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks up every required
 * id in a fixed order and builds the holder only when all are found. The first id that cannot be
 * found stops the lookups and is reported by resource name in a NullPointerException, so callers
 * get either a complete binding or an exception, never a partial one.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LatestFanEngagementBinding implements ViewBinding {
  /**
   * The layout's root, handed out through getRoot. bind casts the view it receives to
   * RelativeLayout only after all lookups succeed, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds a view found under the root by its own id. The private
   * constructor is only called from bind after every lookup returned non-null, so none of them is
   * null.
   */
  @NonNull
  public final LinearLayout fanEngagementLineupContainer;

  @NonNull
  public final RecyclerView fanEngagementLineupDefendersRecycler;

  @NonNull
  public final RecyclerView fanEngagementLineupForwardsRecycler;

  @NonNull
  public final RecyclerView fanEngagementLineupGoalkeepersRecycler;

  @NonNull
  public final RecyclerView fanEngagementLineupMidfieldersRecycler;

  @NonNull
  public final LinearLayout fanEngagementOptionLineupPredictorContainer;

  @NonNull
  public final AppCompatTextView fanEngagementOptionScorePredicorTitle;

  @NonNull
  public final LinearLayout fanEngagementOptionScorePredictorContainer;

  @NonNull
  public final RelativeLayout fanEngagementOptionsContainer;

  @NonNull
  public final RelativeLayout fanEngagementPredictionContainer;

  @NonNull
  public final AppCompatImageView fanEngagementPredictionCrestAway;

  @NonNull
  public final AppCompatImageView fanEngagementPredictionCrestHome;

  @NonNull
  public final AppCompatTextView fanEngagementPredictionScoreAway;

  @NonNull
  public final AppCompatTextView fanEngagementPredictionScoreHome;

  @NonNull
  public final AppCompatImageButton fanEngagementPredictionShare;

  /**
   * Private so that bind is the only path to an instance. Argument order must match the field list
   * because several parameters share a type: swapping two of the four RecyclerViews would compile
   * and silently bind the wrong views.
   */
  private LatestFanEngagementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fanEngagementLineupContainer,
      @NonNull RecyclerView fanEngagementLineupDefendersRecycler,
      @NonNull RecyclerView fanEngagementLineupForwardsRecycler,
      @NonNull RecyclerView fanEngagementLineupGoalkeepersRecycler,
      @NonNull RecyclerView fanEngagementLineupMidfieldersRecycler,
      @NonNull LinearLayout fanEngagementOptionLineupPredictorContainer,
      @NonNull AppCompatTextView fanEngagementOptionScorePredicorTitle,
      @NonNull LinearLayout fanEngagementOptionScorePredictorContainer,
      @NonNull RelativeLayout fanEngagementOptionsContainer,
      @NonNull RelativeLayout fanEngagementPredictionContainer,
      @NonNull AppCompatImageView fanEngagementPredictionCrestAway,
      @NonNull AppCompatImageView fanEngagementPredictionCrestHome,
      @NonNull AppCompatTextView fanEngagementPredictionScoreAway,
      @NonNull AppCompatTextView fanEngagementPredictionScoreHome,
      @NonNull AppCompatImageButton fanEngagementPredictionShare) {
    this.rootView = rootView;
    this.fanEngagementLineupContainer = fanEngagementLineupContainer;
    this.fanEngagementLineupDefendersRecycler = fanEngagementLineupDefendersRecycler;
    this.fanEngagementLineupForwardsRecycler = fanEngagementLineupForwardsRecycler;
    this.fanEngagementLineupGoalkeepersRecycler = fanEngagementLineupGoalkeepersRecycler;
    this.fanEngagementLineupMidfieldersRecycler = fanEngagementLineupMidfieldersRecycler;
    this.fanEngagementOptionLineupPredictorContainer = fanEngagementOptionLineupPredictorContainer;
    this.fanEngagementOptionScorePredicorTitle = fanEngagementOptionScorePredicorTitle;
    this.fanEngagementOptionScorePredictorContainer = fanEngagementOptionScorePredictorContainer;
    this.fanEngagementOptionsContainer = fanEngagementOptionsContainer;
    this.fanEngagementPredictionContainer = fanEngagementPredictionContainer;
    this.fanEngagementPredictionCrestAway = fanEngagementPredictionCrestAway;
    this.fanEngagementPredictionCrestHome = fanEngagementPredictionCrestHome;
    this.fanEngagementPredictionScoreAway = fanEngagementPredictionScoreAway;
    this.fanEngagementPredictionScoreHome = fanEngagementPredictionScoreHome;
    this.fanEngagementPredictionShare = fanEngagementPredictionShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestFanEngagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestFanEngagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which is
    // what bind expects, while a non-null parent still supplies layout params. Because the view is
    // added by hand afterwards, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.latest_fan_engagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestFanEngagementBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with break,
    // skipping the return; id at that moment holds the view that was missing.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both the lineup container and the
      // share button were absent, only the lineup container's id would be reported.
      id = R.id.fan_engagement_lineup_container;
      // A null result means no view with this id was found under rootView. The declared variable
      // type drives the generic return, so a view of another class carrying this id fails with
      // ClassCastException rather than null.
      LinearLayout fanEngagementLineupContainer = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementLineupContainer == null) {
        break missingId;
      }

      id = R.id.fan_engagement_lineup_defenders_recycler;
      RecyclerView fanEngagementLineupDefendersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementLineupDefendersRecycler == null) {
        break missingId;
      }

      id = R.id.fan_engagement_lineup_forwards_recycler;
      RecyclerView fanEngagementLineupForwardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementLineupForwardsRecycler == null) {
        break missingId;
      }

      id = R.id.fan_engagement_lineup_goalkeepers_recycler;
      RecyclerView fanEngagementLineupGoalkeepersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementLineupGoalkeepersRecycler == null) {
        break missingId;
      }

      id = R.id.fan_engagement_lineup_midfielders_recycler;
      RecyclerView fanEngagementLineupMidfieldersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementLineupMidfieldersRecycler == null) {
        break missingId;
      }

      id = R.id.fan_engagement_option_lineup_predictor_container;
      LinearLayout fanEngagementOptionLineupPredictorContainer = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementOptionLineupPredictorContainer == null) {
        break missingId;
      }

      id = R.id.fan_engagement_option_score_predicor_title;
      AppCompatTextView fanEngagementOptionScorePredicorTitle = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementOptionScorePredicorTitle == null) {
        break missingId;
      }

      id = R.id.fan_engagement_option_score_predictor_container;
      LinearLayout fanEngagementOptionScorePredictorContainer = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementOptionScorePredictorContainer == null) {
        break missingId;
      }

      id = R.id.fan_engagement_options_container;
      RelativeLayout fanEngagementOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementOptionsContainer == null) {
        break missingId;
      }

      id = R.id.fan_engagement_prediction_container;
      RelativeLayout fanEngagementPredictionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementPredictionContainer == null) {
        break missingId;
      }

      id = R.id.fan_engagement_prediction_crest_away;
      AppCompatImageView fanEngagementPredictionCrestAway = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementPredictionCrestAway == null) {
        break missingId;
      }

      id = R.id.fan_engagement_prediction_crest_home;
      AppCompatImageView fanEngagementPredictionCrestHome = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementPredictionCrestHome == null) {
        break missingId;
      }

      id = R.id.fan_engagement_prediction_score_away;
      AppCompatTextView fanEngagementPredictionScoreAway = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementPredictionScoreAway == null) {
        break missingId;
      }

      id = R.id.fan_engagement_prediction_score_home;
      AppCompatTextView fanEngagementPredictionScoreHome = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementPredictionScoreHome == null) {
        break missingId;
      }

      id = R.id.fan_engagement_prediction_share;
      AppCompatImageButton fanEngagementPredictionShare = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementPredictionShare == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast to RelativeLayout here,
      // after the lookups, so a wrong root type surfaces only once every child was found.
      return new LatestFanEngagementBinding((RelativeLayout) rootView, fanEngagementLineupContainer,
          fanEngagementLineupDefendersRecycler, fanEngagementLineupForwardsRecycler,
          fanEngagementLineupGoalkeepersRecycler, fanEngagementLineupMidfieldersRecycler,
          fanEngagementOptionLineupPredictorContainer, fanEngagementOptionScorePredicorTitle,
          fanEngagementOptionScorePredictorContainer, fanEngagementOptionsContainer,
          fanEngagementPredictionContainer, fanEngagementPredictionCrestAway,
          fanEngagementPredictionCrestHome, fanEngagementPredictionScoreAway,
          fanEngagementPredictionScoreHome, fanEngagementPredictionShare);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // share button gives a name ending in id/fan_engagement_prediction_share. If the id itself is
    // unknown to the resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, matching the non-null contract every
    // field declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
