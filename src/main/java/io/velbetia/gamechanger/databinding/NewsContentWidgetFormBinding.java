/*
 * Gives typed access to the three child views of the news_content_widget_form layout: two text
 * views and a button. Both inflate overloads inflate the layout and pass its root to bind, which
 * finds the children in a fixed order. bind throws a NullPointerException naming the first absent
 * id, and builds the binding only once all three are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetFormBinding implements ViewBinding {
  /**
   * The layout's top element, held as a LinearLayout because bind casts to that type before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView formDescription;

  @NonNull
  public final AppCompatButton formOpen;

  @NonNull
  public final AppCompatTextView formTitle;

  private NewsContentWidgetFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView formDescription, @NonNull AppCompatButton formOpen,
      @NonNull AppCompatTextView formTitle) {
    this.rootView = rootView;
    this.formDescription = formDescription;
    this.formOpen = formOpen;
    this.formTitle = formTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root instead of parent, so bind
    // searches the right tree; attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.news_content_widget_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetFormBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order description, open, title; a layout missing both form_open and
      // form_title reports only form_open.
      id = R.id.form_description;
      AppCompatTextView formDescription = ViewBindings.findChildViewById(rootView, id);
      if (formDescription == null) {
        break missingId;
      }

      id = R.id.form_open;
      AppCompatButton formOpen = ViewBindings.findChildViewById(rootView, id);
      if (formOpen == null) {
        break missingId;
      }

      id = R.id.form_title;
      AppCompatTextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast requires a LinearLayout
      // root.
      return new NewsContentWidgetFormBinding((LinearLayout) rootView, formDescription, formOpen,
          formTitle);
    }
    // The error names the id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
