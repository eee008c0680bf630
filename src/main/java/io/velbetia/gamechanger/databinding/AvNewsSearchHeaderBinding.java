/*
 * Binds the av_news_search_header layout: a LinearLayoutCompat root with a single count text view.
 * bind looks up that one view directly and throws a NullPointerException with the id's resource
 * name if it is absent. Only then does it cast the root and build the binding.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvNewsSearchHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Guaranteed present by bind, so callers can set its text without a null check.
     */
    @NonNull
    public final AppCompatTextView newsSearchHeaderCount;

    private AvNewsSearchHeaderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView newsSearchHeaderCount) {
        this.rootView = rootView;
        this.newsSearchHeaderCount = newsSearchHeaderCount;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AvNewsSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView follows inflation because attachToRoot is false, which keeps the return value as the
     * header root rather than parent.
     */
    @NonNull
    public static AvNewsSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.av_news_search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvNewsSearchHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.news_search_header_count;
        AppCompatTextView newsSearchHeaderCount = ViewBindings.findChildViewById(rootView, id);
        if (newsSearchHeaderCount == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of another type fails here with ClassCastException, after the count view was
        // found.
        return new AvNewsSearchHeaderBinding((LinearLayoutCompat) rootView, newsSearchHeaderCount);
    }
}
