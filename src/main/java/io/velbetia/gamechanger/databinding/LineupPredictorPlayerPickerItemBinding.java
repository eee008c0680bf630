/*
 * Binds the lineup_predictor_player_picker_item layout: a LinearLayout root holding a
 * ShapeableImageView and name and number text views. inflate creates the row and bind resolves the
 * three children in the order image, name, number. bind returns the holder only when all three are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.gamechanger.R;

public final class LineupPredictorPlayerPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView number;

  private LineupPredictorPlayerPickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView number) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPredictorPlayerPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPredictorPlayerPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params during inflation only; attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lineup_predictor_player_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPredictorPlayerPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout's image id is bound as a ShapeableImageView. The lookup's result type follows
      // the declared variable, so a layout whose image element is another view type would fail
      // with ClassCastException rather than return null.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Constructed only after all three lookups passed; the LinearLayout cast is the last check
      // and throws ClassCastException for another root type.
      return new LineupPredictorPlayerPickerItemBinding((LinearLayout) rootView, image, name,
          number);
    }
    // Only the break path reaches here, with id holding whichever of the three lookups returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
