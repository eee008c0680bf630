/*
 * Holds the quote layout's LinearLayout root and its two text views, one for the name and one for
 * the quote text. inflate creates the layout and hands its root to bind. bind resolves quote_name
 * and then quote_text, and throws if either is absent.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView quoteName;

  @NonNull
  public final AppCompatTextView quoteText;

  /**
   * Reached only from bind, after both children were found, so neither field is null.
   */
  private NewsContentWidgetQuoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView quoteName, @NonNull AppCompatTextView quoteText) {
    this.rootView = rootView;
    this.quoteName = quoteName;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentWidgetQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. It also
    // keeps the returned view the layout root, which bind needs.
    View root = inflater.inflate(R.layout.news_content_widget_quote, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetQuoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.quote_name;
      AppCompatTextView quoteName = ViewBindings.findChildViewById(rootView, id);
      if (quoteName == null) {
        break missingId;
      }

      id = R.id.quote_text;
      AppCompatTextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new NewsContentWidgetQuoteBinding((LinearLayout) rootView, quoteName, quoteText);
    }
    // If both views are missing, id still holds quote_name's id, because the block is left at the
    // first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
