/*
 * Gives typed access to the views of the news-list row layout. Both inflate overloads expand the
 * layout and pass its root to bind, which looks up date, imageView and title by id and wraps them
 * in an instance whose public fields hold those views. An instance is only built once every lookup
 * has returned a view. The root must be a LinearLayout, and getRoot and newsAppWidgetListItem
 * return that same object.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AppWidgetNewsListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout newsAppWidgetListItem;

  @NonNull
  public final TextView title;

  private AppWidgetNewsListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView imageView, @NonNull LinearLayout newsAppWidgetListItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.imageView = imageView;
    this.newsAppWidgetListItem = newsAppWidgetListItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetNewsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetNewsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_widget_news_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetNewsListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the view that was missing. For
      // example, if date is found but imageView is not, the exception names imageView.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This is not a lookup, because the row item is the root itself. The cast throws
      // ClassCastException if the root is another kind of view.
      LinearLayout newsAppWidgetListItem = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AppWidgetNewsListRowBinding((LinearLayout) rootView, date, imageView,
          newsAppWidgetListItem, title);
    }
    // Reached only through a break. getResourceName turns the numeric id left by the failed lookup
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
