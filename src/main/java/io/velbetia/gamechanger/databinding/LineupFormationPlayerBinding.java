/*
 * Wraps the lineup_formation_player layout: card and goal icons, a goal count, a name, a number
 * and a circular picture. bind finds all six children beneath the root in declaration order and
 * builds the binding only when every one is found. The first missing ID ends the search and is
 * reported by its resource name. inflate optionally attaches the root to a parent before binding
 * it, and getRoot exposes the LinearLayout root.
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;

public final class LineupFormationPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView lineupFormationItemCard;

  @NonNull
  public final AppCompatImageView lineupFormationItemGoal;

  @NonNull
  public final AppCompatTextView lineupFormationItemGoalCount;

  @NonNull
  public final AppCompatTextView lineupFormationItemName;

  @NonNull
  public final AppCompatTextView lineupFormationItemNumber;

  /**
   * The lookup in bind assigns to this CircleImageView type, so the view at
   * lineup_formation_item_pic must be one or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView lineupFormationItemPic;

  private LineupFormationPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView lineupFormationItemCard,
      @NonNull AppCompatImageView lineupFormationItemGoal,
      @NonNull AppCompatTextView lineupFormationItemGoalCount,
      @NonNull AppCompatTextView lineupFormationItemName,
      @NonNull AppCompatTextView lineupFormationItemNumber,
      @NonNull CircleImageView lineupFormationItemPic) {
    this.rootView = rootView;
    this.lineupFormationItemCard = lineupFormationItemCard;
    this.lineupFormationItemGoal = lineupFormationItemGoal;
    this.lineupFormationItemGoalCount = lineupFormationItemGoalCount;
    this.lineupFormationItemName = lineupFormationItemName;
    this.lineupFormationItemNumber = lineupFormationItemNumber;
    this.lineupFormationItemPic = lineupFormationItemPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupFormationPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupFormationPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, while parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.lineup_formation_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupFormationPlayerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names exactly the view that was not found.
    int id;
    missingId: {
      // Example: with card and goal present but goal_count absent, two lookups succeed, id becomes
      // lineup_formation_item_goal_count, the null check breaks out, and the exception names that
      // ID. name, number and pic are never searched.
      id = R.id.lineup_formation_item_card;
      AppCompatImageView lineupFormationItemCard = ViewBindings.findChildViewById(rootView, id);
      if (lineupFormationItemCard == null) {
        break missingId;
      }

      id = R.id.lineup_formation_item_goal;
      AppCompatImageView lineupFormationItemGoal = ViewBindings.findChildViewById(rootView, id);
      if (lineupFormationItemGoal == null) {
        break missingId;
      }

      id = R.id.lineup_formation_item_goal_count;
      AppCompatTextView lineupFormationItemGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (lineupFormationItemGoalCount == null) {
        break missingId;
      }

      id = R.id.lineup_formation_item_name;
      AppCompatTextView lineupFormationItemName = ViewBindings.findChildViewById(rootView, id);
      if (lineupFormationItemName == null) {
        break missingId;
      }

      id = R.id.lineup_formation_item_number;
      AppCompatTextView lineupFormationItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineupFormationItemNumber == null) {
        break missingId;
      }

      id = R.id.lineup_formation_item_pic;
      CircleImageView lineupFormationItemPic = ViewBindings.findChildViewById(rootView, id);
      if (lineupFormationItemPic == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order; all seven references
      // are non-null at this point.
      return new LineupFormationPlayerBinding((LinearLayout) rootView, lineupFormationItemCard,
          lineupFormationItemGoal, lineupFormationItemGoalCount, lineupFormationItemName,
          lineupFormationItemNumber, lineupFormationItemPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
