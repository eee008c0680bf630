/*
 * Binds the player_stat_circle layout, a LinearLayout with three text views and a DonutProgress
 * from the circleprogress library, to typed public fields. inflate creates the layout, adds it to
 * parent only when asked, and passes the root to bind. bind finds each child by id in a fixed
 * order and constructs the binding only if all four exist. Otherwise it throws a
 * NullPointerException with the first missing id.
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

public final class PlayerStatCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView playerStatLabel;

  @NonNull
  public final AppCompatTextView playerStatPercent;

  /**
   * Typed as the library's DonutProgress, so if the view under player_stat_progress is of another
   * class, the assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final DonutProgress playerStatProgress;

  @NonNull
  public final AppCompatTextView playerStatValues;

  private PlayerStatCircleBinding(@NonNull LinearLayout rootView,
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
  public static PlayerStatCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerStatCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_stat_circle, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatCircleBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id left in 'id' for the error message.
    int id;
    missingId: {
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
      // findChildViewById returns null rather than throwing for a missing id, which is what routes
      // control to the break.
      DonutProgress playerStatProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerStatProgress == null) {
        break missingId;
      }

      id = R.id.player_stat_values;
      AppCompatTextView playerStatValues = ViewBindings.findChildViewById(rootView, id);
      if (playerStatValues == null) {
        break missingId;
      }

      return new PlayerStatCircleBinding((LinearLayout) rootView, playerStatLabel, playerStatPercent,
          playerStatProgress, playerStatValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
