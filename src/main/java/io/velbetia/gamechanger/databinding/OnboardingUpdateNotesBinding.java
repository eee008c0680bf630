/*
 * Binds the views of the onboarding_update_notes layout to typed fields. inflate builds the layout
 * and hands its root to bind, and bind can also be called on a root inflated elsewhere. bind looks
 * up a button and two text views under the root by id and calls the private constructor only after
 * all three are found, so every public field is non-null once an instance exists. A missing child
 * stops binding with a NullPointerException naming the first id that was not found.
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

public final class OnboardingUpdateNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton updateNotesButton;

  @NonNull
  public final AppCompatTextView updateNotesDescription;

  @NonNull
  public final AppCompatTextView updateNotesTitle;

  private OnboardingUpdateNotesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton updateNotesButton,
      @NonNull AppCompatTextView updateNotesDescription,
      @NonNull AppCompatTextView updateNotesTitle) {
    this.rootView = rootView;
    this.updateNotesButton = updateNotesButton;
    this.updateNotesDescription = updateNotesDescription;
    this.updateNotesTitle = updateNotesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingUpdateNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingUpdateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies matching layout params, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.onboarding_update_notes, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingUpdateNotesBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id left in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.update_notes_button;
      AppCompatButton updateNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNotesButton == null) {
        break missingId;
      }

      id = R.id.update_notes_description;
      AppCompatTextView updateNotesDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateNotesDescription == null) {
        break missingId;
      }

      id = R.id.update_notes_title;
      AppCompatTextView updateNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateNotesTitle == null) {
        break missingId;
      }

      return new OnboardingUpdateNotesBinding((LinearLayout) rootView, updateNotesButton,
          updateNotesDescription, updateNotesTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/update_notes_title when the title is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
