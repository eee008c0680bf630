/*
 * Wraps the aggregated_featured_news layout, a LinearLayout root holding a RecyclerView, a title
 * text view and a view-all button, in a binding with typed references. Both inflate overloads
 * inflate the layout and then call bind. bind looks up each required child by id and builds the
 * binding only when all three are found; otherwise it throws, naming the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * Final, with a private constructor, so instances come only from bind and each holds non-null
 * references found under one root.
 */
public final class AggregatedFeaturedNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView newsHorizontalRecycler;

  @NonNull
  public final AppCompatTextView newsHorizontalTitle;

  @NonNull
  public final AppCompatButton newsHorizontalViewAll;

  private AggregatedFeaturedNewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView newsHorizontalRecycler, @NonNull AppCompatTextView newsHorizontalTitle,
      @NonNull AppCompatButton newsHorizontalViewAll) {
    this.rootView = rootView;
    this.newsHorizontalRecycler = newsHorizontalRecycler;
    this.newsHorizontalTitle = newsHorizontalTitle;
    this.newsHorizontalViewAll = newsHorizontalViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatedFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and has no parent to take layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout root itself,
    // then adds it by hand. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.aggregated_featured_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedFeaturedNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a lookup returns null, the break leaves id
    // naming exactly the view that was missing. Lookups run in the order shown and stop at the
    // first miss.
    missingId: {
      id = R.id.news_horizontal_recycler;
      RecyclerView newsHorizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsHorizontalRecycler == null) {
        break missingId;
      }

      id = R.id.news_horizontal_title;
      AppCompatTextView newsHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsHorizontalTitle == null) {
        break missingId;
      }

      id = R.id.news_horizontal_view_all;
      AppCompatButton newsHorizontalViewAll = ViewBindings.findChildViewById(rootView, id);
      if (newsHorizontalViewAll == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind must receive this layout's root, not one of its
      // children.
      return new AggregatedFeaturedNewsBinding((LinearLayout) rootView, newsHorizontalRecycler,
          newsHorizontalTitle, newsHorizontalViewAll);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing title
    // gives a message ending in the news_horizontal_title entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
