/*
 * Gives typed access to the views of the efc_matches_fixture layout, so callers reach each view
 * through a field instead of looking it up by ID. Both inflate overloads build the view tree and
 * pass its root to bind. bind also accepts a root the caller inflated. It finds every required
 * child by ID and passes them all to the private constructor. If any child is absent, bind throws
 * before a binding exists, so an instance always carries the full set of views.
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

public final class EfcMatchesFixtureBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, the method the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind that rejects null,
   * so none of them is null on a built binding.
   */
  @NonNull
  public final LinearLayout fixtureAlertContainer;

  @NonNull
  public final AppCompatTextView fixtureAlertText;

  @NonNull
  public final LinearLayout fixtureContainer;

  @NonNull
  public final AppCompatImageView fixtureItemAwayCrest;

  @NonNull
  public final AppCompatTextView fixtureItemAwayTeam;

  @NonNull
  public final AppCompatImageView fixtureItemCompetitionLogo;

  @NonNull
  public final AppCompatTextView fixtureItemDate;

  @NonNull
  public final AppCompatImageView fixtureItemHomeCrest;

  @NonNull
  public final AppCompatTextView fixtureItemHomeTeam;

  @NonNull
  public final AppCompatTextView fixtureItemTime;

  /**
   * Private, so a binding can only come from bind, which checks every view first.
   */
  private EfcMatchesFixtureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fixtureAlertContainer, @NonNull AppCompatTextView fixtureAlertText,
      @NonNull LinearLayout fixtureContainer, @NonNull AppCompatImageView fixtureItemAwayCrest,
      @NonNull AppCompatTextView fixtureItemAwayTeam,
      @NonNull AppCompatImageView fixtureItemCompetitionLogo,
      @NonNull AppCompatTextView fixtureItemDate, @NonNull AppCompatImageView fixtureItemHomeCrest,
      @NonNull AppCompatTextView fixtureItemHomeTeam, @NonNull AppCompatTextView fixtureItemTime) {
    this.rootView = rootView;
    this.fixtureAlertContainer = fixtureAlertContainer;
    this.fixtureAlertText = fixtureAlertText;
    this.fixtureContainer = fixtureContainer;
    this.fixtureItemAwayCrest = fixtureItemAwayCrest;
    this.fixtureItemAwayTeam = fixtureItemAwayTeam;
    this.fixtureItemCompetitionLogo = fixtureItemCompetitionLogo;
    this.fixtureItemDate = fixtureItemDate;
    this.fixtureItemHomeCrest = fixtureItemHomeCrest;
    this.fixtureItemHomeTeam = fixtureItemHomeTeam;
    this.fixtureItemTime = fixtureItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent until the caller
   * adds it to one.
   */
  @NonNull
  public static EfcMatchesFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcMatchesFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent only lets the inflater build layout
    // parameters for the root, and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.efc_matches_fixture, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException, so a caller asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate, as long as it holds every
   * required ID.
   */
  @NonNull
  public static EfcMatchesFixtureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block straight to the error path below. id still holds
    // the ID tried last, so the error names the first missing view in the order checked.
    missingId: {
      id = R.id.fixture_alert_container;
      LinearLayout fixtureAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixtureAlertContainer == null) {
        break missingId;
      }

      id = R.id.fixture_alert_text;
      AppCompatTextView fixtureAlertText = ViewBindings.findChildViewById(rootView, id);
      if (fixtureAlertText == null) {
        break missingId;
      }

      id = R.id.fixture_container;
      LinearLayout fixtureContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixtureContainer == null) {
        break missingId;
      }

      id = R.id.fixture_item_away_crest;
      AppCompatImageView fixtureItemAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemAwayCrest == null) {
        break missingId;
      }

      id = R.id.fixture_item_away_team;
      AppCompatTextView fixtureItemAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemAwayTeam == null) {
        break missingId;
      }

      id = R.id.fixture_item_competition_logo;
      AppCompatImageView fixtureItemCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.fixture_item_date;
      AppCompatTextView fixtureItemDate = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemDate == null) {
        break missingId;
      }

      id = R.id.fixture_item_home_crest;
      AppCompatImageView fixtureItemHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemHomeCrest == null) {
        break missingId;
      }

      id = R.id.fixture_item_home_team;
      AppCompatTextView fixtureItemHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemHomeTeam == null) {
        break missingId;
      }

      id = R.id.fixture_item_time;
      AppCompatTextView fixtureItemTime = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast assumes the root itself is a
      // LinearLayout and throws ClassCastException otherwise.
      return new EfcMatchesFixtureBinding((LinearLayout) rootView, fixtureAlertContainer,
          fixtureAlertText, fixtureContainer, fixtureItemAwayCrest, fixtureItemAwayTeam,
          fixtureItemCompetitionLogo, fixtureItemDate, fixtureItemHomeCrest, fixtureItemHomeTeam,
          fixtureItemTime);
    }
    // Example: if fixture_item_date is absent, id equals R.id.fixture_item_date, getResourceName
    // gives a name of the form package:id/fixture_item_date, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
