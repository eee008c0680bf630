/*
 * Gives final references to the title, see-all button and sponsor views of a news header layout,
 * under a LinearLayout root. inflate produces the view and passes it to bind, which resolves each
 * id in turn and throws naming the first one that is missing. A returned binding therefore always
 * holds all five views.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.aggregated_news_header.
 */
public final class AggregatedNewsHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView newsHeaderTitle;

  @NonNull
  public final AppCompatButton seeAllBtn;

  @NonNull
  public final LinearLayout sponsorContainer;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final AppCompatTextView sponsorSupportingText;

  private AggregatedNewsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView newsHeaderTitle, @NonNull AppCompatButton seeAllBtn,
      @NonNull LinearLayout sponsorContainer, @NonNull AppCompatImageView sponsorLogo,
      @NonNull AppCompatTextView sponsorSupportingText) {
    this.rootView = rootView;
    this.newsHeaderTitle = newsHeaderTitle;
    this.seeAllBtn = seeAllBtn;
    this.sponsorContainer = sponsorContainer;
    this.sponsorLogo = sponsorLogo;
    this.sponsorSupportingText = sponsorSupportingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatedNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own root; attaching happens
    // below if asked.
    View root = inflater.inflate(R.layout.aggregated_news_header, parent, false);
    // When true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedNewsHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the exception can name exactly
    // that view.
    int id;
    missingId: {
      id = R.id.news_header_title;
      AppCompatTextView newsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.see_all_btn;
      AppCompatButton seeAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBtn == null) {
        break missingId;
      }

      id = R.id.sponsor_container;
      LinearLayout sponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_logo;
      AppCompatImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.sponsor_supporting_text;
      AppCompatTextView sponsorSupportingText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorSupportingText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another type throws
      // ClassCastException.
      return new AggregatedNewsHeaderBinding((LinearLayout) rootView, newsHeaderTitle, seeAllBtn,
          sponsorContainer, sponsorLogo, sponsorSupportingText);
    }
    // Converts the failing numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
