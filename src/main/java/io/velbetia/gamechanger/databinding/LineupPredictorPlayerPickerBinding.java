/*
 * Binds the lineup_predictor_player_picker layout, whose root is a MaterialCardView holding a
 * close button and a RecyclerView. inflate produces the card and passes it to bind. bind resolves
 * close, then recycler, and returns the holder only when both exist; otherwise it throws with the
 * missing id's resource name.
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

public final class LineupPredictorPlayerPickerBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card directly without the caller casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final RecyclerView recycler;

  private LineupPredictorPlayerPickerBinding(@NonNull MaterialCardView rootView,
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
  public static LineupPredictorPlayerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPredictorPlayerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent contributes only layout params until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.lineup_predictor_player_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPredictorPlayerPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close is checked first, so if both children are missing the exception names close.
      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a MaterialCardView; any other root throws
      // ClassCastException here, after both children were found.
      return new LineupPredictorPlayerPickerBinding((MaterialCardView) rootView, close, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
