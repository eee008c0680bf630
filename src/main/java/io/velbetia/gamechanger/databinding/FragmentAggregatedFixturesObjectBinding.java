/*
 * Holds typed references to every view of the fragment_aggregated_fixtures_object layout, plus the
 * model values the layout binds: one team, four fixtures and broadcast info. Callers get an
 * instance in one of two ways: the static inflate methods build the view tree from that layout,
 * and bind wraps a view already built from it. After that, callers pass models to the abstract
 * setters, which a concrete subclass implements; each getter returns the value last stored for
 * that slot. The view fields are final and assigned once in the constructor, so they refer to the
 * same widgets for the binding's whole life.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.BroadcastInfo;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.retrofitresponses.Team;

/**
 * Abstract because the setters, and the work of copying model values into the views, belong to a
 * concrete subclass; this type only fixes the view fields and the ways to create a binding.
 */
public abstract class FragmentAggregatedFixturesObjectBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton allNewsBtn;

  @NonNull
  public final AppCompatTextView awayScore;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout broadcasterContainer;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final LinearLayout ffcBtn;

  @NonNull
  public final CardView fixture2Card;

  @NonNull
  public final ImageView fixture2Icon;

  @NonNull
  public final TextView fixture2IconText;

  /**
   * Unlike fixture2Card and fixture4Card, this field is typed as a LinearLayout. The declared type
   * has to match the widget in the layout, so changing that widget means changing the type here
   * and in the constructor parameter.
   */
  @NonNull
  public final LinearLayout fixture3Card;

  @NonNull
  public final ImageView fixture3Icon;

  @NonNull
  public final TextView fixture3IconText;

  @NonNull
  public final CardView fixture4Card;

  @NonNull
  public final ImageView fixture4Icon;

  @NonNull
  public final TextView fixture4IconText;

  @NonNull
  public final LinearLayout fixturesContainer;

  @NonNull
  public final TextView fixturesHeaderTitle;

  @NonNull
  public final AppCompatTextView homeScore;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout matchCentreCountdownContainer;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerDays;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerHours;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerMinutes;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerSeconds;

  @NonNull
  public final TextView matchMinute;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final TextView newsHeaderTitle;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final ImageView nextMatchAwayCrest;

  @NonNull
  public final TextView nextMatchDateTime;

  @NonNull
  public final ImageView nextMatchHomeCrest;

  @NonNull
  public final TextView nextMatchLocation;

  @NonNull
  public final AppCompatButton nextMatchMatchCentreButton;

  @NonNull
  public final LinearLayout nonLiveLayout;

  @NonNull
  public final TextView periodState;

  @NonNull
  public final CardView recyclerPlaceholder;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView tvLogo;

  /**
   * Backing value for getTeam. Only the subclass setter writes it, and it stays null until setTeam
   * is called with a non-null team.
   */
  @Bindable
  protected Team mTeam;

  /**
   * The four fixture slots are separate fields. Each one can be set, read or left null
   * independently of the others.
   */
  @Bindable
  protected Fixture mFixture;

  @Bindable
  protected Fixture mFixture2;

  @Bindable
  protected Fixture mFixture3;

  @Bindable
  protected Fixture mFixture4;

  /**
   * Stored by setBroadcastInfo and returned unchanged by getBroadcastInfo; it may be null.
   */
  @Bindable
  protected BroadcastInfo mBroadcastInfo;

  /**
   * Receives the binding component, the root view and the number of observable local fields to
   * pass to ViewDataBinding. The remaining arguments come in the same order as the field
   * declarations, one per view.
   */
  protected FragmentAggregatedFixturesObjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton allNewsBtn, AppCompatTextView awayScore,
      ImageView backgroundImage, LinearLayout broadcasterContainer, LinearLayout date,
      LinearLayout ffcBtn, CardView fixture2Card, ImageView fixture2Icon, TextView fixture2IconText,
      LinearLayout fixture3Card, ImageView fixture3Icon, TextView fixture3IconText,
      CardView fixture4Card, ImageView fixture4Icon, TextView fixture4IconText,
      LinearLayout fixturesContainer, TextView fixturesHeaderTitle, AppCompatTextView homeScore,
      ImageView icon, LinearLayout liveLayout, LinearLayout mainContainer,
      LinearLayout matchCentreCountdownContainer,
      AppCompatTextView matchCentreCountdownTimerDays,
      AppCompatTextView matchCentreCountdownTimerHours,
      AppCompatTextView matchCentreCountdownTimerMinutes,
      AppCompatTextView matchCentreCountdownTimerSeconds, TextView matchMinute,
      LinearLayout newsContainer, TextView newsHeaderTitle, RecyclerView newsRecycler,
      ImageView nextMatchAwayCrest, TextView nextMatchDateTime, ImageView nextMatchHomeCrest,
      TextView nextMatchLocation, AppCompatButton nextMatchMatchCentreButton,
      LinearLayout nonLiveLayout, TextView periodState, CardView recyclerPlaceholder,
      LinearLayout rootLayout, TextView timeText, ImageView tvLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly as passed, with no null check, so the @NonNull promise on the
    // fields holds only if the caller passes views that really exist in the layout.
    this.allNewsBtn = allNewsBtn;
    this.awayScore = awayScore;
    this.backgroundImage = backgroundImage;
    this.broadcasterContainer = broadcasterContainer;
    this.date = date;
    this.ffcBtn = ffcBtn;
    this.fixture2Card = fixture2Card;
    this.fixture2Icon = fixture2Icon;
    this.fixture2IconText = fixture2IconText;
    this.fixture3Card = fixture3Card;
    this.fixture3Icon = fixture3Icon;
    this.fixture3IconText = fixture3IconText;
    this.fixture4Card = fixture4Card;
    this.fixture4Icon = fixture4Icon;
    this.fixture4IconText = fixture4IconText;
    this.fixturesContainer = fixturesContainer;
    this.fixturesHeaderTitle = fixturesHeaderTitle;
    this.homeScore = homeScore;
    this.icon = icon;
    this.liveLayout = liveLayout;
    this.mainContainer = mainContainer;
    this.matchCentreCountdownContainer = matchCentreCountdownContainer;
    this.matchCentreCountdownTimerDays = matchCentreCountdownTimerDays;
    this.matchCentreCountdownTimerHours = matchCentreCountdownTimerHours;
    this.matchCentreCountdownTimerMinutes = matchCentreCountdownTimerMinutes;
    this.matchCentreCountdownTimerSeconds = matchCentreCountdownTimerSeconds;
    this.matchMinute = matchMinute;
    this.newsContainer = newsContainer;
    this.newsHeaderTitle = newsHeaderTitle;
    this.newsRecycler = newsRecycler;
    this.nextMatchAwayCrest = nextMatchAwayCrest;
    this.nextMatchDateTime = nextMatchDateTime;
    this.nextMatchHomeCrest = nextMatchHomeCrest;
    this.nextMatchLocation = nextMatchLocation;
    this.nextMatchMatchCentreButton = nextMatchMatchCentreButton;
    this.nonLiveLayout = nonLiveLayout;
    this.periodState = periodState;
    this.recyclerPlaceholder = recyclerPlaceholder;
    this.rootLayout = rootLayout;
    this.timeText = timeText;
    this.tvLogo = tvLogo;
  }

  /**
   * Takes null to clear the team. After this call, getTeam returns whatever the subclass stored in
   * mTeam.
   */
  public abstract void setTeam(@Nullable Team team);

  @Nullable
  public Team getTeam() {
    // Returns the stored field directly, not a copy, and does not touch the views.
    return mTeam;
  }

  /**
   * Each fixture setter fills only its own slot; for example, setFixture3(null) leaves mFixture,
   * mFixture2 and mFixture4 as they were.
   */
  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  public abstract void setFixture2(@Nullable Fixture fixture2);

  @Nullable
  public Fixture getFixture2() {
    return mFixture2;
  }

  public abstract void setFixture3(@Nullable Fixture fixture3);

  @Nullable
  public Fixture getFixture3() {
    return mFixture3;
  }

  public abstract void setFixture4(@Nullable Fixture fixture4);

  @Nullable
  public Fixture getFixture4() {
    return mFixture4;
  }

  public abstract void setBroadcastInfo(@Nullable BroadcastInfo broadcastInfo);

  @Nullable
  public BroadcastInfo getBroadcastInfo() {
    return mBroadcastInfo;
  }

  /**
   * Convenience overload that passes DataBindingUtil's default component to the deprecated
   * overload below.
   */
  @NonNull
  public static FragmentAggregatedFixturesObjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAggregatedFixturesObjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the new view has no parent layout
    // params and is not in any hierarchy. The caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentAggregatedFixturesObjectBinding>inflateInternal(inflater, R.layout.fragment_aggregated_fixtures_object, null, false, component);
  }

  /**
   * Use this overload when the parent is known: root supplies the layout params, and when
   * attachToRoot is true the inflated view is also added to root.
   */
  @NonNull
  public static FragmentAggregatedFixturesObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAggregatedFixturesObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other inflate path, so both routes produce the same view tree
    // and set the same fields.
    return ViewDataBinding.<FragmentAggregatedFixturesObjectBinding>inflateInternal(inflater, R.layout.fragment_aggregated_fixtures_object, root, attachToRoot, component);
  }

  /**
   * For a view that was already inflated from fragment_aggregated_fixtures_object; no new views
   * are created.
   */
  @NonNull
  public static FragmentAggregatedFixturesObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAggregatedFixturesObjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type. The layout
    // id passed in picks which concrete binding is created for the view.
    return (FragmentAggregatedFixturesObjectBinding)bind(component, view, R.layout.fragment_aggregated_fixtures_object);
  }
}
