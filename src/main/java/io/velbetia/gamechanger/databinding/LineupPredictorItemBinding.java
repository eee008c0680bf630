/*
 * Binds the lineup_predictor_item layout to four typed fields: name and number text views, and two
 * image views named pic and shirt. Both inflate variants build the view tree and hand it to bind,
 * which can also be called on a view inflated elsewhere. All lookups happen once, inside bind, and
 * the fields are final, so later reads need no searching, and a missing id surfaces as soon as
 * binding is attempted.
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

public final class LineupPredictorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lineupPredictorItemName;

  @NonNull
  public final AppCompatTextView lineupPredictorItemNumber;

  @NonNull
  public final AppCompatImageView lineupPredictorItemPic;

  @NonNull
  public final AppCompatImageView lineupPredictorItemShirt;

  private LineupPredictorItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView lineupPredictorItemName,
      @NonNull AppCompatTextView lineupPredictorItemNumber,
      @NonNull AppCompatImageView lineupPredictorItemPic,
      @NonNull AppCompatImageView lineupPredictorItemShirt) {
    this.rootView = rootView;
    this.lineupPredictorItemName = lineupPredictorItemName;
    this.lineupPredictorItemNumber = lineupPredictorItemNumber;
    this.lineupPredictorItemPic = lineupPredictorItemPic;
    this.lineupPredictorItemShirt = lineupPredictorItemShirt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPredictorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPredictorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation; it is attached
    // explicitly below, so passing attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.lineup_predictor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPredictorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go name, number, pic, shirt. The first null one breaks out of the labelled block
      // with id still set to it, so the exception names only that id.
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

      id = R.id.lineup_predictor_item_shirt;
      AppCompatImageView lineupPredictorItemShirt = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorItemShirt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. A root that is
      // missing a child therefore reports the missing id rather than a ClassCastException.
      return new LineupPredictorItemBinding((LinearLayout) rootView, lineupPredictorItemName,
          lineupPredictorItemNumber, lineupPredictorItemPic, lineupPredictorItemShirt);
    }
    // Resolves the failing id to its resource name so the exception text identifies the layout
    // entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
