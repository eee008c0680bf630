/*
 * Gives final, typed references to the seven views of the aggregated match item layout, under a
 * LinearLayout root. inflate inflates the layout without attaching it, optionally adds it to a
 * parent by hand, and then calls bind. bind resolves each required id in a fixed order and throws
 * on the first miss, so every field of a returned binding is non-null and stays fixed.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.aggregated_match_item.
 */
public final class AggregatedMatchItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aggMatchAwayCrest;

  @NonNull
  public final AppCompatTextView aggMatchAwayScore;

  @NonNull
  public final AppCompatButton aggMatchButton;

  @NonNull
  public final AppCompatImageView aggMatchHomeCrest;

  @NonNull
  public final AppCompatTextView aggMatchHomeScore;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView matchVsText;

  private AggregatedMatchItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aggMatchAwayCrest, @NonNull AppCompatTextView aggMatchAwayScore,
      @NonNull AppCompatButton aggMatchButton, @NonNull AppCompatImageView aggMatchHomeCrest,
      @NonNull AppCompatTextView aggMatchHomeScore, @NonNull LinearLayout container,
      @NonNull AppCompatTextView matchVsText) {
    this.rootView = rootView;
    this.aggMatchAwayCrest = aggMatchAwayCrest;
    this.aggMatchAwayScore = aggMatchAwayScore;
    this.aggMatchButton = aggMatchButton;
    this.aggMatchHomeCrest = aggMatchHomeCrest;
    this.aggMatchHomeScore = aggMatchHomeScore;
    this.container = container;
    this.matchVsText = matchVsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatedMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, not the parent, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.aggregated_match_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would throw here. The one-argument overload
      // avoids this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedMatchItemBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so a break leaves it holding the failing id for the error
    // message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one found
      // missing is reported.
      id = R.id.agg_match_away_crest;
      AppCompatImageView aggMatchAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (aggMatchAwayCrest == null) {
        break missingId;
      }

      id = R.id.agg_match_away_score;
      AppCompatTextView aggMatchAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (aggMatchAwayScore == null) {
        break missingId;
      }

      id = R.id.agg_match_button;
      AppCompatButton aggMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (aggMatchButton == null) {
        break missingId;
      }

      id = R.id.agg_match_home_crest;
      AppCompatImageView aggMatchHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (aggMatchHomeCrest == null) {
        break missingId;
      }

      id = R.id.agg_match_home_score;
      AppCompatTextView aggMatchHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (aggMatchHomeScore == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.match_vs_text;
      AppCompatTextView matchVsText = ViewBindings.findChildViewById(rootView, id);
      if (matchVsText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root fails the cast with
      // ClassCastException.
      return new AggregatedMatchItemBinding((LinearLayout) rootView, aggMatchAwayCrest,
          aggMatchAwayScore, aggMatchButton, aggMatchHomeCrest, aggMatchHomeScore, container,
          matchVsText);
    }
    // Only reached after a break. The numeric id is turned into its resource name so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
