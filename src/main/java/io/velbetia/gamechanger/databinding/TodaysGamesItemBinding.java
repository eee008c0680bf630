/*
 * Binds the todays_games_item layout, a LinearLayout root, to eight typed child fields: home and
 * away crests, team names and scores, plus the two time texts. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up each child in a fixed order, stops at the first
 * one absent and throws a NullPointerException naming it. Only when all eight are found does it
 * cast the root and build a binding whose fields are then fixed for its lifetime.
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
 * A view binding class for {@link R.layout#todays_games_item}.
 */
public final class TodaysGamesItemBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code todays_game_item_away_crest} view from {@link R.layout#todays_games_item}.
   */
  @NonNull
  public final AppCompatImageView todaysGameItemAwayCrest;

  /**
   * The {@code todays_game_item_away_score} view from {@link R.layout#todays_games_item}.
   */
  @NonNull
  public final AppCompatTextView todaysGameItemAwayScore;

  /**
   * The {@code todays_game_item_away_team} view from {@link R.layout#todays_games_item}.
   */
  @NonNull
  public final AppCompatTextView todaysGameItemAwayTeam;

  /**
   * The {@code todays_game_item_home_crest} view from {@link R.layout#todays_games_item}.
   */
  @NonNull
  public final AppCompatImageView todaysGameItemHomeCrest;

  /**
   * The {@code todays_game_item_home_score} view from {@link R.layout#todays_games_item}.
   */
  @NonNull
  public final AppCompatTextView todaysGameItemHomeScore;

  /**
   * The {@code todays_game_item_home_team} view from {@link R.layout#todays_games_item}.
   */
  @NonNull
  public final AppCompatTextView todaysGameItemHomeTeam;

  /**
   * The {@code todays_game_item_ko_time} view from {@link R.layout#todays_games_item}.
   */
  @NonNull
  public final AppCompatTextView todaysGameItemKoTime;

  /**
   * The {@code todays_game_item_time} view from {@link R.layout#todays_games_item}.
   */
  @NonNull
  public final AppCompatTextView todaysGameItemTime;

  /**
   * Private, so bindings come only from bind, which has already checked that all eight children
   * are non-null.
   */
  private TodaysGamesItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView todaysGameItemAwayCrest,
      @NonNull AppCompatTextView todaysGameItemAwayScore,
      @NonNull AppCompatTextView todaysGameItemAwayTeam,
      @NonNull AppCompatImageView todaysGameItemHomeCrest,
      @NonNull AppCompatTextView todaysGameItemHomeScore,
      @NonNull AppCompatTextView todaysGameItemHomeTeam,
      @NonNull AppCompatTextView todaysGameItemKoTime, @NonNull AppCompatTextView todaysGameItemTime) {
    this.rootView = rootView;
    this.todaysGameItemAwayCrest = todaysGameItemAwayCrest;
    this.todaysGameItemAwayScore = todaysGameItemAwayScore;
    this.todaysGameItemAwayTeam = todaysGameItemAwayTeam;
    this.todaysGameItemHomeCrest = todaysGameItemHomeCrest;
    this.todaysGameItemHomeScore = todaysGameItemHomeScore;
    this.todaysGameItemHomeTeam = todaysGameItemHomeTeam;
    this.todaysGameItemKoTime = todaysGameItemKoTime;
    this.todaysGameItemTime = todaysGameItemTime;
  }

  /**
   * Returns the root narrowed to LinearLayout, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysGamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item gets no parent layout params and is returned detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. The root is added by hand
    // below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.todays_games_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child is missing the exception is thrown with the
    // root already in the parent.
    return bind(root);
  }

  @NonNull
  public static TodaysGamesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id on the first
    // child found missing.
    missingId: {
      // The away-side views are checked first, so a layout missing both crests is reported as
      // missing the away crest.
      id = R.id.todays_game_item_away_crest;
      // Searches only beneath rootView; the type comes from the variable, so a view with this id
      // of another type throws ClassCastException here.
      AppCompatImageView todaysGameItemAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (todaysGameItemAwayCrest == null) {
        break missingId;
      }

      id = R.id.todays_game_item_away_score;
      AppCompatTextView todaysGameItemAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (todaysGameItemAwayScore == null) {
        break missingId;
      }

      id = R.id.todays_game_item_away_team;
      AppCompatTextView todaysGameItemAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (todaysGameItemAwayTeam == null) {
        break missingId;
      }

      id = R.id.todays_game_item_home_crest;
      AppCompatImageView todaysGameItemHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (todaysGameItemHomeCrest == null) {
        break missingId;
      }

      id = R.id.todays_game_item_home_score;
      AppCompatTextView todaysGameItemHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (todaysGameItemHomeScore == null) {
        break missingId;
      }

      id = R.id.todays_game_item_home_team;
      AppCompatTextView todaysGameItemHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (todaysGameItemHomeTeam == null) {
        break missingId;
      }

      id = R.id.todays_game_item_ko_time;
      AppCompatTextView todaysGameItemKoTime = ViewBindings.findChildViewById(rootView, id);
      if (todaysGameItemKoTime == null) {
        break missingId;
      }

      // The last check; passing it means all eight arguments to the constructor are non-null.
      id = R.id.todays_game_item_time;
      AppCompatTextView todaysGameItemTime = ViewBindings.findChildViewById(rootView, id);
      if (todaysGameItemTime == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new TodaysGamesItemBinding((LinearLayout) rootView, todaysGameItemAwayCrest,
          todaysGameItemAwayScore, todaysGameItemAwayTeam, todaysGameItemHomeCrest,
          todaysGameItemHomeScore, todaysGameItemHomeTeam, todaysGameItemKoTime,
          todaysGameItemTime);
    }
    // getResourceName gives the full resource name, e.g. one ending in id/todays_game_item_ko_time
    // when that is the first child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
