/*
 * Binds the single-news layout, whose RelativeLayout root is also exposed as widgetContainer. Both
 * inflate overloads expand the layout and hand it to bind, which finds background, date, imageView
 * and title by id, in that order. If any of them is missing, binding stops with a
 * NullPointerException that names its resource, so a returned instance always has every field set.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AppWidgetNewsSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout widgetContainer;

  private AppWidgetNewsSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull TextView date, @NonNull ImageView imageView,
      @NonNull TextView title, @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.background = background;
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
  public static AppWidgetNewsSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form attaches nothing and gives no parent whose layout params could
    // apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetNewsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that the root view, not the parent, is the one returned.
    // Attaching is then done by the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_widget_news_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetNewsSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order written here, and id changes before each one. As a result,
      // whichever view is absent first is the one reported.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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

      // The container is the root, not a child. It is cast only after all four lookups succeed, so
      // if the root is a ViewGroup of another type, a ClassCastException is raised here instead of
      // the missing-view message.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new AppWidgetNewsSingleBinding((RelativeLayout) rootView, background, date, imageView,
          title, widgetContainer);
    }
    // id still holds the lookup that failed. Its resource name is appended to a fixed prefix to
    // build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
