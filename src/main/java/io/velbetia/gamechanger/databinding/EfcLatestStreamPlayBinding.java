/*
 * Holds the views of the efc_latest_stream_play layout: a LinearLayout root, a
 * ScrollingPagerIndicator and a RecyclerView. inflate builds the layout unattached, attaches it to
 * the parent when asked, and calls bind. bind finds the indicator first and the recycler second,
 * and throws for the first one that is missing. videoHorizontalContainer is not looked up. It is
 * the root cast to LinearLayout, the same object that getRoot returns.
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

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class EfcLatestStreamPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final RecyclerView streamPlayRecycler;

  @NonNull
  public final LinearLayout videoHorizontalContainer;

  private EfcLatestStreamPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull RecyclerView streamPlayRecycler,
      @NonNull LinearLayout videoHorizontalContainer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.streamPlayRecycler = streamPlayRecycler;
    this.videoHorizontalContainer = videoHorizontalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestStreamPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestStreamPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs. A null
    // parent is allowed unless attachToParent is true, in which case addView throws.
    View root = inflater.inflate(R.layout.efc_latest_stream_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestStreamPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // For example, if the indicator is present but the recycler is not, the block exits with id
    // equal to R.id.stream_play_recycler, and the message names that resource.
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.stream_play_recycler;
      RecyclerView streamPlayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayRecycler == null) {
        break missingId;
      }

      // This is the same object as rootView. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

      return new EfcLatestStreamPlayBinding((LinearLayout) rootView, indicator, streamPlayRecycler,
          videoHorizontalContainer);
    }
    // This turns the int ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
