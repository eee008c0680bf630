/*
 * Binds the squad fragment layout and exposes its players RecyclerView and SwipeRefreshLayout
 * under a RelativeLayout root. inflate builds the view tree without attaching it, optionally adds
 * it to the parent, then hands it to bind. bind resolves both ids in order and throws, naming the
 * first one that is not found.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcFragmentSquadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView playersRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private EfcFragmentSquadBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView playersRecycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.playersRecycler = playersRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcFragmentSquadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentSquadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the explicit addView, while a non-null parent still
    // provides layout params for the root.
    View root = inflater.inflate(R.layout.efc_fragment_squad, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the inflated tree stays attached to
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcFragmentSquadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // players_recycler is checked first, so if both views are missing, the error names
      // players_recycler.
      id = R.id.players_recycler;
      RecyclerView playersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playersRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the bound view itself to be a
      // RelativeLayout.
      return new EfcFragmentSquadBinding((RelativeLayout) rootView, playersRecycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, and the message carries the resource name of whichever lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
