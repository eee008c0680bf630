/*
 * Binds the news_content_widget_accordion layout: a RelativeLayout root holding a RecyclerView and
 * a title text view. inflate creates the tree and bind resolves the recycler, then the title. It
 * throws NullPointerException naming the first of them it cannot find, or returns a binding
 * holding both.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetAccordionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accordionRecycler;

  @NonNull
  public final TextView accordionTitle;

  private NewsContentWidgetAccordionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accordionRecycler, @NonNull TextView accordionTitle) {
    this.rootView = rootView;
    this.accordionRecycler = accordionRecycler;
    this.accordionTitle = accordionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's layout_ attributes get no LayoutParams until the view
    // is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. attachToParent true needs a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.news_content_widget_accordion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetAccordionBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The recycler is checked before the title. With both absent, the error names
      // accordion_recycler.
      id = R.id.accordion_recycler;
      RecyclerView accordionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accordionRecycler == null) {
        break missingId;
      }

      id = R.id.accordion_title;
      TextView accordionTitle = ViewBindings.findChildViewById(rootView, id);
      if (accordionTitle == null) {
        break missingId;
      }

      // This cast is to RelativeLayout, unlike the LinearLayout roots of the sibling bindings. A
      // root of another type throws ClassCastException.
      return new NewsContentWidgetAccordionBinding((RelativeLayout) rootView, accordionRecycler,
          accordionTitle);
    }
    // An absent title yields a message ending in ":id/accordion_title".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
