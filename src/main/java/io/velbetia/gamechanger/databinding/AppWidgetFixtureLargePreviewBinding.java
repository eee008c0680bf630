/*
 * Binds the app_widget_fixture_large_preview layout: a RelativeLayout root and eleven child views.
 * These use the same ids as the matching fields of the large fixture binding but lack its live,
 * score, minute, list and loading views. Both inflate overloads lead to bind, which looks up each
 * id in order and calls the private constructor only once all eleven are found. A missing id ends
 * in a NullPointerException naming it, so no partly filled binding is ever returned.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AppWidgetFixtureLargePreviewBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind requires the given view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final ImageView background;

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

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final TextView statusTitleText;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Private, so bind is the only caller and every field is known non-null. Four TextView and three
   * LinearLayout parameters share a type, so swapped arguments such as homeName and awayName
   * compile silently; the order must match the call in bind.
   */
  private AppWidgetFixtureLargePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awayLogo, @NonNull TextView awayName, @NonNull ImageView background,
      @NonNull ImageView homeLogo, @NonNull TextView homeName, @NonNull TextView kickoffTime,
      @NonNull TextView leagueText, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout offlineLayout, @NonNull TextView statusTitleText,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.background = background;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.kickoffTime = kickoffTime;
    this.leagueText = leagueText;
    this.mainLayout = mainLayout;
    this.offlineLayout = offlineLayout;
    this.statusTitleText = statusTitleText;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetFixtureLargePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetFixtureLargePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below performs the attachment, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.app_widget_fixture_large_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetFixtureLargePreviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in alphabetical id order and id is set before each one, so a break leaves id at
    // the first missing view; with offline_layout and top_container both absent, only
    // offline_layout is reported.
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

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AppWidgetFixtureLargePreviewBinding((RelativeLayout) rootView, awayLogo, awayName,
          background, homeLogo, homeName, kickoffTime, leagueText, mainLayout, offlineLayout,
          statusTitleText, topContainer);
    }
    // Converts the numeric id into its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
