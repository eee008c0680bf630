/*
 * Binds a carousel layout made of a title, an allButton container, a separate seeAll button and a
 * nested horizontal list, with videoHorizontalContainer being the root LinearLayout itself. bind
 * looks up allButton, recycler, seeAll and title in that order and only then reuses the root. A
 * missing child therefore fails before the root is cast. inflate passes the freshly inflated root
 * to bind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.NestedHorizontalRecyclerView;

public final class Videos2LatestMatchCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * By its type this is a LinearLayoutCompat, not a button widget. The actual AppCompatButton is
   * seeAll.
   */
  @NonNull
  public final LinearLayoutCompat allButton;

  @NonNull
  public final NestedHorizontalRecyclerView recycler;

  /**
   * A separate button from allButton, each with its own id, so click handling must be set on
   * whichever one the layout shows.
   */
  @NonNull
  public final AppCompatButton seeAll;

  @NonNull
  public final AppCompatTextView title;

  /**
   * This is the same object as rootView, so it holds the whole carousel rather than one section of
   * it.
   */
  @NonNull
  public final LinearLayout videoHorizontalContainer;

  private Videos2LatestMatchCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat allButton, @NonNull NestedHorizontalRecyclerView recycler,
      @NonNull AppCompatButton seeAll, @NonNull AppCompatTextView title,
      @NonNull LinearLayout videoHorizontalContainer) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.recycler = recycler;
    this.seeAll = seeAll;
    this.title = title;
    this.videoHorizontalContainer = videoHorizontalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestMatchCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestMatchCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so that bind gets the layout root and not the parent. The parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.videos2_latest_match_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestMatchCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.all_button;
      LinearLayoutCompat allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      NestedHorizontalRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.see_all;
      AppCompatButton seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type throws
      // ClassCastException even when every child exists.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

      return new Videos2LatestMatchCarouselBinding((LinearLayout) rootView, allButton, recycler,
          seeAll, title, videoHorizontalContainer);
    }
    // For example, if seeAll is missing, allButton and recycler were found, title is never
    // checked, and the message names the see_all id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
