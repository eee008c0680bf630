/*
 * Binds the preview variant of the single-news layout. It has the same views as the single binding
 * plus a content LinearLayout, and its RelativeLayout root is exposed as widgetContainer. Both
 * inflate overloads expand the layout and pass it to bind. bind looks up background, content,
 * date, imageView and title by id, in that order, and throws a NullPointerException naming the
 * first one it does not find. A returned instance therefore holds a non-null view in every field.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AppWidgetNewsSinglePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout widgetContainer;

  private AppWidgetNewsSinglePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull LinearLayout content, @NonNull TextView date,
      @NonNull ImageView imageView, @NonNull TextView title,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.date = date;
    this.imageView = imageView;
    this.title = title;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetNewsSinglePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetNewsSinglePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the root is what gets returned. It is added
    // explicitly only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.app_widget_news_single_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetNewsSinglePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first stores its id, so a later break can report exactly which view was
      // absent.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view of another class under this id throws ClassCastException instead of yielding null.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // widgetContainer is the root itself, not a looked-up child. The cast fails if the root is a
      // ViewGroup of another type.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      // The root is cast twice, once for rootView and once as widgetContainer, so both fields
      // refer to one object.
      return new AppWidgetNewsSinglePreviewBinding((RelativeLayout) rootView, background, content,
          date, imageView, title, widgetContainer);
    }
    // Reached only after a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
