/*
 * Wraps the small fixture widget's error layout, a FrameLayout root with one image button and one
 * text view. It looks up the same two IDs as the empty-state binding, app_widget_refresh and
 * empty_state, so the text view keeps the field name emptyState here too. Both inflate overloads
 * end in bind, which builds the binding only after both lookups succeed.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * A view for showing app widget Error state.
 */
public final class AppWidgetFixtureSmallErrorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton appWidgetRefresh;

    @NonNull
    public final TextView emptyState;

    /**
     * Private, reached only from bind once both children are found.
     */
    private AppWidgetFixtureSmallErrorBinding(@NonNull FrameLayout rootView,
                                              @NonNull ImageButton appWidgetRefresh, @NonNull TextView emptyState) {
        this.rootView = rootView;
        this.appWidgetRefresh = appWidgetRefresh;
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppWidgetFixtureSmallErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidgetFixtureSmallErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root, not parent, is returned here because attachToParent is never passed to
        // the inflater; attachment happens just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.app_widget_fixture_small_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidgetFixtureSmallErrorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Leaving the block by break skips the return and falls into the throw, with id naming the
        // lookup that failed; empty_state is looked up only if app_widget_refresh was found.
        missingId: {
            id = R.id.app_widget_refresh;
            ImageButton appWidgetRefresh = ViewBindings.findChildViewById(rootView, id);
            if (appWidgetRefresh == null) {
                break missingId;
            }

            id = R.id.empty_state;
            TextView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            return new AppWidgetFixtureSmallErrorBinding((FrameLayout) rootView, appWidgetRefresh,
                    emptyState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
