/*
 * Wraps the av_news_loading layout, whose LinearLayout root is exposed both by getRoot and as
 * newsLoadingEffect. bind does no child lookups; it checks for null and casts the root.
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

public final class AvNewsLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, since bind assigns the root to it.
     */
    @NonNull
    public final LinearLayout newsLoadingEffect;

    private AvNewsLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout newsLoadingEffect) {
        this.rootView = rootView;
        this.newsLoadingEffect = newsLoadingEffect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvNewsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvNewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.av_news_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvNewsLoadingBinding bind(@NonNull View rootView) {
        // Needed because casting null does not throw, so without this check a null root would be
        // stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout newsLoadingEffect = (LinearLayout) rootView;

        return new AvNewsLoadingBinding((LinearLayout) rootView, newsLoadingEffect);
    }
}
