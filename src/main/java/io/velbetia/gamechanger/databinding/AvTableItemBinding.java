/*
 * Gives typed access to one row of the R.layout.av_table_item layout: two images (crest and
 * position change), five text views (position, team, games played, goal difference, points) and
 * three LinearLayoutCompat containers. inflate creates the tree and passes it to bind, which
 * resolves all ten children by ID, casts the root and calls the private constructor, so every
 * public field is non-null once an instance exists. AvTableItemMiniBinding binds the same IDs to
 * the same view types; the two differ only in which layout resource inflate reads.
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

public final class AvTableItemBinding implements ViewBinding {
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

  private AvTableItemBinding(@NonNull LinearLayoutCompat rootView,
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
  public static AvTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout parameters from, so the root's
    // layout attributes are not turned into parameters and the view stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent, which bind needs for its cast; attachment happens on the next lines instead.
    View root = inflater.inflate(R.layout.av_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvTableItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // Every failed lookup breaks out of this labeled block past the return, so the code after the
    // block runs only for a missing child.
    missingId: {
      // Lookups run in this order and stop at the first null: with both the crest and the team
      // view absent, id holds table_item_crest when the block is left, so only that one is
      // reported.
      id = R.id.table_form_container;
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

      // Throws ClassCastException if the passed root is not a LinearLayoutCompat; none of the
      // lookups above checks the root's own type.
      return new AvTableItemBinding((LinearLayoutCompat) rootView, tableFormContainer,
          tableItemContainer, tableItemCrest, tableItemGamesPlayed, tableItemGoalDifference,
          tableItemPoints, tableItemPosition, tableItemPositionChange, tableItemTeam,
          tablePointsContainer);
    }
    // getResourceName yields a package:type/entry string, so a missing points view gives a message
    // ending in id/table_item_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
