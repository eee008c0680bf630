/*
 * Binds the onboarding_welcome_fragment layout, a LinearLayout holding four text views and two
 * buttons, to typed public fields. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the six children one after another and builds the object
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the id that
 * failed, so a constructed binding never holds a null field.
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

public final class OnboardingWelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView clubName;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatButton setupButton;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView welcomeTag;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before this point.
   */
  private OnboardingWelcomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView clubName, @NonNull AppCompatTextView description,
      @NonNull AppCompatButton setupButton, @NonNull AppCompatButton skipButton,
      @NonNull AppCompatTextView userName, @NonNull AppCompatTextView welcomeTag) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.description = description;
    this.setupButton = setupButton;
    this.skipButton = skipButton;
    this.userName = userName;
    this.welcomeTag = welcomeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater does not attach; this keeps the return
    // value the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.onboarding_welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingWelcomeFragmentBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id left in 'id' for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss; a layout missing only
    // welcome_tag still performs five successful lookups before failing.
    missingId: {
      id = R.id.club_name;
      AppCompatTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.setup_button;
      AppCompatButton setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.welcome_tag;
      AppCompatTextView welcomeTag = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTag == null) {
        break missingId;
      }

      // The cast is unchecked until here: a root of another view type fails with
      // ClassCastException rather than with the missing-view message.
      return new OnboardingWelcomeFragmentBinding((LinearLayout) rootView, clubName, description,
          setupButton, skipButton, userName, welcomeTag);
    }
    // Callers catching this NullPointerException get the resource name in getMessage, for example
    // one ending in id/welcome_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
