/*
 * Binds the substitution row of the match-centre summary to typed references: for each side, a
 * container plus the name and time of the player coming off and the player coming on, with top and
 * bottom dividers. Callers either inflate the layout, which then calls bind, or call bind directly
 * on an existing view. bind checks all twelve child ids in a fixed order and throws on the first
 * one missing, so a returned binding always has every field populated. Shared id names with the
 * summary item row mean the container and divider lookups use the same identifiers in both
 * bindings.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * Immutable holder; every view reference is final and set once, and only bind can construct it
 * after checking each reference.
 */
public final class MatchCentreSummarySubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout summaryItemAwayContainer;

  @NonNull
  public final AppCompatTextView summaryItemAwaySubOffName;

  @NonNull
  public final AppCompatTextView summaryItemAwaySubOffTime;

  @NonNull
  public final AppCompatTextView summaryItemAwaySubOnName;

  @NonNull
  public final AppCompatTextView summaryItemAwaySubOnTime;

  @NonNull
  public final View summaryItemBottomDivider;

  @NonNull
  public final LinearLayout summaryItemHomeContainer;

  @NonNull
  public final AppCompatTextView summaryItemHomeSubOffName;

  @NonNull
  public final AppCompatTextView summaryItemHomeSubOffTime;

  @NonNull
  public final AppCompatTextView summaryItemHomeSubOnName;

  @NonNull
  public final AppCompatTextView summaryItemHomeSubOnTime;

  @NonNull
  public final View summaryItemTopDivider;

  /**
   * Private so construction always goes through bind's null checks; argument order must match the
   * field order used in bind's constructor call.
   */
  private MatchCentreSummarySubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout summaryItemAwayContainer,
      @NonNull AppCompatTextView summaryItemAwaySubOffName,
      @NonNull AppCompatTextView summaryItemAwaySubOffTime,
      @NonNull AppCompatTextView summaryItemAwaySubOnName,
      @NonNull AppCompatTextView summaryItemAwaySubOnTime, @NonNull View summaryItemBottomDivider,
      @NonNull LinearLayout summaryItemHomeContainer,
      @NonNull AppCompatTextView summaryItemHomeSubOffName,
      @NonNull AppCompatTextView summaryItemHomeSubOffTime,
      @NonNull AppCompatTextView summaryItemHomeSubOnName,
      @NonNull AppCompatTextView summaryItemHomeSubOnTime, @NonNull View summaryItemTopDivider) {
    this.rootView = rootView;
    this.summaryItemAwayContainer = summaryItemAwayContainer;
    this.summaryItemAwaySubOffName = summaryItemAwaySubOffName;
    this.summaryItemAwaySubOffTime = summaryItemAwaySubOffTime;
    this.summaryItemAwaySubOnName = summaryItemAwaySubOnName;
    this.summaryItemAwaySubOnTime = summaryItemAwaySubOnTime;
    this.summaryItemBottomDivider = summaryItemBottomDivider;
    this.summaryItemHomeContainer = summaryItemHomeContainer;
    this.summaryItemHomeSubOffName = summaryItemHomeSubOffName;
    this.summaryItemHomeSubOffTime = summaryItemHomeSubOffTime;
    this.summaryItemHomeSubOnName = summaryItemHomeSubOnName;
    this.summaryItemHomeSubOnTime = summaryItemHomeSubOnTime;
    this.summaryItemTopDivider = summaryItemTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreSummarySubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreSummarySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent only supplies layout params; attachment
    // happens through addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.match_centre_summary_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes the freshly inflated view through the same checks as any other view, so a layout
    // missing one of the twelve ids fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static MatchCentreSummarySubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the view that could not be found.
    missingId: {
      id = R.id.summary_item_away_container;
      LinearLayout summaryItemAwayContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemAwayContainer == null) {
        break missingId;
      }

      // The off and on name/time pairs are looked up away side first, then home side; the first
      // missing one in this order is the one reported.
      id = R.id.summary_item_away_sub_off_name;
      AppCompatTextView summaryItemAwaySubOffName = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemAwaySubOffName == null) {
        break missingId;
      }

      id = R.id.summary_item_away_sub_off_time;
      AppCompatTextView summaryItemAwaySubOffTime = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemAwaySubOffTime == null) {
        break missingId;
      }

      id = R.id.summary_item_away_sub_on_name;
      AppCompatTextView summaryItemAwaySubOnName = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemAwaySubOnName == null) {
        break missingId;
      }

      id = R.id.summary_item_away_sub_on_time;
      AppCompatTextView summaryItemAwaySubOnTime = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemAwaySubOnTime == null) {
        break missingId;
      }

      id = R.id.summary_item_bottom_divider;
      View summaryItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.summary_item_home_container;
      LinearLayout summaryItemHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemHomeContainer == null) {
        break missingId;
      }

      id = R.id.summary_item_home_sub_off_name;
      AppCompatTextView summaryItemHomeSubOffName = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemHomeSubOffName == null) {
        break missingId;
      }

      id = R.id.summary_item_home_sub_off_time;
      AppCompatTextView summaryItemHomeSubOffTime = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemHomeSubOffTime == null) {
        break missingId;
      }

      id = R.id.summary_item_home_sub_on_name;
      AppCompatTextView summaryItemHomeSubOnName = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemHomeSubOnName == null) {
        break missingId;
      }

      id = R.id.summary_item_home_sub_on_time;
      AppCompatTextView summaryItemHomeSubOnTime = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemHomeSubOnTime == null) {
        break missingId;
      }

      id = R.id.summary_item_top_divider;
      View summaryItemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemTopDivider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast even though every
      // child lookup succeeded.
      return new MatchCentreSummarySubBinding((LinearLayout) rootView,
          summaryItemAwayContainer, summaryItemAwaySubOffName, summaryItemAwaySubOffTime,
          summaryItemAwaySubOnName, summaryItemAwaySubOnTime, summaryItemBottomDivider,
          summaryItemHomeContainer, summaryItemHomeSubOffName, summaryItemHomeSubOffTime,
          summaryItemHomeSubOnName, summaryItemHomeSubOnTime, summaryItemTopDivider);
    }
    // Only reached by a break; the id recorded by the failing lookup is turned into its resource
    // name, for example the home sub-on time id when that view is absent, and reported in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
