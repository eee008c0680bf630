/*
 * Declares the binding for the ffc_fixtures_item_next_match layout, a next-match card with teams,
 * crests, scores, kickoff and venue text, action buttons, broadcaster and sponsor areas. Each view
 * is exposed as a public final field, so callers can configure it directly, and one BroadcastInfo
 * variable can be bound. Instances come from the static inflate and bind methods, which all
 * resolve to that layout resource, and the concrete subclass does the view updates for the bound
 * variable.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.BroadcastInfo;

/**
 * Abstract: it holds the view references and the bound BroadcastInfo, while a subclass applies the
 * variable to the views.
 */
public abstract class FfcFixturesItemNextMatchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout broadcasterContainer;

  @NonNull
  public final AppCompatImageView featuredMatchBackgroundImage;

  /**
   * Typed as plain ImageView rather than the AppCompat type used for the crests and background
   * image.
   */
  @NonNull
  public final ImageView featuredMatchDividerBottom;

  @NonNull
  public final LinearLayout ffcBtn;

  @NonNull
  public final LinearLayout nextMatchActions;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View nextMatchActionsSplitter;

  /**
   * The home and away crest, score and team views form matching pairs, each typed the same on both
   * sides.
   */
  @NonNull
  public final AppCompatImageView nextMatchAwayCrest;

  @NonNull
  public final AppCompatTextView nextMatchAwayScore;

  @NonNull
  public final AppCompatTextView nextMatchAwayTeam;

  @NonNull
  public final LinearLayout nextMatchBuyTicketsContainer;

  @NonNull
  public final ImageView nextMatchCompetitionLogo;

  @NonNull
  public final LinearLayout nextMatchContainer;

  @NonNull
  public final AppCompatTextView nextMatchDateTime;

  /**
   * Several actions come as a button field plus a LinearLayout container field, such as ecal,
   * listen live, watch live and packages, so both parts can be reached separately.
   */
  @NonNull
  public final AppCompatButton nextMatchEcalButton;

  @NonNull
  public final LinearLayout nextMatchEcalContainer;

  @NonNull
  public final AppCompatTextView nextMatchExtraInfo;

  @NonNull
  public final AppCompatTextView nextMatchExtraInfoReason;

  @NonNull
  public final AppCompatImageView nextMatchHomeCrest;

  @NonNull
  public final AppCompatTextView nextMatchHomeScore;

  @NonNull
  public final AppCompatTextView nextMatchHomeTeam;

  @NonNull
  public final AppCompatButton nextMatchListenLive;

  @NonNull
  public final LinearLayout nextMatchListenLiveContainer;

  @NonNull
  public final AppCompatTextView nextMatchLocation;

  @NonNull
  public final AppCompatButton nextMatchLogin;

  @NonNull
  public final AppCompatButton nextMatchMatchCentreButton;

  @NonNull
  public final AppCompatTextView nextMatchMinutes;

  @NonNull
  public final AppCompatButton nextMatchPackagesButton;

  @NonNull
  public final LinearLayout nextMatchPackagesContainer;

  @NonNull
  public final AppCompatTextView nextMatchPackagesText;

  @NonNull
  public final LinearLayout nextMatchScoreContainer;

  @NonNull
  public final AppCompatTextView nextMatchStatus;

  @NonNull
  public final LinearLayout nextMatchSubscribeContainer;

  @NonNull
  public final LinearLayout nextMatchSubscriberActions;

  /**
   * A second splitter, also typed as plain View.
   */
  @NonNull
  public final View nextMatchSubscriberActionsSplitter;

  @NonNull
  public final AppCompatTextView nextMatchTime;

  @NonNull
  public final AppCompatButton nextMatchWatchLive;

  @NonNull
  public final LinearLayout nextMatchWatchLiveContainer;

  @NonNull
  public final LinearLayout sponsorContainer;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final AppCompatTextView sponsorSupportingText;

  @NonNull
  public final ImageView tvLogo;

  /**
   * getBroadcastInfo returns this as-is; it stays null until setBroadcastInfo is called.
   */
  @Bindable
  protected BroadcastInfo mBroadcastInfo;

  /**
   * Takes one view per field, in alphabetical order of field name. Many neighbouring parameters
   * share a type, so swapping two of them still compiles but wires the wrong view to a field.
   */
  protected FfcFixturesItemNextMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout broadcasterContainer,
      AppCompatImageView featuredMatchBackgroundImage, ImageView featuredMatchDividerBottom,
      LinearLayout ffcBtn, LinearLayout nextMatchActions, View nextMatchActionsSplitter,
      AppCompatImageView nextMatchAwayCrest, AppCompatTextView nextMatchAwayScore,
      AppCompatTextView nextMatchAwayTeam, LinearLayout nextMatchBuyTicketsContainer,
      ImageView nextMatchCompetitionLogo, LinearLayout nextMatchContainer,
      AppCompatTextView nextMatchDateTime, AppCompatButton nextMatchEcalButton,
      LinearLayout nextMatchEcalContainer, AppCompatTextView nextMatchExtraInfo,
      AppCompatTextView nextMatchExtraInfoReason, AppCompatImageView nextMatchHomeCrest,
      AppCompatTextView nextMatchHomeScore, AppCompatTextView nextMatchHomeTeam,
      AppCompatButton nextMatchListenLive, LinearLayout nextMatchListenLiveContainer,
      AppCompatTextView nextMatchLocation, AppCompatButton nextMatchLogin,
      AppCompatButton nextMatchMatchCentreButton, AppCompatTextView nextMatchMinutes,
      AppCompatButton nextMatchPackagesButton, LinearLayout nextMatchPackagesContainer,
      AppCompatTextView nextMatchPackagesText, LinearLayout nextMatchScoreContainer,
      AppCompatTextView nextMatchStatus, LinearLayout nextMatchSubscribeContainer,
      LinearLayout nextMatchSubscriberActions, View nextMatchSubscriberActionsSplitter,
      AppCompatTextView nextMatchTime, AppCompatButton nextMatchWatchLive,
      LinearLayout nextMatchWatchLiveContainer, LinearLayout sponsorContainer,
      AppCompatImageView sponsorLogo, AppCompatTextView sponsorSupportingText, ImageView tvLogo) {
    // The superclass is set up with the component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcasterContainer = broadcasterContainer;
    this.featuredMatchBackgroundImage = featuredMatchBackgroundImage;
    this.featuredMatchDividerBottom = featuredMatchDividerBottom;
    this.ffcBtn = ffcBtn;
    this.nextMatchActions = nextMatchActions;
    this.nextMatchActionsSplitter = nextMatchActionsSplitter;
    this.nextMatchAwayCrest = nextMatchAwayCrest;
    this.nextMatchAwayScore = nextMatchAwayScore;
    this.nextMatchAwayTeam = nextMatchAwayTeam;
    this.nextMatchBuyTicketsContainer = nextMatchBuyTicketsContainer;
    this.nextMatchCompetitionLogo = nextMatchCompetitionLogo;
    this.nextMatchContainer = nextMatchContainer;
    this.nextMatchDateTime = nextMatchDateTime;
    this.nextMatchEcalButton = nextMatchEcalButton;
    this.nextMatchEcalContainer = nextMatchEcalContainer;
    this.nextMatchExtraInfo = nextMatchExtraInfo;
    this.nextMatchExtraInfoReason = nextMatchExtraInfoReason;
    this.nextMatchHomeCrest = nextMatchHomeCrest;
    this.nextMatchHomeScore = nextMatchHomeScore;
    this.nextMatchHomeTeam = nextMatchHomeTeam;
    this.nextMatchListenLive = nextMatchListenLive;
    this.nextMatchListenLiveContainer = nextMatchListenLiveContainer;
    this.nextMatchLocation = nextMatchLocation;
    this.nextMatchLogin = nextMatchLogin;
    this.nextMatchMatchCentreButton = nextMatchMatchCentreButton;
    this.nextMatchMinutes = nextMatchMinutes;
    this.nextMatchPackagesButton = nextMatchPackagesButton;
    this.nextMatchPackagesContainer = nextMatchPackagesContainer;
    this.nextMatchPackagesText = nextMatchPackagesText;
    this.nextMatchScoreContainer = nextMatchScoreContainer;
    this.nextMatchStatus = nextMatchStatus;
    this.nextMatchSubscribeContainer = nextMatchSubscribeContainer;
    this.nextMatchSubscriberActions = nextMatchSubscriberActions;
    this.nextMatchSubscriberActionsSplitter = nextMatchSubscriberActionsSplitter;
    this.nextMatchTime = nextMatchTime;
    this.nextMatchWatchLive = nextMatchWatchLive;
    this.nextMatchWatchLiveContainer = nextMatchWatchLiveContainer;
    this.sponsorContainer = sponsorContainer;
    this.sponsorLogo = sponsorLogo;
    this.sponsorSupportingText = sponsorSupportingText;
    this.tvLogo = tvLogo;
  }

  /**
   * Returns the stored reference without reading anything from the views.
   */
  @Nullable
  public BroadcastInfo getBroadcastInfo() {
    return mBroadcastInfo;
  }

  /**
   * Abstract, so the subclass decides how a new BroadcastInfo reaches the views.
   */
  public abstract void setBroadcastInfo(@Nullable BroadcastInfo broadcastInfo);

  @NonNull
  public static FfcFixturesItemNextMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfcFixturesItemNextMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only overload with a root that calls inflateInternal, and it takes an explicit component
    // where the other overloads use DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FfcFixturesItemNextMatchBinding>inflateInternal(inflater, R.layout.ffc_fixtures_item_next_match, root, attachToRoot, component);
  }

  @NonNull
  public static FfcFixturesItemNextMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfcFixturesItemNextMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FfcFixturesItemNextMatchBinding>inflateInternal(inflater, R.layout.ffc_fixtures_item_next_match, null, false, component);
  }

  public static FfcFixturesItemNextMatchBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FfcFixturesItemNextMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a layout other than
    // ffc_fixtures_item_next_match.
    return (FfcFixturesItemNextMatchBinding)bind(component, view, R.layout.ffc_fixtures_item_next_match);
  }
}
