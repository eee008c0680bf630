/*
 * Wraps the lineup_predictor_formation_picker layout, whose root is a MaterialCardView holding a
 * close button and a RecyclerView. bind finds both children beneath the card and throws with the
 * name of the first missing ID. Otherwise it returns a binding whose getRoot yields the card with
 * its material type. inflate builds the tree and optionally attaches it before binding.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;

public final class LineupPredictorFormationPickerBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot gives callers card methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final RecyclerView recycler;

  private LineupPredictorFormationPickerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton close, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.close = close;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPredictorFormationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPredictorFormationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineup_predictor_formation_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPredictorFormationPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close is looked up first, so if both children are absent the message names close, not
      // recycler.
      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // R.id.recycler is also used by LfcTvFragmentBinding. The search is confined to this
      // rootView's descendants, so the two layouts do not interfere.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new LineupPredictorFormationPickerBinding((MaterialCardView) rootView, close, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
