/*
 * Holds the efc_latest_top_stories layout's RelativeLayout root, the LinearLayout with ID
 * progress_container, and the RecyclerView with ID recycler. inflate creates the layout
 * unattached, adds it to the parent on request, and calls bind. bind looks up the progress
 * container and then the recycler, and builds the holder only when both exist. Otherwise it throws
 * a NullPointerException that names the first missing ID.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcLatestTopStoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final RecyclerView recycler;

  private EfcLatestTopStoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout progressContainer, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestTopStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestTopStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.efc_latest_top_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestTopStoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // If only the recycler is missing, id is R.id.recycler on exit, and the progress container
    // found earlier is discarded.
    missingId: {
      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new EfcLatestTopStoriesBinding((RelativeLayout) rootView, progressContainer, recycler);
    }
    // This resolves the int ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
