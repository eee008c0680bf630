/*
 * Holds direct references to the views of one full table row. These are text views for position,
 * team, games played, wins, draws, losses, goals for, goals against, goal difference and points,
 * plus a crest image and three LinearLayout containers for the item, form and points. inflate
 * builds the table_full_item layout and hands its root to bind. bind looks up all fourteen child
 * views by id in a fixed order and builds the object only after every lookup succeeds, so each
 * public field is non-null on any instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class TableFullItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableFormContainer;

  @NonNull
  public final LinearLayout tableItemContainer;

  @NonNull
  public final AppCompatImageView tableItemCrest;

  @NonNull
  public final AppCompatTextView tableItemDraws;

  @NonNull
  public final AppCompatTextView tableItemGamesPlayed;

  @NonNull
  public final AppCompatTextView tableItemGoalDifference;

  @NonNull
  public final AppCompatTextView tableItemGoalsAgainst;

  @NonNull
  public final AppCompatTextView tableItemGoalsFor;

  @NonNull
  public final AppCompatTextView tableItemLosses;

  @NonNull
  public final AppCompatTextView tableItemPoints;

  @NonNull
  public final AppCompatTextView tableItemPosition;

  @NonNull
  public final AppCompatTextView tableItemTeam;

  @NonNull
  public final AppCompatTextView tableItemWins;

  @NonNull
  public final LinearLayout tablePointsContainer;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded. Most arguments share the type AppCompatTextView and are matched by position alone,
   * so swapping two in the call below would still compile but wire the wrong cells.
   */
  private TableFullItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableFormContainer, @NonNull LinearLayout tableItemContainer,
      @NonNull AppCompatImageView tableItemCrest, @NonNull AppCompatTextView tableItemDraws,
      @NonNull AppCompatTextView tableItemGamesPlayed,
      @NonNull AppCompatTextView tableItemGoalDifference,
      @NonNull AppCompatTextView tableItemGoalsAgainst,
      @NonNull AppCompatTextView tableItemGoalsFor, @NonNull AppCompatTextView tableItemLosses,
      @NonNull AppCompatTextView tableItemPoints, @NonNull AppCompatTextView tableItemPosition,
      @NonNull AppCompatTextView tableItemTeam, @NonNull AppCompatTextView tableItemWins,
      @NonNull LinearLayout tablePointsContainer) {
    this.rootView = rootView;
    this.tableFormContainer = tableFormContainer;
    this.tableItemContainer = tableItemContainer;
    this.tableItemCrest = tableItemCrest;
    this.tableItemDraws = tableItemDraws;
    this.tableItemGamesPlayed = tableItemGamesPlayed;
    this.tableItemGoalDifference = tableItemGoalDifference;
    this.tableItemGoalsAgainst = tableItemGoalsAgainst;
    this.tableItemGoalsFor = tableItemGoalsFor;
    this.tableItemLosses = tableItemLosses;
    this.tableItemPoints = tableItemPoints;
    this.tableItemPosition = tableItemPosition;
    this.tableItemTeam = tableItemTeam;
    this.tableItemWins = tableItemWins;
    this.tablePointsContainer = tablePointsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the inflater makes no layout params for the root
    // from a container. The caller must add the root to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params, because attach is false here;
    // attaching happens below. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.table_full_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableFullItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the first one in this sequence
      // is reported. For example, if both table_item_crest and table_item_wins are missing, the
      // break fires at the crest and the message names table_item_crest.
      id = R.id.table_form_container;
      LinearLayout tableFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableFormContainer == null) {
        break missingId;
      }

      id = R.id.table_item_container;
      LinearLayout tableItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableItemContainer == null) {
        break missingId;
      }

      id = R.id.table_item_crest;
      AppCompatImageView tableItemCrest = ViewBindings.findChildViewById(rootView, id);
      if (tableItemCrest == null) {
        break missingId;
      }

      id = R.id.table_item_draws;
      AppCompatTextView tableItemDraws = ViewBindings.findChildViewById(rootView, id);
      if (tableItemDraws == null) {
        break missingId;
      }

      id = R.id.table_item_games_played;
      AppCompatTextView tableItemGamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tableItemGamesPlayed == null) {
        break missingId;
      }

      id = R.id.table_item_goal_difference;
      AppCompatTextView tableItemGoalDifference = ViewBindings.findChildViewById(rootView, id);
      if (tableItemGoalDifference == null) {
        break missingId;
      }

      id = R.id.table_item_goals_against;
      AppCompatTextView tableItemGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tableItemGoalsAgainst == null) {
        break missingId;
      }

      id = R.id.table_item_goals_for;
      AppCompatTextView tableItemGoalsFor = ViewBindings.findChildViewById(rootView, id);
      if (tableItemGoalsFor == null) {
        break missingId;
      }

      id = R.id.table_item_losses;
      AppCompatTextView tableItemLosses = ViewBindings.findChildViewById(rootView, id);
      if (tableItemLosses == null) {
        break missingId;
      }

      id = R.id.table_item_points;
      AppCompatTextView tableItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (tableItemPoints == null) {
        break missingId;
      }

      id = R.id.table_item_position;
      AppCompatTextView tableItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (tableItemPosition == null) {
        break missingId;
      }

      id = R.id.table_item_team;
      AppCompatTextView tableItemTeam = ViewBindings.findChildViewById(rootView, id);
      if (tableItemTeam == null) {
        break missingId;
      }

      id = R.id.table_item_wins;
      AppCompatTextView tableItemWins = ViewBindings.findChildViewById(rootView, id);
      if (tableItemWins == null) {
        break missingId;
      }

      id = R.id.table_points_container;
      LinearLayout tablePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tablePointsContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new TableFullItemBinding((LinearLayout) rootView, tableFormContainer, tableItemContainer,
          tableItemCrest, tableItemDraws, tableItemGamesPlayed, tableItemGoalDifference,
          tableItemGoalsAgainst, tableItemGoalsFor, tableItemLosses, tableItemPoints,
          tableItemPosition, tableItemTeam, tableItemWins, tablePointsContainer);
    }
    // Runs only after a break, when id still holds the id of the lookup that failed.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
