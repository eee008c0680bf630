/*
 * Maps the news_content_widget_football_basic_lineup layout onto ten typed fields: for each of the
 * away and home sides, a container, two crest images and two text views. inflate creates the
 * layout and hands its root to bind, and bind may also be called on a root inflated elsewhere.
 * bind resolves every id before constructing anything, so an instance exists only when all ten
 * views were found and the root is a LinearLayout.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetFootballBasicLineupBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view passed to bind, cast to LinearLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Away fields come first, then home fields, each side in the order container, crest regular,
   * crest subtle, starters, subs. The constructor's parameters follow that order and the call in
   * bind must match it, because neighbouring parameters share types and a swap would still
   * compile.
   */
  @NonNull
  public final RelativeLayout lineupAwayContainer;

  @NonNull
  public final AppCompatImageView lineupAwayCrestRegular;

  @NonNull
  public final AppCompatImageView lineupAwayCrestSubtle;

  @NonNull
  public final AppCompatTextView lineupAwayStarters;

  @NonNull
  public final AppCompatTextView lineupAwaySubs;

  @NonNull
  public final RelativeLayout lineupHomeContainer;

  @NonNull
  public final AppCompatImageView lineupHomeCrestRegular;

  @NonNull
  public final AppCompatImageView lineupHomeCrestSubtle;

  @NonNull
  public final AppCompatTextView lineupHomeStarters;

  @NonNull
  public final AppCompatTextView lineupHomeSubs;

  private NewsContentWidgetFootballBasicLineupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lineupAwayContainer,
      @NonNull AppCompatImageView lineupAwayCrestRegular,
      @NonNull AppCompatImageView lineupAwayCrestSubtle,
      @NonNull AppCompatTextView lineupAwayStarters, @NonNull AppCompatTextView lineupAwaySubs,
      @NonNull RelativeLayout lineupHomeContainer,
      @NonNull AppCompatImageView lineupHomeCrestRegular,
      @NonNull AppCompatImageView lineupHomeCrestSubtle,
      @NonNull AppCompatTextView lineupHomeStarters, @NonNull AppCompatTextView lineupHomeSubs) {
    this.rootView = rootView;
    this.lineupAwayContainer = lineupAwayContainer;
    this.lineupAwayCrestRegular = lineupAwayCrestRegular;
    this.lineupAwayCrestSubtle = lineupAwayCrestSubtle;
    this.lineupAwayStarters = lineupAwayStarters;
    this.lineupAwaySubs = lineupAwaySubs;
    this.lineupHomeContainer = lineupHomeContainer;
    this.lineupHomeCrestRegular = lineupHomeCrestRegular;
    this.lineupHomeCrestSubtle = lineupHomeCrestSubtle;
    this.lineupHomeStarters = lineupHomeStarters;
    this.lineupHomeSubs = lineupHomeSubs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and gets no container layout
   * params.
   */
  @NonNull
  public static NewsContentWidgetFootballBasicLineupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetFootballBasicLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Passing false keeps the
    // return value as the layout's root instead of parent, which bind needs; attaching is then
    // done explicitly. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.news_content_widget_football_basic_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetFootballBasicLineupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are resolved in this order and only up to the first miss. For example, if the away
      // views exist but lineup_home_container does not, the message names that id and the four
      // home views after it are never looked up.
      id = R.id.lineup_away_container;
      RelativeLayout lineupAwayContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupAwayContainer == null) {
        break missingId;
      }

      id = R.id.lineup_away_crest_regular;
      AppCompatImageView lineupAwayCrestRegular = ViewBindings.findChildViewById(rootView, id);
      if (lineupAwayCrestRegular == null) {
        break missingId;
      }

      id = R.id.lineup_away_crest_subtle;
      AppCompatImageView lineupAwayCrestSubtle = ViewBindings.findChildViewById(rootView, id);
      if (lineupAwayCrestSubtle == null) {
        break missingId;
      }

      id = R.id.lineup_away_starters;
      AppCompatTextView lineupAwayStarters = ViewBindings.findChildViewById(rootView, id);
      if (lineupAwayStarters == null) {
        break missingId;
      }

      id = R.id.lineup_away_subs;
      AppCompatTextView lineupAwaySubs = ViewBindings.findChildViewById(rootView, id);
      if (lineupAwaySubs == null) {
        break missingId;
      }

      id = R.id.lineup_home_container;
      RelativeLayout lineupHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupHomeContainer == null) {
        break missingId;
      }

      id = R.id.lineup_home_crest_regular;
      AppCompatImageView lineupHomeCrestRegular = ViewBindings.findChildViewById(rootView, id);
      if (lineupHomeCrestRegular == null) {
        break missingId;
      }

      id = R.id.lineup_home_crest_subtle;
      AppCompatImageView lineupHomeCrestSubtle = ViewBindings.findChildViewById(rootView, id);
      if (lineupHomeCrestSubtle == null) {
        break missingId;
      }

      id = R.id.lineup_home_starters;
      AppCompatTextView lineupHomeStarters = ViewBindings.findChildViewById(rootView, id);
      if (lineupHomeStarters == null) {
        break missingId;
      }

      id = R.id.lineup_home_subs;
      AppCompatTextView lineupHomeSubs = ViewBindings.findChildViewById(rootView, id);
      if (lineupHomeSubs == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that contains every id but is
      // not a LinearLayout fails here with a ClassCastException.
      return new NewsContentWidgetFootballBasicLineupBinding((LinearLayout) rootView,
          lineupAwayContainer, lineupAwayCrestRegular, lineupAwayCrestSubtle, lineupAwayStarters,
          lineupAwaySubs, lineupHomeContainer, lineupHomeCrestRegular, lineupHomeCrestSubtle,
          lineupHomeStarters, lineupHomeSubs);
    }
    // Uses the full package:type/entry resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
