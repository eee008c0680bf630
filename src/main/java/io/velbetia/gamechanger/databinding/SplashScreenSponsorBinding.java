/*
 * Binds splash_screen_sponsor, a LinearLayout root that also serves as sponsorContainer, plus a
 * logo image and supporting text found by id. inflate creates the tree and forwards it to bind.
 * bind casts the root first, then looks up the two children. It builds the holder only when both
 * are present and otherwise throws naming the missing id.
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

public final class SplashScreenSponsorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sponsorContainer;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final AppCompatTextView sponsorSupportingText;

  /**
   * rootView and sponsorContainer receive the same LinearLayout.
   */
  private SplashScreenSponsorBinding(@NonNull LinearLayout rootView,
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
  public static SplashScreenSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the manual addView below attaches it only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.splash_screen_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenSponsorBinding bind(@NonNull View rootView) {
    // The root view itself is the sponsor container
    LinearLayout sponsorContainer = (LinearLayout) rootView;

    // Set just before each lookup, so after a break it names the view that was not found.
    int id;
    // The root cast above runs before this block, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup. A missing logo is reported ahead of missing supporting
    // text.
    missingId: {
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

      return new SplashScreenSponsorBinding((LinearLayout) rootView, sponsorContainer, sponsorLogo,
          sponsorSupportingText);
    }
    // The id is turned into its full resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
