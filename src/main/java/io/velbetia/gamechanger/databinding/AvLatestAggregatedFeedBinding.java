/*
 * Wraps the aggregated-feed layout so callers reach its RecyclerView through a typed field instead
 * of repeated id lookups. Both inflate overloads turn the layout resource into a view tree and
 * pass it to bind. bind finds the recycler, fails if it is absent, and builds the binding. bind
 * can also be called directly on a tree inflated elsewhere; the final fields then tie the binding
 * to that one tree.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvLatestAggregatedFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView aggregatedRecycler;

  private AvLatestAggregatedFeedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView aggregatedRecycler) {
    this.rootView = rootView;
    this.aggregatedRecycler = aggregatedRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLatestAggregatedFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLatestAggregatedFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while forcing attach to false lets the parent supply layout parameters for
    // the root and still returns the root itself rather than the parent, so attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.av_latest_aggregated_feed, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLatestAggregatedFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aggregated_recycler;
      RecyclerView aggregatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aggregatedRecycler == null) {
        break missingId;
      }

      return new AvLatestAggregatedFeedBinding((LinearLayoutCompat) rootView, aggregatedRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
