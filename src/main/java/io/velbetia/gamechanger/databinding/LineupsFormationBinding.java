/*
 * Wraps the lineups_formation layout, keeping its LinearLayout root and the RecyclerView under
 * lineup_formation_recycler. Both inflate overloads route into bind, which finds that single child
 * or throws naming its id. The recycler is the only view exposed beyond the root.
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

public final class LineupsFormationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lineupFormationRecycler;

  private LineupsFormationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lineupFormationRecycler) {
    this.rootView = rootView;
    this.lineupFormationRecycler = lineupFormationRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupsFormationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupsFormationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only supplies layout params; the addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.lineups_formation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupsFormationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only id that can ever appear in the exception from this method
      // is lineup_formation_recycler.
      id = R.id.lineup_formation_recycler;
      RecyclerView lineupFormationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lineupFormationRecycler == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing recycler is reported before a
      // wrong root type would be.
      return new LineupsFormationBinding((LinearLayout) rootView, lineupFormationRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
