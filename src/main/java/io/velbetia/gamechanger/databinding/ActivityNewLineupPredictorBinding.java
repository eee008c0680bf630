/*
 * Wraps the lineup-predictor screen layout, whose root is a LinearLayoutCompat, and holds typed
 * references to ten of its child views. An instance comes either from inflate, which builds the
 * view tree from the layout resource and then passes it to bind, or from calling bind on a tree
 * that already exists. bind finds each required child in a fixed order and builds the object only
 * if all ten are present, so every public field is non-null once an instance exists.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.velbetia.gamechanger.R;

public final class ActivityNewLineupPredictorBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton buttonShare;

  @NonNull
  public final MaterialButton change;

  @NonNull
  public final AppCompatTextView currentFormation;

  @NonNull
  public final NestedScrollView lineupPredictorContainer;

  @NonNull
  public final ProgressBar lineupPredictorProgress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private so that every instance goes through bind's presence checks; it only stores the
   * references it is given.
   */
  private ActivityNewLineupPredictorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton buttonShare, @NonNull MaterialButton change,
      @NonNull AppCompatTextView currentFormation,
      @NonNull NestedScrollView lineupPredictorContainer,
      @NonNull ProgressBar lineupPredictorProgress, @NonNull RecyclerView recycler,
      @NonNull MaterialButton submitButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.change = change;
    this.currentFormation = currentFormation;
    this.lineupPredictorContainer = lineupPredictorContainer;
    this.lineupPredictorProgress = lineupPredictorProgress;
    this.recycler = recycler;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityNewLineupPredictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLineupPredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params
    // here, and attaching in a separate step means the root view itself, not the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.activity_new_lineup_predictor, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLineupPredictorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before it searches, so on a break id still holds the lookup that failed.
    // The checks run in field order: if both change and toolbar are absent, the block exits at
    // change and only that name is reported.
    missingId: {
      id = R.id.button_share;
      AppCompatImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.change;
      MaterialButton change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.current_formation;
      AppCompatTextView currentFormation = ViewBindings.findChildViewById(rootView, id);
      if (currentFormation == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_container;
      NestedScrollView lineupPredictorContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorContainer == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_progress;
      ProgressBar lineupPredictorProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorProgress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the root passed to bind
      // to be a LinearLayoutCompat; any other view type fails here with a ClassCastException.
      return new ActivityNewLineupPredictorBinding((LinearLayoutCompat) rootView, buttonShare,
          change, currentFormation, lineupPredictorContainer, lineupPredictorProgress, recycler,
          submitButton, toolbar, toolbarBack, toolbarTitle);
    }
    // Turns the numeric id into its full resource name, so the exception text names the missing
    // child rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
