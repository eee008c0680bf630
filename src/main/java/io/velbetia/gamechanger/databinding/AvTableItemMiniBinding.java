/*
 * Binds R.layout.av_table_item_mini with exactly the IDs and view types that AvTableItemBinding
 * uses: three LinearLayoutCompat containers, crest and position-change images, and text views for
 * position, team, games played, goal difference and points. inflate produces the tree, and bind
 * resolves the ten children and casts the root. The private constructor runs only when every
 * lookup succeeded; otherwise a NullPointerException names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvTableItemMiniBinding implements ViewBinding {
  /**
   * Same object as the argument bind received, held as LinearLayoutCompat so getRoot can return
   * that narrower type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat tableFormContainer;

  @NonNull
  public final LinearLayoutCompat tableItemContainer;

  @NonNull
  public final AppCompatImageView tableItemCrest;

  @NonNull
  public final AppCompatTextView tableItemGamesPlayed;

  @NonNull
  public final AppCompatTextView tableItemGoalDifference;

  @NonNull
  public final AppCompatTextView tableItemPoints;

  @NonNull
  public final AppCompatTextView tableItemPosition;

  @NonNull
  public final AppCompatImageView tableItemPositionChange;

  @NonNull
  public final AppCompatTextView tableItemTeam;

  @NonNull
  public final LinearLayoutCompat tablePointsContainer;

  /**
   * Only bind calls this, after verifying each view; keep the parameter order aligned with bind's
   * call, since several parameters share a type and a swap would still compile.
   */
  private AvTableItemMiniBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat tableFormContainer,
      @NonNull LinearLayoutCompat tableItemContainer, @NonNull AppCompatImageView tableItemCrest,
      @NonNull AppCompatTextView tableItemGamesPlayed,
      @NonNull AppCompatTextView tableItemGoalDifference, @NonNull AppCompatTextView tableItemPoints,
      @NonNull AppCompatTextView tableItemPosition,
      @NonNull AppCompatImageView tableItemPositionChange,
      @NonNull AppCompatTextView tableItemTeam,
      @NonNull LinearLayoutCompat tablePointsContainer) {
    this.rootView = rootView;
    this.tableFormContainer = tableFormContainer;
    this.tableItemContainer = tableItemContainer;
    this.tableItemCrest = tableItemCrest;
    this.tableItemGamesPlayed = tableItemGamesPlayed;
    this.tableItemGoalDifference = tableItemGoalDifference;
    this.tableItemPoints = tableItemPoints;
    this.tableItemPosition = tableItemPosition;
    this.tableItemPositionChange = tableItemPositionChange;
    this.tableItemTeam = tableItemTeam;
    this.tablePointsContainer = tablePointsContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AvTableItemMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout parameters from, so the returned
    // root carries none until a parent assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvTableItemMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind casts; attaching is handled
    // separately so the binding's root is the same view either way.
    View root = inflater.inflate(R.layout.av_table_item_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvTableItemMiniBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // A break from any check skips the return and lands on the throw below; the block has no other
    // exit but that return.
    missingId: {
      // Checks stop at the first null, so with both table_item_position and table_item_team
      // missing only table_item_position is reported, being checked first.
      id = R.id.table_form_container;
      // If a view with this ID exists but is not a LinearLayoutCompat, the generic return type
      // makes this assignment throw ClassCastException rather than break.
      LinearLayoutCompat tableFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableFormContainer == null) {
        break missingId;
      }

      id = R.id.table_item_container;
      LinearLayoutCompat tableItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableItemContainer == null) {
        break missingId;
      }

      id = R.id.table_item_crest;
      AppCompatImageView tableItemCrest = ViewBindings.findChildViewById(rootView, id);
      if (tableItemCrest == null) {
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

      id = R.id.table_points_container;
      LinearLayoutCompat tablePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tablePointsContainer == null) {
        break missingId;
      }

      // The root is cast after the child lookups, so a wrongly typed root passes them all and
      // fails only here.
      return new AvTableItemMiniBinding((LinearLayoutCompat) rootView, tableFormContainer,
          tableItemContainer, tableItemCrest, tableItemGamesPlayed, tableItemGoalDifference,
          tableItemPoints, tableItemPosition, tableItemPositionChange, tableItemTeam,
          tablePointsContainer);
    }
    // The resource name has package:type/entry form, so a missing crest gives a message ending in
    // id/table_item_crest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
