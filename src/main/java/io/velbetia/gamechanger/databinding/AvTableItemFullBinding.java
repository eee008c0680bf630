/*
 * Binds the wider row layout R.layout.av_table_item_full. Besides the crest, position-change
 * image, position, team, games played, goal difference and points that AvTableItemBinding also
 * binds, it resolves wins, draws, losses, goals-for and goals-against text views. Its three
 * containers are plain LinearLayouts rather than LinearLayoutCompat. The flow is the same: inflate
 * builds the tree, bind resolves all fifteen children by ID and casts the root, and only then does
 * the private constructor run. Any absent child aborts binding with a NullPointerException naming
 * the first ID not found.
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

public final class AvTableItemFullBinding implements ViewBinding {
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
  public final AppCompatImageView tableItemPositionChange;

  @NonNull
  public final AppCompatTextView tableItemTeam;

  @NonNull
  public final AppCompatTextView tableItemWins;

  @NonNull
  public final LinearLayout tablePointsContainer;

  /**
   * Reached only from bind after all fifteen lookups succeeded; keep the argument order in bind's
   * call aligned with this list, since many parameters share a type and swapping two of them would
   * still compile.
   */
  private AvTableItemFullBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableFormContainer, @NonNull LinearLayout tableItemContainer,
      @NonNull AppCompatImageView tableItemCrest, @NonNull AppCompatTextView tableItemDraws,
      @NonNull AppCompatTextView tableItemGamesPlayed,
      @NonNull AppCompatTextView tableItemGoalDifference,
      @NonNull AppCompatTextView tableItemGoalsAgainst, @NonNull AppCompatTextView tableItemGoalsFor,
      @NonNull AppCompatTextView tableItemLosses, @NonNull AppCompatTextView tableItemPoints,
      @NonNull AppCompatTextView tableItemPosition,
      @NonNull AppCompatImageView tableItemPositionChange,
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
    this.tableItemPositionChange = tableItemPositionChange;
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
  public static AvTableItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached and
    // without parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvTableItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself; with true it
    // would return parent, and the LinearLayout cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.av_table_item_full, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvTableItemFullBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // The labeled block is left by break on the first null lookup; it cannot complete normally
    // because it ends in a return.
    missingId: {
      // IDs are checked in alphabetical order of their resource names, so goal_difference precedes
      // goals_against and position precedes position_change; if wins and draws were both missing,
      // only table_item_draws would be reported.
      id = R.id.table_form_container;
      // findChildViewById is generic, so if a child with this ID exists but is not a LinearLayout,
      // the assignment throws ClassCastException instead of taking the missing-view path.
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

      id = R.id.table_item_position_change;
      AppCompatImageView tableItemPositionChange = ViewBindings.findChildViewById(rootView, id);
      if (tableItemPositionChange == null) {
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

      // The root cast is the last check: a root of another class fails here with
      // ClassCastException even after all fifteen children were found.
      return new AvTableItemFullBinding((LinearLayout) rootView, tableFormContainer,
          tableItemContainer, tableItemCrest, tableItemDraws, tableItemGamesPlayed,
          tableItemGoalDifference, tableItemGoalsAgainst, tableItemGoalsFor, tableItemLosses,
          tableItemPoints, tableItemPosition, tableItemPositionChange, tableItemTeam, tableItemWins,
          tablePointsContainer);
    }
    // id still holds the ID that failed, so a missing wins view yields a message ending in
    // id/table_item_wins; getResourceName supplies the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
