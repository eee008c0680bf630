/*
 * Wraps the av_matches_splitter layout, whose root LinearLayout is the only view it exposes; no
 * child is looked up, so bind only checks for null and casts.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class AvMatchesSplitterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AvMatchesSplitterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static AvMatchesSplitterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvMatchesSplitterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the splitter itself; the parent, if
        // given, only shapes its layout params before addView.
        View root = inflater.inflate(R.layout.av_matches_splitter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvMatchesSplitterBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would be stored behind a
        // NonNull field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AvMatchesSplitterBinding((LinearLayout) rootView);
    }
}
