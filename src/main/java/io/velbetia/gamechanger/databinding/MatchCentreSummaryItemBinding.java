/*
 * Binds the match-centre summary row layout to typed view references so callers can fill in the
 * icon, the home and away names and times, and the dividers. A caller either inflates the layout
 * through one of the two inflate methods or passes an existing view to bind; both paths end in
 * bind, which looks up all nine child views and builds the binding only if every one is present.
 * The resulting object holds no state beyond those final references and the root LinearLayout
 * returned by getRoot.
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

/**
 * Instances are immutable holders; every public field is assigned once in the constructor and is
 * non-null because bind refuses to build the object otherwise.
 */
public final class MatchCentreSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout summaryItemAwayContainer;

  @NonNull
  public final AppCompatTextView summaryItemAwayName;

  @NonNull
  public final AppCompatTextView summaryItemAwayTime;

  @NonNull
  public final View summaryItemBottomDivider;

  @NonNull
  public final LinearLayout summaryItemHomeContainer;

  @NonNull
  public final AppCompatTextView summaryItemHomeName;

  @NonNull
  public final AppCompatTextView summaryItemHomeTime;

  @NonNull
  public final AppCompatImageView summaryItemIcon;

  @NonNull
  public final View summaryItemTopDivider;

  /**
   * Private so that the only way to obtain a binding is through bind, which guarantees each
   * argument was found in the view tree.
   */
  private MatchCentreSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout summaryItemAwayContainer,
      @NonNull AppCompatTextView summaryItemAwayName, @NonNull AppCompatTextView summaryItemAwayTime,
      @NonNull View summaryItemBottomDivider, @NonNull LinearLayout summaryItemHomeContainer,
      @NonNull AppCompatTextView summaryItemHomeName, @NonNull AppCompatTextView summaryItemHomeTime,
      @NonNull AppCompatImageView summaryItemIcon, @NonNull View summaryItemTopDivider) {
    this.rootView = rootView;
    this.summaryItemAwayContainer = summaryItemAwayContainer;
    this.summaryItemAwayName = summaryItemAwayName;
    this.summaryItemAwayTime = summaryItemAwayTime;
    this.summaryItemBottomDivider = summaryItemBottomDivider;
    this.summaryItemHomeContainer = summaryItemHomeContainer;
    this.summaryItemHomeName = summaryItemHomeName;
    this.summaryItemHomeTime = summaryItemHomeTime;
    this.summaryItemIcon = summaryItemIcon;
    this.summaryItemTopDivider = summaryItemTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from any parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent's layout params
    // are applied to the root but the view is added only by the explicit addView below; a true
    // attachToParent with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.match_centre_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so an inflated layout goes through the same
    // required-view checks as an externally supplied view.
    return bind(root);
  }

  @NonNull
  public static MatchCentreSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // The labeled block lets the first failed lookup jump past the constructor call straight to
    // the error path, with id still holding the identifier that was not found.
    missingId: {
      id = R.id.summary_item_away_container;
      LinearLayout summaryItemAwayContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemAwayContainer == null) {
        break missingId;
      }

      id = R.id.summary_item_away_name;
      AppCompatTextView summaryItemAwayName = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemAwayName == null) {
        break missingId;
      }

      id = R.id.summary_item_away_time;
      AppCompatTextView summaryItemAwayTime = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemAwayTime == null) {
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

      id = R.id.summary_item_home_name;
      AppCompatTextView summaryItemHomeName = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemHomeName == null) {
        break missingId;
      }

      id = R.id.summary_item_home_time;
      AppCompatTextView summaryItemHomeTime = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemHomeTime == null) {
        break missingId;
      }

      id = R.id.summary_item_icon;
      AppCompatImageView summaryItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemIcon == null) {
        break missingId;
      }

      id = R.id.summary_item_top_divider;
      View summaryItemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemTopDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing a view of any other type throws
      // ClassCastException even when all children are found.
      return new MatchCentreSummaryItemBinding((LinearLayout) rootView,
          summaryItemAwayContainer, summaryItemAwayName, summaryItemAwayTime,
          summaryItemBottomDivider, summaryItemHomeContainer, summaryItemHomeName,
          summaryItemHomeTime, summaryItemIcon, summaryItemTopDivider);
    }
    // Reached only by a break; for example if summary_item_home_time is absent, id was last set to
    // R.id.summary_item_home_time and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
