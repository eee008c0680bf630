/*
 * Wraps the lineup_dialog_item layout, one row showing a name, a number and a picture. bind looks
 * up the three child views beneath the root. It stops at the first absent one and throws with its
 * resource name; otherwise it builds the binding around the root cast to LinearLayout. inflate
 * adds attaching to a parent as an optional step before bind.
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

public final class LineupDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lineupPredictorItemName;

  @NonNull
  public final AppCompatTextView lineupPredictorItemNumber;

  @NonNull
  public final AppCompatImageView lineupPredictorItemPic;

  private LineupDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView lineupPredictorItemName,
      @NonNull AppCompatTextView lineupPredictorItemNumber,
      @NonNull AppCompatImageView lineupPredictorItemPic) {
    this.rootView = rootView;
    this.lineupPredictorItemName = lineupPredictorItemName;
    this.lineupPredictorItemNumber = lineupPredictorItemNumber;
    this.lineupPredictorItemPic = lineupPredictorItemPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with a null parent, the root gets no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineup_dialog_item, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added at the end of
    // parent's children before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order (name, number, then pic) fixes which ID is reported when more than one is
      // absent.
      id = R.id.lineup_predictor_item_name;
      AppCompatTextView lineupPredictorItemName = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorItemName == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_item_number;
      AppCompatTextView lineupPredictorItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorItemNumber == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_item_pic;
      AppCompatImageView lineupPredictorItemPic = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorItemPic == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type would be.
      return new LineupDialogItemBinding((LinearLayout) rootView, lineupPredictorItemName,
          lineupPredictorItemNumber, lineupPredictorItemPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
