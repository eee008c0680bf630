/*
 * Binds the views of the onboarding_update_prompt layout, two text views and two buttons, which
 * are reached through public fields once bind has found them. inflate creates the layout, attaches
 * it only on request, and passes the root to bind. bind checks the children in a fixed order
 * (description, title, download button, skip button) and creates the binding only when none is
 * missing, so all four fields are non-null. The root must be a LinearLayout, because the
 * constructor call casts it.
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

public final class OnboardingUpdatePromptBinding implements ViewBinding {
  /**
   * Held as the LinearLayout that bind cast it to, and handed out unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tutorialPageDescription;

  @NonNull
  public final AppCompatTextView tutorialPageTitle;

  @NonNull
  public final AppCompatButton updatePromptDownloadButton;

  @NonNull
  public final AppCompatButton updatePromptSkipButton;

  private OnboardingUpdatePromptBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tutorialPageDescription,
      @NonNull AppCompatTextView tutorialPageTitle,
      @NonNull AppCompatButton updatePromptDownloadButton,
      @NonNull AppCompatButton updatePromptSkipButton) {
    this.rootView = rootView;
    this.tutorialPageDescription = tutorialPageDescription;
    this.tutorialPageTitle = tutorialPageTitle;
    this.updatePromptDownloadButton = updatePromptDownloadButton;
    this.updatePromptSkipButton = updatePromptSkipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingUpdatePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: with a null parent the inflated view gets no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingUpdatePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_update_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingUpdatePromptBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id left in 'id' for the error message.
    int id;
    // If two children are missing, only the first in this order is reported; a layout lacking both
    // the title and the skip button fails on tutorial_page_title.
    missingId: {
      id = R.id.tutorial_page_description;
      AppCompatTextView tutorialPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageDescription == null) {
        break missingId;
      }

      id = R.id.tutorial_page_title;
      AppCompatTextView tutorialPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPageTitle == null) {
        break missingId;
      }

      id = R.id.update_prompt_download_button;
      AppCompatButton updatePromptDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePromptDownloadButton == null) {
        break missingId;
      }

      id = R.id.update_prompt_skip_button;
      AppCompatButton updatePromptSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePromptSkipButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new OnboardingUpdatePromptBinding((LinearLayout) rootView, tutorialPageDescription,
          tutorialPageTitle, updatePromptDownloadButton, updatePromptSkipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
