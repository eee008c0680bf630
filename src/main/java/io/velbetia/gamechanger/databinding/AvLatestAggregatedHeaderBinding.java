/*
 * Wraps the aggregated-header layout so callers get its view-all button as a typed field. An
 * inflate overload builds the view tree and passes it to bind, or bind is called directly on an
 * existing tree. bind looks up the button, fails on absence, and stores it with the root.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvLatestAggregatedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton aggHeaderViewAll;

  private AvLatestAggregatedHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton aggHeaderViewAll) {
    this.rootView = rootView;
    this.aggHeaderViewAll = aggHeaderViewAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLatestAggregatedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree: with no parent, the root gets no layout parameters from a
    // container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLatestAggregatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_latest_aggregated_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLatestAggregatedHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agg_header_view_all;
      AppCompatButton aggHeaderViewAll = ViewBindings.findChildViewById(rootView, id);
      if (aggHeaderViewAll == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a LinearLayoutCompat
      // ends in a ClassCastException rather than the missing-view error.
      return new AvLatestAggregatedHeaderBinding((LinearLayoutCompat) rootView, aggHeaderViewAll);
    }
    // The numeric id is turned into its full resource name, of the form
    // <package>:id/agg_header_view_all. The exception then names the missing view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
