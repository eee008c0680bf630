/*
 * Exposes the views of the av_news_small card, a CardView root whose category, date, image and
 * title children are reached through public fields. bind is the single path to an instance,
 * whether it is called from the inflate overloads or on a caller's own view tree, and it looks up
 * all four children before casting the root. It mirrors the large and medium news bindings in ids
 * and field types.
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

/**
 * Implementing ViewBinding lets generic code fetch the card through getRoot without knowing this
 * class.
 */
public final class AvNewsSmallBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView newsItemCategory;

    @NonNull
    public final AppCompatTextView newsItemDate;

    @NonNull
    public final AppCompatImageView newsItemImage;

    @NonNull
    public final AppCompatTextView newsItemTitle;

    private AvNewsSmallBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView newsItemCategory, @NonNull AppCompatTextView newsItemDate,
            @NonNull AppCompatImageView newsItemImage, @NonNull AppCompatTextView newsItemTitle) {
        this.rootView = rootView;
        this.newsItemCategory = newsItemCategory;
        this.newsItemDate = newsItemDate;
        this.newsItemImage = newsItemImage;
        this.newsItemTitle = newsItemTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root's layout params stay unset until some container adds it.
     */
    @NonNull
    public static AvNewsSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvNewsSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.av_news_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvNewsSmallBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.news_item_category;
            AppCompatTextView newsItemCategory = ViewBindings.findChildViewById(rootView, id);
            if (newsItemCategory == null) {
                break missingId;
            }

            id = R.id.news_item_date;
            AppCompatTextView newsItemDate = ViewBindings.findChildViewById(rootView, id);
            if (newsItemDate == null) {
                break missingId;
            }

            // The image lookup expects an AppCompatImageView; any other view type under this id
            // throws ClassCastException at this assignment.
            id = R.id.news_item_image;
            AppCompatImageView newsItemImage = ViewBindings.findChildViewById(rootView, id);
            if (newsItemImage == null) {
                break missingId;
            }

            id = R.id.news_item_title;
            AppCompatTextView newsItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsItemTitle == null) {
                break missingId;
            }

            return new AvNewsSmallBinding((CardView) rootView, newsItemCategory, newsItemDate,
                    newsItemImage, newsItemTitle);
        }
        // Reached only through break, so id holds the value assigned just before the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
