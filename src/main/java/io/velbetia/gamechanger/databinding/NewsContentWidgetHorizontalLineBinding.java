/*
 * Binds the news_content_widget_horizontal_line layout: a crest image between two views, inside a
 * LinearLayout root. inflate inflates the layout and hands the root to bind, which looks up the
 * crest, left and right views in that order. bind throws a NullPointerException naming the first
 * absent id and constructs the binding only when all three are found.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView lineCrest;

  /**
   * lineLeft and lineRight are declared as plain View, so any view class carrying those ids passes
   * bind. The crest must be an AppCompatImageView, or the assignment from the generic lookup
   * throws ClassCastException.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  private NewsContentWidgetHorizontalLineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView lineCrest, @NonNull View lineLeft, @NonNull View lineRight) {
    this.rootView = rootView;
    this.lineCrest = lineCrest;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; attaching to parent is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_content_widget_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetHorizontalLineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked crest, left, right; a root lacking line_left and line_right reports only
      // line_left.
      id = R.id.line_crest;
      AppCompatImageView lineCrest = ViewBindings.findChildViewById(rootView, id);
      if (lineCrest == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new NewsContentWidgetHorizontalLineBinding((LinearLayout) rootView, lineCrest,
          lineLeft, lineRight);
    }
    // The id that broke out of the block, shown as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
