/*
 * Gives typed access to the views of videos2_browse_item, a CardView holding an image and text
 * views for category, closed captions, date, duration, lock and title. The inflate overloads
 * inflate the card and hand it to bind. bind looks up the seven children in a fixed order and
 * either builds the binding or throws, naming the first missing id. Callers that keep the binding
 * reuse these references instead of searching the view tree again.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2BrowseItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView category;

    @NonNull
    public final AppCompatTextView closedCaptions;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatTextView duration;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView lock;

    @NonNull
    public final AppCompatTextView title;

    private Videos2BrowseItemBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView category, @NonNull AppCompatTextView closedCaptions,
            @NonNull AppCompatTextView date, @NonNull AppCompatTextView duration,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView lock,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.category = category;
        this.closedCaptions = closedCaptions;
        this.date = date;
        this.duration = duration;
        this.image = image;
        this.lock = lock;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static Videos2BrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: null parent, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Videos2BrowseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the CardView, not the parent, is what bind receives;
        // attaching later with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.videos2_browse_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Videos2BrowseItemBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in the order category, closed_captions, date, duration, image, lock,
        // title. id always holds the one being tried, so if date and lock are both absent, the
        // exception names date.
        missingId: {
            id = R.id.category;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when no view has the id.
            AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.closed_captions;
            AppCompatTextView closedCaptions = ViewBindings.findChildViewById(rootView, id);
            if (closedCaptions == null) {
                break missingId;
            }

            id = R.id.date;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.duration;
            AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.lock;
            AppCompatTextView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; a root that is not a CardView throws
            // ClassCastException here.
            return new Videos2BrowseItemBinding((CardView) rootView, category, closedCaptions, date,
                    duration, image, lock, title);
        }
        // The resource name, rather than the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
