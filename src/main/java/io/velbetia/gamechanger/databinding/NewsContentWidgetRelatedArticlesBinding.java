/*
 * Binds the related-articles layout, a LinearLayout root with a title text view and a
 * RecyclerView, to public final fields. The inflate path inflates the layout and passes the root
 * to bind. bind can also be called alone on a view inflated elsewhere. Either way the title is
 * resolved before the recycler, and a missing one makes bind throw instead of returning.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetRelatedArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView newsHorizontalTitle;

  @NonNull
  public final RecyclerView relatedNewsRecycler;

  /**
   * Only bind constructs the binding, and only with both children non-null.
   */
  private NewsContentWidgetRelatedArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView newsHorizontalTitle,
      @NonNull RecyclerView relatedNewsRecycler) {
    this.rootView = rootView;
    this.newsHorizontalTitle = newsHorizontalTitle;
    this.relatedNewsRecycler = relatedNewsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetRelatedArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetRelatedArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens afterwards so that the
    // inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.news_content_widget_related_articles, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetRelatedArticlesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.news_horizontal_title;
      AppCompatTextView newsHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsHorizontalTitle == null) {
        break missingId;
      }

      id = R.id.related_news_recycler;
      RecyclerView relatedNewsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedNewsRecycler == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws a ClassCastException otherwise.
      return new NewsContentWidgetRelatedArticlesBinding((LinearLayout) rootView,
          newsHorizontalTitle, relatedNewsRecycler);
    }
    // A layout missing only related_news_recycler reaches here with id set to that view's id, so
    // the message ends in id/related_news_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
