/*
 * View binding for the aggregated_stream_play layout: a LinearLayout root holding a
 * ScrollingPagerIndicator and a RecyclerView. inflate creates the view, can attach it, and then
 * calls bind. bind looks up the indicator and the recycler in that order, and throws a
 * NullPointerException naming the first one missing. videoHorizontalContainer is not looked up; it
 * is the root itself.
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

@SuppressWarnings("unused")
public final class AggregatedStreamPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final RecyclerView streamPlayRecycler;

  /**
   * Set to the same object as rootView, so changes made through this field affect the whole layout
   * root.
   */
  @NonNull
  public final LinearLayout videoHorizontalContainer;

  private AggregatedStreamPlayBinding(@NonNull LinearLayout rootView,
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
  public static AggregatedStreamPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedStreamPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView only when attachToParent is true makes the flag
    // decide attachment while parent still supplies layout params.
    View root = inflater.inflate(R.layout.aggregated_stream_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedStreamPlayBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out to the error code with id set to that view's id; if the indicator
    // resolves but the recycler does not, the message names stream_play_recycler.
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

      // No lookup is needed because the container id is on the root view; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

      return new AggregatedStreamPlayBinding((LinearLayout) rootView, indicator, streamPlayRecycler,
          videoHorizontalContainer);
    }
    // Only reached from a break, so id always holds the id of a missing view, and getResourceName
    // gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
