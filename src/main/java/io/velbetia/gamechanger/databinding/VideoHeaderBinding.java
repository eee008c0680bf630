/*
 * Wraps the video screen header: a LinearLayout root with a title and a sponsor block made of a
 * container, logo and supporting text. inflate reads the layout and bind resolves the four
 * children by ID, throwing when any is absent, so a returned binding has every field set. Callers
 * set the title and sponsor content through the public fields.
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

public final class VideoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sponsorContainer;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final AppCompatTextView sponsorSupportingText;

  @NonNull
  public final AppCompatTextView videoHeaderTitle;

  private VideoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sponsorContainer, @NonNull AppCompatImageView sponsorLogo,
      @NonNull AppCompatTextView sponsorSupportingText,
      @NonNull AppCompatTextView videoHeaderTitle) {
    this.rootView = rootView;
    this.sponsorContainer = sponsorContainer;
    this.sponsorLogo = sponsorLogo;
    this.sponsorSupportingText = sponsorSupportingText;
    this.videoHeaderTitle = videoHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the root stays unattached. Attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.video_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current search, so exiting early leaves it at the missing child. For example,
    // a layout without sponsor_logo stops at the second lookup with id equal to R.id.sponsor_logo
    // and never checks the last two.
    missingId: {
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

      id = R.id.video_header_title;
      AppCompatTextView videoHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoHeaderTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new VideoHeaderBinding((LinearLayout) rootView, sponsorContainer, sponsorLogo,
          sponsorSupportingText, videoHeaderTitle);
    }
    // Turns the numeric ID left by the break into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
