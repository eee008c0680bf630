/*
 * Gives typed access to the views of the activity_score_predictor layout. Its LinearLayout root
 * holds home and away controls: for each side, a NumberPicker with up and down image buttons, a
 * crest image, a number text and a container. It also holds a RelativeLayout container, share and
 * submit buttons, and toolbar views. inflate creates the tree and calls bind, which resolves the
 * eighteen children by id in a fixed order; it either builds the binding or throws, naming the
 * first id it could not find. The binding only holds references: it attaches no listeners and sets
 * no values.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;

import io.velbetia.gamechanger.R;

public final class ActivityScorePredictorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonShare;

  @NonNull
  public final MaterialButton buttonSubmit;

  /**
   * NumberPicker here is the com.shawnlin.numberpicker type, not an android.widget class; the
   * ...Up and ...Down image buttons are separate fields, and nothing in this class links them to
   * the picker.
   */
  @NonNull
  public final NumberPicker numberPickerAway;

  @NonNull
  public final AppCompatImageButton numberPickerAwayDown;

  @NonNull
  public final AppCompatImageButton numberPickerAwayUp;

  @NonNull
  public final NumberPicker numberPickerHome;

  @NonNull
  public final AppCompatImageButton numberPickerHomeDown;

  @NonNull
  public final AppCompatImageButton numberPickerHomeUp;

  /**
   * A RelativeLayout nested under the LinearLayout root; it is found by id like any other child,
   * whereas the root itself is passed in and not searched for.
   */
  @NonNull
  public final RelativeLayout scorePredictorContainer;

  @NonNull
  public final LinearLayout scorePredictorContainerAway;

  @NonNull
  public final LinearLayout scorePredictorContainerHome;

  @NonNull
  public final AppCompatImageView scorePredictorCrestAway;

  @NonNull
  public final AppCompatImageView scorePredictorCrestHome;

  @NonNull
  public final AppCompatTextView scorePredictorNumberAway;

  @NonNull
  public final AppCompatTextView scorePredictorNumberHome;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Parameter order mirrors the argument list in bind; adjacent parameters of the same type, such
   * as the home up and down buttons, would still compile if swapped, so that order must be kept in
   * step by hand.
   */
  private ActivityScorePredictorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton buttonShare, @NonNull MaterialButton buttonSubmit,
      @NonNull NumberPicker numberPickerAway,
      @NonNull AppCompatImageButton numberPickerAwayDown,
      @NonNull AppCompatImageButton numberPickerAwayUp, @NonNull NumberPicker numberPickerHome,
      @NonNull AppCompatImageButton numberPickerHomeDown,
      @NonNull AppCompatImageButton numberPickerHomeUp,
      @NonNull RelativeLayout scorePredictorContainer,
      @NonNull LinearLayout scorePredictorContainerAway,
      @NonNull LinearLayout scorePredictorContainerHome,
      @NonNull AppCompatImageView scorePredictorCrestAway,
      @NonNull AppCompatImageView scorePredictorCrestHome,
      @NonNull AppCompatTextView scorePredictorNumberAway,
      @NonNull AppCompatTextView scorePredictorNumberHome, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.buttonSubmit = buttonSubmit;
    this.numberPickerAway = numberPickerAway;
    this.numberPickerAwayDown = numberPickerAwayDown;
    this.numberPickerAwayUp = numberPickerAwayUp;
    this.numberPickerHome = numberPickerHome;
    this.numberPickerHomeDown = numberPickerHomeDown;
    this.numberPickerHomeUp = numberPickerHomeUp;
    this.scorePredictorContainer = scorePredictorContainer;
    this.scorePredictorContainerAway = scorePredictorContainerAway;
    this.scorePredictorContainerHome = scorePredictorContainerHome;
    this.scorePredictorCrestAway = scorePredictorCrestAway;
    this.scorePredictorCrestHome = scorePredictorCrestHome;
    this.scorePredictorNumberAway = scorePredictorNumberAway;
    this.scorePredictorNumberHome = scorePredictorNumberHome;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null as parent, so the root's own layout_ attributes are not turned into layout params,
   * and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityScorePredictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScorePredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout's root and not parent;
    // attaching is done explicitly in the next step.
    View root = inflater.inflate(R.layout.activity_score_predictor, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScorePredictorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in a fixed order, button_share first and toolbar_title last, and that order
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.button_share;
      AppCompatImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_submit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // Example: if number_picker_away is absent, the break leaves id equal to
      // R.id.number_picker_away, and the remaining lookups are skipped. The exception then names
      // that id, even if home controls are missing too.
      id = R.id.number_picker_away;
      NumberPicker numberPickerAway = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerAway == null) {
        break missingId;
      }

      id = R.id.number_picker_away_down;
      AppCompatImageButton numberPickerAwayDown = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerAwayDown == null) {
        break missingId;
      }

      id = R.id.number_picker_away_up;
      AppCompatImageButton numberPickerAwayUp = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerAwayUp == null) {
        break missingId;
      }

      id = R.id.number_picker_home;
      NumberPicker numberPickerHome = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHome == null) {
        break missingId;
      }

      id = R.id.number_picker_home_down;
      AppCompatImageButton numberPickerHomeDown = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHomeDown == null) {
        break missingId;
      }

      id = R.id.number_picker_home_up;
      AppCompatImageButton numberPickerHomeUp = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHomeUp == null) {
        break missingId;
      }

      id = R.id.score_predictor_container;
      RelativeLayout scorePredictorContainer = ViewBindings.findChildViewById(rootView, id);
      if (scorePredictorContainer == null) {
        break missingId;
      }

      id = R.id.score_predictor_container_away;
      LinearLayout scorePredictorContainerAway = ViewBindings.findChildViewById(rootView, id);
      if (scorePredictorContainerAway == null) {
        break missingId;
      }

      id = R.id.score_predictor_container_home;
      LinearLayout scorePredictorContainerHome = ViewBindings.findChildViewById(rootView, id);
      if (scorePredictorContainerHome == null) {
        break missingId;
      }

      id = R.id.score_predictor_crest_away;
      AppCompatImageView scorePredictorCrestAway = ViewBindings.findChildViewById(rootView, id);
      if (scorePredictorCrestAway == null) {
        break missingId;
      }

      id = R.id.score_predictor_crest_home;
      AppCompatImageView scorePredictorCrestHome = ViewBindings.findChildViewById(rootView, id);
      if (scorePredictorCrestHome == null) {
        break missingId;
      }

      id = R.id.score_predictor_number_away;
      AppCompatTextView scorePredictorNumberAway = ViewBindings.findChildViewById(rootView, id);
      if (scorePredictorNumberAway == null) {
        break missingId;
      }

      id = R.id.score_predictor_number_home;
      AppCompatTextView scorePredictorNumberHome = ViewBindings.findChildViewById(rootView, id);
      if (scorePredictorNumberHome == null) {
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

      // Last check; passing it means all eighteen references are non-null, which the constructor
      // call below relies on.
      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type; a root of another type throws
      // ClassCastException here, after every child check has passed.
      return new ActivityScorePredictorBinding((LinearLayout) rootView, buttonShare, buttonSubmit,
          numberPickerAway, numberPickerAwayDown, numberPickerAwayUp, numberPickerHome,
          numberPickerHomeDown, numberPickerHomeUp, scorePredictorContainer,
          scorePredictorContainerAway, scorePredictorContainerHome, scorePredictorCrestAway,
          scorePredictorCrestHome, scorePredictorNumberAway, scorePredictorNumberHome, toolbar,
          toolbarBack, toolbarTitle);
    }
    // After a break only the failing id is left, so its resource name is looked up through
    // rootView's resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended with concat and thrown as NullPointerException, so bind never returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
