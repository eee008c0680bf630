/*
 * Exposes the subscribe prompt's views under a RelativeLayout root: a billing frame, close button,
 * description, progress container, recycler, sign-in button, title and logo image. inflate builds
 * the view tree and passes it to bind. bind finds all eight children by ID in a fixed order,
 * returns the binding only if every one exists and otherwise throws NullPointerException with the
 * first missing ID. Nothing is mutable after construction: every field is final and set once in
 * the private constructor.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.lfc_subscribe_prompt.
 */
public final class LfcSubscribePromptBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the LinearLayout roots used by the sibling bindings, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout billingFrame;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView description;

  /**
   * The progress container is itself a RelativeLayout nested below the root, not the root.
   */
  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatButton registerPromptSignInButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView videosLogo;

  private LfcSubscribePromptBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout billingFrame, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatTextView description, @NonNull RelativeLayout progressContainer,
      @NonNull RecyclerView recycler, @NonNull AppCompatButton registerPromptSignInButton,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView videosLogo) {
    this.rootView = rootView;
    this.billingFrame = billingFrame;
    this.closeButton = closeButton;
    this.description = description;
    this.progressContainer = progressContainer;
    this.recycler = recycler;
    this.registerPromptSignInButton = registerPromptSignInButton;
    this.title = title;
    this.videosLogo = videosLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfcSubscribePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfcSubscribePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent's layout params are applied. Attaching is done below, and
    // when attachToParent is true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.lfc_subscribe_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfcSubscribePromptBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order, and each one stores its ID in id first. Whichever returns null
    // first ends the block, so later views are never looked up. For example, if both title and
    // videos_logo are absent, the error names title.
    missingId: {
      id = R.id.billing_frame;
      FrameLayout billingFrame = ViewBindings.findChildViewById(rootView, id);
      if (billingFrame == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.register_prompt_sign_in_button;
      AppCompatButton registerPromptSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (registerPromptSignInButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videos_logo;
      AppCompatImageView videosLogo = ViewBindings.findChildViewById(rootView, id);
      if (videosLogo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new LfcSubscribePromptBinding((RelativeLayout) rootView, billingFrame, closeButton,
          description, progressContainer, recycler, registerPromptSignInButton, title, videosLogo);
    }
    // Converts the failing numeric ID into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
