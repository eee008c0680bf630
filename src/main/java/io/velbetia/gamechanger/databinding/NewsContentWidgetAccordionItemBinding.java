/*
 * Binds the news_content_widget_accordion_item layout: a LinearLayout root holding a header, a
 * body container, an icon, title and body text views, and a divider. inflate builds the tree and
 * hands it to bind. bind resolves all six children in a fixed order and returns a binding only
 * when every one is found; otherwise it throws NullPointerException naming the first absent id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetAccordionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView accordionBody;

  @NonNull
  public final LinearLayout accordionBodyContainer;

  @NonNull
  public final LinearLayout accordionHeader;

  @NonNull
  public final AppCompatImageView accordionIcon;

  @NonNull
  public final AppCompatTextView accordionTitle;

  /**
   * Typed as plain View, so any view type carrying the item_divider id satisfies the lookup.
   */
  @NonNull
  public final View itemDivider;

  private NewsContentWidgetAccordionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView accordionBody, @NonNull LinearLayout accordionBodyContainer,
      @NonNull LinearLayout accordionHeader, @NonNull AppCompatImageView accordionIcon,
      @NonNull AppCompatTextView accordionTitle, @NonNull View itemDivider) {
    this.rootView = rootView;
    this.accordionBody = accordionBody;
    this.accordionBodyContainer = accordionBodyContainer;
    this.accordionHeader = accordionHeader;
    this.accordionIcon = accordionIcon;
    this.accordionTitle = accordionTitle;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetAccordionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not converted into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetAccordionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_content_widget_accordion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetAccordionItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // Each search runs through every child's whole subtree, so views nested inside
      // accordionHeader or accordionBodyContainer are still found. The order body, body container,
      // header, icon, title, divider decides which id an error names.
      id = R.id.accordion_body;
      AppCompatTextView accordionBody = ViewBindings.findChildViewById(rootView, id);
      if (accordionBody == null) {
        break missingId;
      }

      id = R.id.accordion_body_container;
      // The found view must be a LinearLayout. Another view type with this id throws
      // ClassCastException on assignment instead of reaching the error below.
      LinearLayout accordionBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (accordionBodyContainer == null) {
        break missingId;
      }

      id = R.id.accordion_header;
      LinearLayout accordionHeader = ViewBindings.findChildViewById(rootView, id);
      if (accordionHeader == null) {
        break missingId;
      }

      id = R.id.accordion_icon;
      AppCompatImageView accordionIcon = ViewBindings.findChildViewById(rootView, id);
      if (accordionIcon == null) {
        break missingId;
      }

      id = R.id.accordion_title;
      AppCompatTextView accordionTitle = ViewBindings.findChildViewById(rootView, id);
      if (accordionTitle == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type throws ClassCastException after all
      // six children were found.
      return new NewsContentWidgetAccordionItemBinding((LinearLayout) rootView, accordionBody,
          accordionBodyContainer, accordionHeader, accordionIcon, accordionTitle, itemDivider);
    }
    // If the icon and the divider are both absent, the icon is checked first, so the message ends
    // in ":id/accordion_icon".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
