/*
 * Declares the data-binding class for videos2_browse_match_collapsing_header, a collapsing app-bar
 * header over a swipe-refresh match list, with one bindable Fixture variable. The static inflate
 * and bind factories all reach ViewDataBinding's inflateInternal or bind with this layout id, so
 * instances come from there and are of a concrete subclass. Callers assign the match through
 * setFixture, which that subclass implements. getFixture only reads the protected mFixture field,
 * which is null until something stores a value.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public abstract class Videos2BrowseMatchCollapsingHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView competitionLogo;

    @NonNull
    public final AppCompatTextView competitionName;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final View divider;

    @NonNull
    public final AppBarLayout matchAppBarLayout;

    @NonNull
    public final ImageView matchCentreBackground;

    @NonNull
    public final CoordinatorLayout matchLayout;

    @NonNull
    public final RecyclerView matchRecycler;

    @NonNull
    public final SwipeRefreshLayout matchSwipeRefresh;

    @NonNull
    public final LinearLayoutCompat scoreLayout;

    @NonNull
    public final CollapsingToolbarLayout toolbarCollapse2;

    @Bindable
    protected Fixture mFixture;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the eleven views
     * are stored as passed.
     */
    protected Videos2BrowseMatchCollapsingHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView competitionLogo,
            AppCompatTextView competitionName, AppCompatTextView date, View divider,
            AppBarLayout matchAppBarLayout, ImageView matchCentreBackground,
            CoordinatorLayout matchLayout, RecyclerView matchRecycler,
            SwipeRefreshLayout matchSwipeRefresh, LinearLayoutCompat scoreLayout,
            CollapsingToolbarLayout toolbarCollapse2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.competitionLogo = competitionLogo;
        this.competitionName = competitionName;
        this.date = date;
        this.divider = divider;
        this.matchAppBarLayout = matchAppBarLayout;
        this.matchCentreBackground = matchCentreBackground;
        this.matchLayout = matchLayout;
        this.matchRecycler = matchRecycler;
        this.matchSwipeRefresh = matchSwipeRefresh;
        this.scoreLayout = scoreLayout;
        this.toolbarCollapse2 = toolbarCollapse2;
    }

    @NonNull
    public static Videos2BrowseMatchCollapsingHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so only one overload names the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Videos2BrowseMatchCollapsingHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal applies root and attachToRoot itself and returns the binding for the
        // inflated header.
        return ViewDataBinding.<Videos2BrowseMatchCollapsingHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_match_collapsing_header, root, attachToRoot, component);
    }

    @NonNull
    public static Videos2BrowseMatchCollapsingHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Videos2BrowseMatchCollapsingHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent; the single-argument overload comes here.
        return ViewDataBinding.<Videos2BrowseMatchCollapsingHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_match_collapsing_header, null, false, component);
    }

    @NonNull
    public static Videos2BrowseMatchCollapsingHeaderBinding bind(@NonNull View view) {
        // view must be a root inflated from this layout; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Videos2BrowseMatchCollapsingHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind returns ViewDataBinding for the layout id given, hence the cast.
        return (Videos2BrowseMatchCollapsingHeaderBinding)bind(component, view, R.layout.videos2_browse_match_collapsing_header);
    }

    @Nullable
    public Fixture getFixture() {
        // Returns the field as it stands: null before any fixture is stored.
        return mFixture;
    }

    /**
     * The subclass decides how the fixture is stored and when bindings refresh; the parameter
     * accepts null.
     */
    public abstract void setFixture(@Nullable Fixture fixture);
}
