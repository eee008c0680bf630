/*
 * Binds the app_widget_fixture_large layout: a FrameLayout root and twenty-two child views. They
 * include plain and live variants of the logos, league text and status title, score and minute
 * text, a ListView, a ProgressBar and several LinearLayout containers. Both inflate overloads end
 * in bind, which looks up all twenty-two ids in alphabetical order and builds the binding only
 * when every one was found. The fields are final and set once, so a binding holds fixed references
 * into a single inflated view tree.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AppWidgetFixtureLargeBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the given view to FrameLayout to
   * fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain and live fields come in pairs (awayLogo and awayLogoLive, homeLogo and homeLogoLive,
   * leagueText and leagueTextLive, statusTitleText and statusTitleTextLive); each pair is two
   * distinct views with separate ids, and both must be present in the layout.
   */
  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final ImageView awayLogoLive;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageView homeLogoLive;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView kickoffTime;

  @NonNull
  public final TextView leagueText;

  @NonNull
  public final TextView leagueTextLive;

  /**
   * The only ListView in this binding; like every other child it is required, so a layout without
   * R.id.listview makes bind throw.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final LinearLayout liveScoreLayout;

  /**
   * Held as a ProgressBar; if the view carrying id loading_layout has another type, the generic
   * lookup in bind fails with ClassCastException at its assignment.
   */
  @NonNull
  public final ProgressBar loadingLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView matchMinute;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final TextView statusTitleText;

  @NonNull
  public final TextView statusTitleTextLive;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Private, so every instance comes from bind with all fields non-null. The list holds ten
   * TextView and five ImageView parameters, so swapping two arguments such as homeScore and
   * awayScore still compiles but wires each field to the other's view; keep this order in step
   * with the call in bind.
   */
  private AppWidgetFixtureLargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView awayLogo,
      @NonNull ImageView awayLogoLive, @NonNull TextView awayName, @NonNull TextView awayScore,
      @NonNull ImageView background, @NonNull ImageView homeLogo, @NonNull ImageView homeLogoLive,
      @NonNull TextView homeName, @NonNull TextView homeScore, @NonNull TextView kickoffTime,
      @NonNull TextView leagueText, @NonNull TextView leagueTextLive, @NonNull ListView listview,
      @NonNull LinearLayout liveLayout, @NonNull LinearLayout liveScoreLayout,
      @NonNull ProgressBar loadingLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView matchMinute, @NonNull LinearLayout offlineLayout,
      @NonNull TextView statusTitleText, @NonNull TextView statusTitleTextLive,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayLogoLive = awayLogoLive;
    this.awayName = awayName;
    this.awayScore = awayScore;
    this.background = background;
    this.homeLogo = homeLogo;
    this.homeLogoLive = homeLogoLive;
    this.homeName = homeName;
    this.homeScore = homeScore;
    this.kickoffTime = kickoffTime;
    this.leagueText = leagueText;
    this.leagueTextLive = leagueTextLive;
    this.listview = listview;
    this.liveLayout = liveLayout;
    this.liveScoreLayout = liveScoreLayout;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
    this.matchMinute = matchMinute;
    this.offlineLayout = offlineLayout;
    this.statusTitleText = statusTitleText;
    this.statusTitleTextLive = statusTitleTextLive;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetFixtureLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetFixtureLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView below, and with
    // attachToParent true a null parent makes that call throw.
    View root = inflater.inflate(R.layout.app_widget_fixture_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetFixtureLargeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step sets id before searching, so a break leaves id at the first missing view; if both
    // match_minute and top_container are absent, only match_minute is reported, and top_container
    // appears on the next failing bind after that one is fixed.
    missingId: {
      id = R.id.away_logo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.away_logo_live;
      ImageView awayLogoLive = ViewBindings.findChildViewById(rootView, id);
      if (awayLogoLive == null) {
        break missingId;
      }

      id = R.id.away_name;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.away_score;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_logo_live;
      ImageView homeLogoLive = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoLive == null) {
        break missingId;
      }

      id = R.id.home_name;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.home_score;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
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

      id = R.id.league_text_live;
      TextView leagueTextLive = ViewBindings.findChildViewById(rootView, id);
      if (leagueTextLive == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.live_score_layout;
      LinearLayout liveScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveScoreLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ProgressBar loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.match_minute;
      TextView matchMinute = ViewBindings.findChildViewById(rootView, id);
      if (matchMinute == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      LinearLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.status_title_text;
      TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleText == null) {
        break missingId;
      }

      id = R.id.status_title_text_live;
      TextView statusTitleTextLive = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTextLive == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded; arguments follow the constructor's
      // parameter order, and the cast throws ClassCastException if the root is not a FrameLayout.
      return new AppWidgetFixtureLargeBinding((FrameLayout) rootView, awayLogo, awayLogoLive,
          awayName, awayScore, background, homeLogo, homeLogoLive, homeName, homeScore, kickoffTime,
          leagueText, leagueTextLive, listview, liveLayout, liveScoreLayout, loadingLayout,
          mainLayout, matchMinute, offlineLayout, statusTitleText, statusTitleTextLive,
          topContainer);
    }
    // Resolves the failing numeric id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
