/*
 * View binding for the fixtures_item_fixture layout, one fixture row with a competition logo, date
 * and time, home or away marker, opponent crest and name, and postponement text. inflate builds
 * the tree, attaches it only when asked, and hands it to bind. bind looks up each child in a fixed
 * order and stops at the first one missing. The root LinearLayout doubles as fixtureItemContainer.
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
 * A view binding class for the {@code fixtures_item_fixture} layout resource.
 * <p>
 * You are advised to use {@link FixturesItemFixtureBinding#inflate} method to
 * create an instance of this class.
 */
public final class FixturesItemFixtureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView fixtureItemCompetitionLogo;

  /**
   * This is the same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout fixtureItemContainer;

  @NonNull
  public final AppCompatTextView fixtureItemDateTime;

  @NonNull
  public final AppCompatTextView fixtureItemHomeAway;

  @NonNull
  public final AppCompatImageView fixtureItemOpponentCrest;

  @NonNull
  public final AppCompatTextView fixtureItemOpponentTeam;

  @NonNull
  public final AppCompatTextView fixtureItemPostponed;

  @NonNull
  public final AppCompatTextView fixtureItemPostponedReason;

  private FixturesItemFixtureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView fixtureItemCompetitionLogo,
      @NonNull LinearLayout fixtureItemContainer, @NonNull AppCompatTextView fixtureItemDateTime,
      @NonNull AppCompatTextView fixtureItemHomeAway,
      @NonNull AppCompatImageView fixtureItemOpponentCrest,
      @NonNull AppCompatTextView fixtureItemOpponentTeam,
      @NonNull AppCompatTextView fixtureItemPostponed,
      @NonNull AppCompatTextView fixtureItemPostponedReason) {
    this.rootView = rootView;
    this.fixtureItemCompetitionLogo = fixtureItemCompetitionLogo;
    this.fixtureItemContainer = fixtureItemContainer;
    this.fixtureItemDateTime = fixtureItemDateTime;
    this.fixtureItemHomeAway = fixtureItemHomeAway;
    this.fixtureItemOpponentCrest = fixtureItemOpponentCrest;
    this.fixtureItemOpponentTeam = fixtureItemOpponentTeam;
    this.fixtureItemPostponed = fixtureItemPostponed;
    this.fixtureItemPostponedReason = fixtureItemPostponedReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixturesItemFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static FixturesItemFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachment is done explicitly
    // below.
    View root = inflater.inflate(R.layout.fixtures_item_fixture, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static FixturesItemFixtureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break always carries the id of the
    // view that was not found. For example, if the logo and date views exist but
    // fixture_item_home_away does not, id holds R.id.fixture_item_home_away and the exception
    // names it. Views later in the order are not checked.
    missingId: {
      id = R.id.fixture_item_competition_logo;
      AppCompatImageView fixtureItemCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemCompetitionLogo == null) {
        break missingId;
      }

      // The container takes the root itself, so no lookup or null check is needed for it.
      LinearLayout fixtureItemContainer = (LinearLayout) rootView;

      id = R.id.fixture_item_date_time;
      AppCompatTextView fixtureItemDateTime = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemDateTime == null) {
        break missingId;
      }

      id = R.id.fixture_item_home_away;
      AppCompatTextView fixtureItemHomeAway = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemHomeAway == null) {
        break missingId;
      }

      id = R.id.fixture_item_opponent_crest;
      AppCompatImageView fixtureItemOpponentCrest = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemOpponentCrest == null) {
        break missingId;
      }

      id = R.id.fixture_item_opponent_team;
      AppCompatTextView fixtureItemOpponentTeam = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemOpponentTeam == null) {
        break missingId;
      }

      id = R.id.fixture_item_postponed;
      AppCompatTextView fixtureItemPostponed = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemPostponed == null) {
        break missingId;
      }

      id = R.id.fixture_item_postponed_reason;
      AppCompatTextView fixtureItemPostponedReason = ViewBindings.findChildViewById(rootView, id);
      if (fixtureItemPostponedReason == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with a
      // ClassCastException rather than a missing-view error.
      return new FixturesItemFixtureBinding((LinearLayout) rootView, fixtureItemCompetitionLogo,
          fixtureItemContainer, fixtureItemDateTime, fixtureItemHomeAway, fixtureItemOpponentCrest,
          fixtureItemOpponentTeam, fixtureItemPostponed, fixtureItemPostponedReason);
    }
    // getResourceName turns the stored id into its resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
