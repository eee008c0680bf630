/*
 * Base type for a data binding on the videos2_next_live_match_hero layout: it holds the layout's
 * views as final fields, along with a bindable Fixture that drives their content. The concrete
 * subclass supplies setFixture and the code that copies fixture values into the views. This class
 * stores the views, exposes getFixture and offers the static entry points. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's resource id, using
 * DataBindingUtil's default component unless one is passed in.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public abstract class Videos2NextLiveMatchHeroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView competitionLogo;

  @NonNull
  public final AppCompatTextView competitionName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView gradient;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayoutCompat listenButton;

  @NonNull
  public final AppCompatTextView listenButtonText;

  @NonNull
  public final AppCompatTextView liveTag;

  @NonNull
  public final LinearLayoutCompat matchContainer;

  @NonNull
  public final RelativeLayout matchLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayoutCompat relatedVids;

  @NonNull
  public final LinearLayoutCompat scoreLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat watchButton;

  @NonNull
  public final AppCompatTextView watchButtonText;

  /**
   * Read by getFixture and by the subclass when it rebinds. The subclass writes it in setFixture
   * while also marking the binding dirty, so assigning it directly would not by itself refresh the
   * views.
   */
  @Bindable
  protected Fixture mFixture;

  protected Videos2NextLiveMatchHeroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView competitionLogo, AppCompatTextView competitionName,
      RelativeLayout container, AppCompatTextView date, View divider, AppCompatImageView gradient,
      AppCompatImageView image, LinearLayoutCompat listenButton,
      AppCompatTextView listenButtonText, AppCompatTextView liveTag,
      LinearLayoutCompat matchContainer, RelativeLayout matchLayout, RecyclerView recycler,
      LinearLayoutCompat relatedVids, LinearLayoutCompat scoreLayout, AppCompatTextView title,
      LinearLayoutCompat watchButton, AppCompatTextView watchButtonText) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.competitionLogo = competitionLogo;
    this.competitionName = competitionName;
    this.container = container;
    this.date = date;
    this.divider = divider;
    this.gradient = gradient;
    this.image = image;
    this.listenButton = listenButton;
    this.listenButtonText = listenButtonText;
    this.liveTag = liveTag;
    this.matchContainer = matchContainer;
    this.matchLayout = matchLayout;
    this.recycler = recycler;
    this.relatedVids = relatedVids;
    this.scoreLayout = scoreLayout;
    this.title = title;
    this.watchButton = watchButton;
    this.watchButtonText = watchButtonText;
  }

  /**
   * The subclass implements this by storing the value, setting its dirty bit and scheduling a
   * rebind.
   */
  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  @NonNull
  public static Videos2NextLiveMatchHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, since the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2NextLiveMatchHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's id into root and returns the resulting binding cast
    // to this type.
    return ViewDataBinding.<Videos2NextLiveMatchHeroBinding>inflateInternal(inflater, R.layout.videos2_next_live_match_hero, root, attachToRoot, component);
  }

  @NonNull
  public static Videos2NextLiveMatchHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached variant: no parent and no attaching, still using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2NextLiveMatchHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Videos2NextLiveMatchHeroBinding>inflateInternal(inflater, R.layout.videos2_next_live_match_hero, null, false, component);
  }

  public static Videos2NextLiveMatchHeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Videos2NextLiveMatchHeroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id. The result is cast, so the view
    // must come from videos2_next_live_match_hero.
    return (Videos2NextLiveMatchHeroBinding)bind(component, view, R.layout.videos2_next_live_match_hero);
  }
}
