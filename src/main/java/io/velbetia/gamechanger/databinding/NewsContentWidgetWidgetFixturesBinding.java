/*
 * Binds the fixtures layout, a LinearLayout root with a RecyclerView and a ProgressBar, to public
 * final fields. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * fixtures_recycler and then progress, and throws for the first one it cannot find.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetWidgetFixturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fixturesRecycler;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only bind constructs the binding, after both lookups succeed.
   */
  private NewsContentWidgetWidgetFixturesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fixturesRecycler, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.fixturesRecycler = fixturesRecycler;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetWidgetFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetWidgetFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater give the root params suited to parent's type. Attaching
    // is kept separate so that bind always gets the inflated root.
    View root = inflater.inflate(R.layout.news_content_widget_widget_fixtures, parent, false);
    // attachToParent true requires a non-null parent; a null one throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetWidgetFixturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fixtures_recycler;
      RecyclerView fixturesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fixturesRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws a ClassCastException otherwise.
      return new NewsContentWidgetWidgetFixturesBinding((LinearLayout) rootView, fixturesRecycler,
          progress);
    }
    // When only progress is missing, id was reassigned from fixtures_recycler to progress before
    // the break, so the message ends in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
