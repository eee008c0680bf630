/*
 * Wraps the latest_news_vertical layout, whose root is a LinearLayout, exposing a RecyclerView, a
 * title text and a view-all button found under it. The videoHorizontalContainer field is the root
 * itself rather than a looked-up child. inflate passes the root to bind, which resolves the three
 * ids in order and throws a NullPointerException naming the first one missing.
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

public final class LatestNewsVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView newsVerticalRecycler;

  @NonNull
  public final AppCompatTextView newsVerticalTitle;

  @NonNull
  public final AppCompatButton newsVerticalViewAll;

  /**
   * Not looked up by id: bind assigns the root LinearLayout, so this field and getRoot() refer to
   * the same view.
   */
  @NonNull
  public final LinearLayout videoHorizontalContainer;

  private LatestNewsVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView newsVerticalRecycler, @NonNull AppCompatTextView newsVerticalTitle,
      @NonNull AppCompatButton newsVerticalViewAll,
      @NonNull LinearLayout videoHorizontalContainer) {
    this.rootView = rootView;
    this.newsVerticalRecycler = newsVerticalRecycler;
    this.newsVerticalTitle = newsVerticalTitle;
    this.newsVerticalViewAll = newsVerticalViewAll;
    this.videoHorizontalContainer = videoHorizontalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestNewsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestNewsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root instead of parent, which bind needs. Adding the view by
    // hand requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.latest_news_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestNewsVerticalBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view. For example, a
    // missing title after a found recycler reports news_vertical_title.
    missingId: {
      id = R.id.news_vertical_recycler;
      RecyclerView newsVerticalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsVerticalRecycler == null) {
        break missingId;
      }

      id = R.id.news_vertical_title;
      AppCompatTextView newsVerticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsVerticalTitle == null) {
        break missingId;
      }

      id = R.id.news_vertical_view_all;
      AppCompatButton newsVerticalViewAll = ViewBindings.findChildViewById(rootView, id);
      if (newsVerticalViewAll == null) {
        break missingId;
      }

      // Casts the root only after the three lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

      return new LatestNewsVerticalBinding((LinearLayout) rootView, newsVerticalRecycler,
          newsVerticalTitle, newsVerticalViewAll, videoHorizontalContainer);
    }
    // Turns the recorded int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
