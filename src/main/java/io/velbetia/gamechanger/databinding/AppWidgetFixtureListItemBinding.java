/*
 * Binds one app_widget_fixture_list_item row: a LinearLayout root and the team, league, kickoff
 * and status views inside it. bind looks up eight children by id and takes the root itself as
 * rootLayout, so only the looked-up children can be reported missing. Both inflate overloads end
 * in bind, and the private constructor runs only once every lookup has succeeded.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AppWidgetFixtureListItemBinding implements ViewBinding {
  /**
   * Top-level LinearLayout returned by getRoot; the same object is also stored in rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView kickoffTime;

  @NonNull
  public final TextView leagueText;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Not a child lookup: bind assigns the root view itself, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView statusTitleText;

  /**
   * Private, so instances come only from bind. Several parameters share a type (four TextViews,
   * two ImageViews, two LinearLayouts), so swapped arguments still compile and mis-wire fields;
   * keep the order in step with the call in bind.
   */
  private AppWidgetFixtureListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awayLogo, @NonNull TextView awayName, @NonNull ImageView homeLogo,
      @NonNull TextView homeName, @NonNull TextView kickoffTime, @NonNull TextView leagueText,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView statusTitleText) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.kickoffTime = kickoffTime;
    this.leagueText = leagueText;
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.statusTitleText = statusTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetFixtureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetFixtureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields layout params for the row while attachment is left to addView
    // below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_widget_fixture_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetFixtureListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view; with kickoff_time
    // and status_title_text both absent, only kickoff_time is reported.
    missingId: {
      id = R.id.away_logo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.away_name;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_name;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.kickoff_time;
      TextView kickoffTime = ViewBindings.findChildViewById(rootView, id);
      if (kickoffTime == null) {
        break missingId;
      }

      id = R.id.league_text;
      TextView leagueText = ViewBindings.findChildViewById(rootView, id);
      if (leagueText == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so it cannot trigger the break; a root that is not a
      // LinearLayout throws ClassCastException here, before status_title_text is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.status_title_text;
      TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleText == null) {
        break missingId;
      }

      // Reached only once all eight child lookups succeeded; rootView and rootLayout are passed as
      // the same object.
      return new AppWidgetFixtureListItemBinding((LinearLayout) rootView, awayLogo, awayName,
          homeLogo, homeName, kickoffTime, leagueText, mainLayout, rootLayout, statusTitleText);
    }
    // Turns the last id set before the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
