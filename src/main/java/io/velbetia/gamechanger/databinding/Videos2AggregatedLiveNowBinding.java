/*
 * Holds typed references to the views of the videos2_aggregated_live_now layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and pass its root to bind, which can also
 * be called on a view that is already inflated. bind takes the container straight from the root,
 * then looks up four children, events, live_tag, logo and title, in that order. If any is missing
 * it throws a NullPointerException naming the first missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2AggregatedLiveNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root that getRoot returns; bind fills it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final AppCompatTextView liveTag;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView title;

  private Videos2AggregatedLiveNowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView events,
      @NonNull AppCompatTextView liveTag, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.events = events;
    this.liveTag = liveTag;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2AggregatedLiveNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2AggregatedLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.videos2_aggregated_live_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2AggregatedLiveNowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set here, and the first break can only follow the events lookup, so id is always
      // assigned before it is read; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // Lookup order decides the reported id: with both events and title missing, the message
      // names events.
      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.live_tag;
      AppCompatTextView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new Videos2AggregatedLiveNowBinding((LinearLayout) rootView, container, events,
          liveTag, logo, title);
    }
    // getResourceName turns the missing id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
