/*
 * Wraps a LinearLayoutCompat layout holding a ScrollingPagerIndicator and a RecyclerView, giving
 * typed access to both. The inflate overloads inflate the layout without attaching and call bind.
 * bind finds the indicator first and the scroller second, and throws naming the first id that is
 * absent.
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

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class AvFragmentLatestMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final RecyclerView latestMatchesScroller;

  private AvFragmentLatestMatchesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScrollingPagerIndicator indicator,
      @NonNull RecyclerView latestMatchesScroller) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.latestMatchesScroller = latestMatchesScroller;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentLatestMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentLatestMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root, so bind receives the LinearLayoutCompat
    // itself and not the parent.
    View root = inflater.inflate(R.layout.av_fragment_latest_matches, parent, false);
    // A non-null parent is required here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentLatestMatchesBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // The indicator is checked first, so if both views are missing the message names indicator.
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.latest_matches_scroller;
      RecyclerView latestMatchesScroller = ViewBindings.findChildViewById(rootView, id);
      if (latestMatchesScroller == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a different root type throws ClassCastException
      // instead of the missing-view exception.
      return new AvFragmentLatestMatchesBinding((LinearLayoutCompat) rootView, indicator,
          latestMatchesScroller);
    }
    // Turns the id left over from the failed lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
