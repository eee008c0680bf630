/*
 * Binds the av_player_stat_circle layout: a LinearLayout root whose four required children are
 * three AppCompatTextView instances and one DonutProgress from the circleprogress library. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds each child by id in a
 * fixed order and stores them in a new instance, and a missing child ends in a
 * NullPointerException that names it.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;

import io.velbetia.gamechanger.R;

public final class AvPlayerStatCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView playerStatLabel;

  @NonNull
  public final AppCompatTextView playerStatPercent;

  /**
   * If the layout declares a different class under this id, bind fails at the assignment with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final DonutProgress playerStatProgress;

  @NonNull
  public final AppCompatTextView playerStatValues;

  private AvPlayerStatCircleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView playerStatLabel, @NonNull AppCompatTextView playerStatPercent,
      @NonNull DonutProgress playerStatProgress, @NonNull AppCompatTextView playerStatValues) {
    this.rootView = rootView;
    this.playerStatLabel = playerStatLabel;
    this.playerStatPercent = playerStatPercent;
    this.playerStatProgress = playerStatProgress;
    this.playerStatValues = playerStatValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvPlayerStatCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvPlayerStatCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching is left to addView, so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.av_player_stat_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvPlayerStatCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The search order decides which id is reported when several children are absent: the label
      // is checked first and the values text last.
      id = R.id.player_stat_label;
      AppCompatTextView playerStatLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerStatLabel == null) {
        break missingId;
      }

      id = R.id.player_stat_percent;
      AppCompatTextView playerStatPercent = ViewBindings.findChildViewById(rootView, id);
      if (playerStatPercent == null) {
        break missingId;
      }

      id = R.id.player_stat_progress;
      DonutProgress playerStatProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerStatProgress == null) {
        break missingId;
      }

      id = R.id.player_stat_values;
      AppCompatTextView playerStatValues = ViewBindings.findChildViewById(rootView, id);
      if (playerStatValues == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children have been found.
      return new AvPlayerStatCircleBinding((LinearLayout) rootView, playerStatLabel,
          playerStatPercent, playerStatProgress, playerStatValues);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in the root's
    // resources, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
