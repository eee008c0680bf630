/*
 * Declares the bindable holder for the ffc_fragment_fixtures layout: sixteen public view fields, a
 * bindable Fixture, and static factories that inflate that layout or bind to a view already
 * inflated from it. A subclass supplies setFixture and the rebind logic, and the constructor only
 * stores the views handed to it. The overloads without a component argument pass DataBindingUtil's
 * default component to their deprecated counterparts.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public abstract class FfcFragmentFixturesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLiveMatchContainer;

  @NonNull
  public final LinearLayout bottomPreMatchContainer;

  @NonNull
  public final TextView fixture2IconText;

  @NonNull
  public final LinearLayout fixturesEmptyContainer;

  @NonNull
  public final RecyclerView fixturesRecycler;

  @NonNull
  public final ImageView footerTeamCrest;

  @NonNull
  public final ImageView headerTeamCrest;

  @NonNull
  public final MaterialCardView stickyBottom;

  @NonNull
  public final ImageView stickyBottomLiveIcon;

  @NonNull
  public final TextView stickyBottomMatchState;

  @NonNull
  public final MaterialCardView stickyTop;

  @NonNull
  public final ImageView stickyTopLiveIcon;

  @NonNull
  public final TextView stickyTopMatchState;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout topLiveMatchContainer;

  @NonNull
  public final LinearLayout topPrematchContainer;

  @Bindable
  protected Fixture mFixture;

  /**
   * Only stores the views it is given; callers must pass them in this parameter order, since each
   * argument lands in the field with the same name.
   */
  protected FfcFragmentFixturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLiveMatchContainer, LinearLayout bottomPreMatchContainer,
      TextView fixture2IconText, LinearLayout fixturesEmptyContainer,
      RecyclerView fixturesRecycler, ImageView footerTeamCrest, ImageView headerTeamCrest,
      MaterialCardView stickyBottom, ImageView stickyBottomLiveIcon, TextView stickyBottomMatchState,
      MaterialCardView stickyTop, ImageView stickyTopLiveIcon, TextView stickyTopMatchState,
      SwipeRefreshLayout swipeRefresh, LinearLayout topLiveMatchContainer,
      LinearLayout topPrematchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLiveMatchContainer = bottomLiveMatchContainer;
    this.bottomPreMatchContainer = bottomPreMatchContainer;
    this.fixture2IconText = fixture2IconText;
    this.fixturesEmptyContainer = fixturesEmptyContainer;
    this.fixturesRecycler = fixturesRecycler;
    this.footerTeamCrest = footerTeamCrest;
    this.headerTeamCrest = headerTeamCrest;
    this.stickyBottom = stickyBottom;
    this.stickyBottomLiveIcon = stickyBottomLiveIcon;
    this.stickyBottomMatchState = stickyBottomMatchState;
    this.stickyTop = stickyTop;
    this.stickyTopLiveIcon = stickyTopLiveIcon;
    this.stickyTopMatchState = stickyTopMatchState;
    this.swipeRefresh = swipeRefresh;
    this.topLiveMatchContainer = topLiveMatchContainer;
    this.topPrematchContainer = topPrematchContainer;
  }

  /**
   * FfcFragmentFixturesBindingImpl implements this by storing the fixture, setting a dirty bit and
   * scheduling a rebind.
   */
  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  @NonNull
  public static FfcFragmentFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfcFragmentFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ffc_fragment_fixtures and returns the binding created for its root view.
    return ViewDataBinding.<FfcFragmentFixturesBinding>inflateInternal(inflater, R.layout.ffc_fragment_fixtures, root, attachToRoot, component);
  }

  @NonNull
  public static FfcFragmentFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfcFragmentFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FfcFragmentFixturesBinding>inflateInternal(inflater, R.layout.ffc_fragment_fixtures, null, false, component);
  }

  public static FfcFragmentFixturesBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FfcFragmentFixturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an ffc_fragment_fixtures layout.
    return (FfcFragmentFixturesBinding)bind(component, view, R.layout.ffc_fragment_fixtures);
  }
}
