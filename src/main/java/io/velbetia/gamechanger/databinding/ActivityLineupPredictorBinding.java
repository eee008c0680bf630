package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.velbetia.gamechanger.R;

/**
 * A view binding class for the layout file R.layout.activity_lineup_predictor.
 * <p>
 * It gives type-safe access to the views of that layout.
 */
@SuppressWarnings("unused")
// Suppress warnings related to unused variables in this class
public final class ActivityLineupPredictorBinding implements ViewBinding {
  @NonNull
  // The root view of this binding class, never null.
  private final LinearLayout rootView;

  @NonNull
  // The AppBarLayout for the lineup predictor activity.
  public final AppBarLayout appbar;

  @NonNull
  // The container for the lineup predictor content.
  public final NestedScrollView lineupPredictorContainer;

  @NonNull
  // The container for defenders in the lineup predictor.
  public final LinearLayout lineupPredictorDefendersContainer;

  @NonNull
  // The count of defenders in the lineup predictor.
  public final AppCompatTextView lineupPredictorDefendersCount;

  @NonNull
  // The instructions for defenders in the lineup predictor.
  public final AppCompatTextView lineupPredictorDefendersInstruction;

  @NonNull
  // The RecyclerView for defenders in the lineup predictor.
  public final RecyclerView lineupPredictorDefendersRecycler;

  @NonNull
  // The title for defenders in the lineup predictor.
  public final AppCompatTextView lineupPredictorDefendersTitle;

  @NonNull
  // The container for forwards in the lineup predictor.
  public final LinearLayout lineupPredictorForwardsContainer;

  @NonNull
  // The count of forwards in the lineup predictor.
  public final AppCompatTextView lineupPredictorForwardsCount;

  @NonNull
  // The instructions for forwards in the lineup predictor.
  public final AppCompatTextView lineupPredictorForwardsInstruction;

  @NonNull
  // The RecyclerView for forwards in the lineup predictor.
  public final RecyclerView lineupPredictorForwardsRecycler;

  @NonNull
  // The title for forwards in the lineup predictor.
  public final AppCompatTextView lineupPredictorForwardsTitle;

  @NonNull
  // The container for goalkeepers in the lineup predictor.
  public final LinearLayout lineupPredictorGoalkeepersContainer;

  @NonNull
  // The count of goalkeepers in the lineup predictor.
  public final AppCompatTextView lineupPredictorGoalkeepersCount;

  @NonNull
  // The instructions for goalkeepers in the lineup predictor.
  public final AppCompatTextView lineupPredictorGoalkeepersInstruction;

  @NonNull
  // The RecyclerView for goalkeepers in the lineup predictor.
  public final RecyclerView lineupPredictorGoalkeepersRecycler;

  @NonNull
  // The title for goalkeepers in the lineup predictor.
  public final AppCompatTextView lineupPredictorGoalkeepersTitle;

  @NonNull
  // The container for midfielders in the lineup predictor.
  public final LinearLayout lineupPredictorMidfieldersContainer;

  @NonNull
  // The count of midfielders in the lineup predictor.
  public final AppCompatTextView lineupPredictorMidfieldersCount;

  @NonNull
  // The instructions for midfielders in the lineup predictor.
  public final AppCompatTextView lineupPredictorMidfieldersInstruction;

  @NonNull
  // The RecyclerView for midfielders in the lineup predictor.
  public final RecyclerView lineupPredictorMidfieldersRecycler;

  @NonNull
  // The title for midfielders in the lineup predictor.
  public final AppCompatTextView lineupPredictorMidfieldersTitle;

  @NonNull
  // The progress bar for the lineup predictor.
  public final ProgressBar lineupPredictorProgress;

  @NonNull
  // The submit button for the lineup predictor.
  public final AppCompatButton lineupPredictorSubmitButton;

  @NonNull
  // The Toolbar for the lineup predictor activity.
  public final Toolbar toolbar;

  @NonNull
  // The back button in the toolbar.
  public final AppCompatImageButton toolbarBack;

  @NonNull
  // The title of the toolbar.
  public final AppCompatTextView toolbarTitle;

  // Private constructor to set up the binding with the rootView and views
  private ActivityLineupPredictorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull NestedScrollView lineupPredictorContainer,
      @NonNull LinearLayout lineupPredictorDefendersContainer,
      @NonNull AppCompatTextView lineupPredictorDefendersCount,
      @NonNull AppCompatTextView lineupPredictorDefendersInstruction,
      @NonNull RecyclerView lineupPredictorDefendersRecycler,
      @NonNull AppCompatTextView lineupPredictorDefendersTitle,
      @NonNull LinearLayout lineupPredictorForwardsContainer,
      @NonNull AppCompatTextView lineupPredictorForwardsCount,
      @NonNull AppCompatTextView lineupPredictorForwardsInstruction,
      @NonNull RecyclerView lineupPredictorForwardsRecycler,
      @NonNull AppCompatTextView lineupPredictorForwardsTitle,
      @NonNull LinearLayout lineupPredictorGoalkeepersContainer,
      @NonNull AppCompatTextView lineupPredictorGoalkeepersCount,
      @NonNull AppCompatTextView lineupPredictorGoalkeepersInstruction,
      @NonNull RecyclerView lineupPredictorGoalkeepersRecycler,
      @NonNull AppCompatTextView lineupPredictorGoalkeepersTitle,
      @NonNull LinearLayout lineupPredictorMidfieldersContainer,
      @NonNull AppCompatTextView lineupPredictorMidfieldersCount,
      @NonNull AppCompatTextView lineupPredictorMidfieldersInstruction,
      @NonNull RecyclerView lineupPredictorMidfieldersRecycler,
      @NonNull AppCompatTextView lineupPredictorMidfieldersTitle,
      @NonNull ProgressBar lineupPredictorProgress,
      @NonNull AppCompatButton lineupPredictorSubmitButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lineupPredictorContainer = lineupPredictorContainer;
    this.lineupPredictorDefendersContainer = lineupPredictorDefendersContainer;
    this.lineupPredictorDefendersCount = lineupPredictorDefendersCount;
    this.lineupPredictorDefendersInstruction = lineupPredictorDefendersInstruction;
    this.lineupPredictorDefendersRecycler = lineupPredictorDefendersRecycler;
    this.lineupPredictorDefendersTitle = lineupPredictorDefendersTitle;
    this.lineupPredictorForwardsContainer = lineupPredictorForwardsContainer;
    this.lineupPredictorForwardsCount = lineupPredictorForwardsCount;
    this.lineupPredictorForwardsInstruction = lineupPredictorForwardsInstruction;
    this.lineupPredictorForwardsRecycler = lineupPredictorForwardsRecycler;
    this.lineupPredictorForwardsTitle = lineupPredictorForwardsTitle;
    this.lineupPredictorGoalkeepersContainer = lineupPredictorGoalkeepersContainer;
    this.lineupPredictorGoalkeepersCount = lineupPredictorGoalkeepersCount;
    this.lineupPredictorGoalkeepersInstruction = lineupPredictorGoalkeepersInstruction;
    this.lineupPredictorGoalkeepersRecycler = lineupPredictorGoalkeepersRecycler;
    this.lineupPredictorGoalkeepersTitle = lineupPredictorGoalkeepersTitle;
    this.lineupPredictorMidfieldersContainer = lineupPredictorMidfieldersContainer;
    this.lineupPredictorMidfieldersCount = lineupPredictorMidfieldersCount;
    this.lineupPredictorMidfieldersInstruction = lineupPredictorMidfieldersInstruction;
    this.lineupPredictorMidfieldersRecycler = lineupPredictorMidfieldersRecycler;
    this.lineupPredictorMidfieldersTitle = lineupPredictorMidfieldersTitle;
    this.lineupPredictorProgress = lineupPredictorProgress;
    this.lineupPredictorSubmitButton = lineupPredictorSubmitButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView; // Return the root view for this binding.
  }

  @NonNull
  // Inflate the layout and return an instance of this binding.
  public static ActivityLineupPredictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  // Inflate the layout, attach it to a parent view, and return an instance of
  // this binding.
  public static ActivityLineupPredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so bind always receives the layout root.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_lineup_predictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  // Bind the views in the provided layout to this binding class.
  public static ActivityLineupPredictorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // Twenty-seven children are checked in declaration order: appbar first, then the defenders,
    // forwards, goalkeepers and midfielders groups (container, count, instruction, recycler, title
    // each), then progress, the submit button and the toolbar views. The first null stops the
    // chain, and later views are not looked up.
    missingId:
    {
      // Each step stores the ID in id before the lookup. The shared throw after the block relies
      // on this to name the view that failed. A new view must follow the same pattern, or a
      // missing view would be reported under the previous ID.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_container;
      NestedScrollView lineupPredictorContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorContainer == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_defenders_container;
      LinearLayout lineupPredictorDefendersContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorDefendersContainer == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_defenders_count;
      AppCompatTextView lineupPredictorDefendersCount = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorDefendersCount == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_defenders_instruction;
      AppCompatTextView lineupPredictorDefendersInstruction = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorDefendersInstruction == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_defenders_recycler;
      RecyclerView lineupPredictorDefendersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorDefendersRecycler == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_defenders_title;
      AppCompatTextView lineupPredictorDefendersTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorDefendersTitle == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_forwards_container;
      LinearLayout lineupPredictorForwardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorForwardsContainer == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_forwards_count;
      AppCompatTextView lineupPredictorForwardsCount = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorForwardsCount == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_forwards_instruction;
      AppCompatTextView lineupPredictorForwardsInstruction = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorForwardsInstruction == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_forwards_recycler;
      RecyclerView lineupPredictorForwardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorForwardsRecycler == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_forwards_title;
      AppCompatTextView lineupPredictorForwardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorForwardsTitle == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_goalkeepers_container;
      LinearLayout lineupPredictorGoalkeepersContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorGoalkeepersContainer == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_goalkeepers_count;
      AppCompatTextView lineupPredictorGoalkeepersCount = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorGoalkeepersCount == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_goalkeepers_instruction;
      AppCompatTextView lineupPredictorGoalkeepersInstruction = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorGoalkeepersInstruction == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_goalkeepers_recycler;
      RecyclerView lineupPredictorGoalkeepersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorGoalkeepersRecycler == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_goalkeepers_title;
      AppCompatTextView lineupPredictorGoalkeepersTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorGoalkeepersTitle == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_midfielders_container;
      LinearLayout lineupPredictorMidfieldersContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorMidfieldersContainer == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_midfielders_count;
      AppCompatTextView lineupPredictorMidfieldersCount = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorMidfieldersCount == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_midfielders_instruction;
      AppCompatTextView lineupPredictorMidfieldersInstruction = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorMidfieldersInstruction == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_midfielders_recycler;
      RecyclerView lineupPredictorMidfieldersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorMidfieldersRecycler == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_midfielders_title;
      AppCompatTextView lineupPredictorMidfieldersTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorMidfieldersTitle == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_progress;
      ProgressBar lineupPredictorProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorProgress == null) {
        break missingId;
      }

      id = R.id.lineup_predictor_submit_button;
      AppCompatButton lineupPredictorSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictorSubmitButton == null) {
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

      // Arguments must match the constructor's parameter order. Many share a type, such as
      // AppCompatTextView, LinearLayout and RecyclerView, so swapped arguments still compile but
      // bind the wrong fields. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityLineupPredictorBinding((LinearLayout) rootView, appbar,
          lineupPredictorContainer, lineupPredictorDefendersContainer,
          lineupPredictorDefendersCount, lineupPredictorDefendersInstruction,
          lineupPredictorDefendersRecycler, lineupPredictorDefendersTitle,
          lineupPredictorForwardsContainer, lineupPredictorForwardsCount,
          lineupPredictorForwardsInstruction, lineupPredictorForwardsRecycler,
          lineupPredictorForwardsTitle, lineupPredictorGoalkeepersContainer,
          lineupPredictorGoalkeepersCount, lineupPredictorGoalkeepersInstruction,
          lineupPredictorGoalkeepersRecycler, lineupPredictorGoalkeepersTitle,
          lineupPredictorMidfieldersContainer, lineupPredictorMidfieldersCount,
          lineupPredictorMidfieldersInstruction, lineupPredictorMidfieldersRecycler,
          lineupPredictorMidfieldersTitle, lineupPredictorProgress, lineupPredictorSubmitButton,
          toolbar, toolbarBack, toolbarTitle);
    }
    // This is reached only through a break, so id always holds the ID of the first view not found.
    // Resources.NotFoundException replaces the NullPointerException if that ID cannot be resolved
    // to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
