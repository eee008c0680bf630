/*
 * Wraps the small fixture widget's loading layout, a FrameLayout root holding one ProgressBar
 * found by R.id.loading_layout. Both inflate overloads end in bind. bind returns a binding when
 * the ProgressBar is present and otherwise throws a NullPointerException naming that ID.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * A view for showing app widget Loading state.
 */
public final class AppWidgetFixtureSmallLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as a ProgressBar, so bind assigns whatever view carries this ID to that type.
     */
    @NonNull
    public final ProgressBar loadingLayout;

    private AppWidgetFixtureSmallLoadingBinding(@NonNull FrameLayout rootView,
                                                @NonNull ProgressBar loadingLayout) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppWidgetFixtureSmallLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidgetFixtureSmallLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind receives the layout root; with attachToParent true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.app_widget_fixture_small_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidgetFixtureSmallLoadingBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.loading_layout;
            ProgressBar loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // Reached only when the ProgressBar was found; a root that is not a FrameLayout fails
            // the cast with ClassCastException.
            return new AppWidgetFixtureSmallLoadingBinding((FrameLayout) rootView, loadingLayout);
        }
        // There is only one lookup, so id here is always R.id.loading_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
