/*
 * Declares the data-binding class for the videos2_browse_fragment_lfc layout: nine public final
 * view fields filled through the constructor, plus static inflate and bind entry points. Every
 * entry point ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.videos2_browse_fragment_lfc, which builds the concrete subclass. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones that take it. The class is abstract, so instances come only from these factories.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.R;

public abstract class Videos2BrowseFragmentLfcBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageButton filterIcon;

    @NonNull
    public final AppCompatTextView miniCategoryHeader;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayoutCompat searchContainer;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatImageView tvLogo;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The view
     * arguments arrive already resolved and are stored unchanged.
     */
    protected Videos2BrowseFragmentLfcBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView backButton, AppCompatImageButton filterIcon,
            AppCompatTextView miniCategoryHeader, RecyclerView recycler,
            LinearLayoutCompat searchContainer, AppCompatImageView searchIcon,
            SearchView searchView, SwipeRefreshLayout swipeRefresh, AppCompatImageView tvLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.filterIcon = filterIcon;
        this.miniCategoryHeader = miniCategoryHeader;
        this.recycler = recycler;
        this.searchContainer = searchContainer;
        this.searchIcon = searchIcon;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
        this.tvLogo = tvLogo;
    }

    @NonNull
    public static Videos2BrowseFragmentLfcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so only the component-taking overload names the
        // layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Videos2BrowseFragmentLfcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal applies root and attachToRoot itself and returns the binding for the
        // inflated layout, so no separate addView step is needed here.
        return ViewDataBinding.<Videos2BrowseFragmentLfcBinding>inflateInternal(inflater, R.layout.videos2_browse_fragment_lfc, root, attachToRoot, component);
    }

    @NonNull
    public static Videos2BrowseFragmentLfcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Videos2BrowseFragmentLfcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent; this is the path the single-argument overload takes.
        return ViewDataBinding.<Videos2BrowseFragmentLfcBinding>inflateInternal(inflater, R.layout.videos2_browse_fragment_lfc, null, false, component);
    }

    @NonNull
    public static Videos2BrowseFragmentLfcBinding bind(@NonNull View view) {
        // view must be a root inflated from this layout; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Videos2BrowseFragmentLfcBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind looks the binding up by the layout id given and returns it as
        // ViewDataBinding, hence the cast.
        return (Videos2BrowseFragmentLfcBinding)bind(component, view, R.layout.videos2_browse_fragment_lfc);
    }
}
