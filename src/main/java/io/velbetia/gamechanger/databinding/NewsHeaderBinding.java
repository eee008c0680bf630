/*
 * Binds the news_header layout: a LinearLayout root holding a title text view and a sponsor
 * container with a logo image and supporting text. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves the four children by id in a fixed order and
 * either returns a binding that holds all of them or throws, naming the first one not found. The
 * fields are final, so a binding keeps pointing at the views found when bind ran.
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

public final class NewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView newsHeaderTitle;

  @NonNull
  public final LinearLayout sponsorContainer;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final AppCompatTextView sponsorSupportingText;

  private NewsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView newsHeaderTitle, @NonNull LinearLayout sponsorContainer,
      @NonNull AppCompatImageView sponsorLogo, @NonNull AppCompatTextView sponsorSupportingText) {
    this.rootView = rootView;
    this.newsHeaderTitle = newsHeaderTitle;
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
  public static NewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation: the parent supplies layout params and addView then
    // attaches the view, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and reaches the throw below. Each check
    // breaks on the first missing view, so if both sponsor_logo and sponsor_supporting_text are
    // absent, the message names only sponsor_logo.
    missingId: {
      id = R.id.news_header_title;
      AppCompatTextView newsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsHeaderTitle == null) {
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

      return new NewsHeaderBinding((LinearLayout) rootView, newsHeaderTitle, sponsorContainer,
          sponsorLogo, sponsorSupportingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
