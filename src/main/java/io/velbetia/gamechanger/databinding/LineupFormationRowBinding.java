/*
 * Wraps the lineup_formation_row layout, a LinearLayout holding a single RecyclerView. bind
 * requires that RecyclerView beneath the root and throws naming its ID if it is absent. inflate
 * builds the tree, optionally adds it to a parent, and delegates to bind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LineupFormationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lineupFormationRowRecycler;

  private LineupFormationRowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lineupFormationRowRecycler) {
    this.rootView = rootView;
    this.lineupFormationRowRecycler = lineupFormationRowRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupFormationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupFormationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the row root itself, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.lineup_formation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupFormationRowBinding bind(@NonNull View rootView) {
    // With only one lookup, any missing-view exception from this method names
    // lineup_formation_row_recycler.
    int id;
    missingId: {
      id = R.id.lineup_formation_row_recycler;
      RecyclerView lineupFormationRowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lineupFormationRowRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LineupFormationRowBinding((LinearLayout) rootView, lineupFormationRowRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
