/*
 * Binds the match_stat_sponsor layout: a LinearLayout root holding a logo image and a supporting
 * text view. bind treats the root itself as sponsorContainer and only searches beneath it for the
 * logo and the text. As a result, getRoot and sponsorContainer return the same object.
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

public final class MatchStatSponsorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView. It is taken directly from the root in bind, not found by id.
   */
  @NonNull
  public final LinearLayout sponsorContainer;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final AppCompatTextView sponsorSupportingText;

  private MatchStatSponsorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sponsorContainer, @NonNull AppCompatImageView sponsorLogo,
      @NonNull AppCompatTextView sponsorSupportingText) {
    this.rootView = rootView;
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
  public static MatchStatSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attaching, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.match_stat_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatSponsorBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // This step needs no lookup and no null check. A root that is not a LinearLayout fails here
      // with ClassCastException before any child is searched.
      LinearLayout sponsorContainer = (LinearLayout) rootView;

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

      return new MatchStatSponsorBinding((LinearLayout) rootView, sponsorContainer, sponsorLogo,
          sponsorSupportingText);
    }
    // The logo is checked first, so an absent logo produces a message ending in ":id/sponsor_logo"
    // whether or not the text view exists.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
