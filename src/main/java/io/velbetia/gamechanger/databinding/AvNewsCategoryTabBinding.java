/*
 * Binds the av_news_category_tab layout, a RelativeLayout root with one text view reached through
 * tabText. With a single child there is no labeled block: bind checks the one lookup inline and
 * throws a NullPointerException naming the missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvNewsCategoryTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView tabText;

    private AvNewsCategoryTabBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvNewsCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. Attaching is done by addView so
     * that the returned root is the tab view.
     */
    @NonNull
    public static AvNewsCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.av_news_category_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvNewsCategoryTabBinding bind(@NonNull View rootView) {
        int id = R.id.tab_text;
        AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
        if (tabText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a wrong root type shows up as ClassCastException
        // only when tab_text was present.
        return new AvNewsCategoryTabBinding((RelativeLayout) rootView, tabText);
    }
}
