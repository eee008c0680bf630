/*
 * Wraps the small fixture widget's empty layout, a FrameLayout root holding one image button and
 * one text view found by ID. Both inflate overloads delegate to bind. bind constructs the binding
 * only after both lookups succeed and otherwise throws a NullPointerException naming the absent
 * ID.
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
 * Instances exist only via bind, so both public fields are always non-null.
 */
public final class AppWidgetFixtureSmallEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton appWidgetRefresh;

    @NonNull
    public final TextView emptyState;

    private AppWidgetFixtureSmallEmptyBinding(@NonNull FrameLayout rootView,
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
    public static AppWidgetFixtureSmallEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidgetFixtureSmallEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself; attaching is done afterwards
        // by addView, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.app_widget_fixture_small_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidgetFixtureSmallEmptyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // app_widget_refresh is checked before empty_state, so if both are missing the message
            // names app_widget_refresh.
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

            // The cast throws ClassCastException if rootView is not a FrameLayout.
            return new AppWidgetFixtureSmallEmptyBinding((FrameLayout) rootView, appWidgetRefresh,
                    emptyState);
        }
        // id still holds the ID whose lookup failed when the block is left by break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
