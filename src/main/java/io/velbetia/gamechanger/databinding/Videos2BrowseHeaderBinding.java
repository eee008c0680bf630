/*
 * Wraps the videos2_browse_header layout, a LinearLayoutCompat holding one title text view, in a
 * typed binding. inflate produces the view and passes it to bind, which finds title by id and
 * throws NullPointerException naming the id if it is absent.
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

public final class Videos2BrowseHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView title;

    private Videos2BrowseHeaderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static Videos2BrowseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Videos2BrowseHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the header root itself. Attaching, when
        // asked for, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.videos2_browse_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Videos2BrowseHeaderBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the label only routes the missing case to the exception below; id
        // is set first so the message can name it.
        missingId: {
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A layout whose root is not a LinearLayoutCompat fails here with ClassCastException.
            return new Videos2BrowseHeaderBinding((LinearLayoutCompat) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
