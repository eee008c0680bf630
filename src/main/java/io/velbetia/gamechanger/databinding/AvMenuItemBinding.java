/*
 * Gives typed access to the av_menu_item layout: a CardView root holding a background image, a
 * gradient image, an icon and a title. inflate builds the tree and passes it to bind, which finds
 * the four children by id in that order and then constructs the binding. The root serves both as
 * getRoot and as menuOptionCard, so those two return the same CardView.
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

public final class AvMenuItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView menuOptionBackground;

    /**
     * Same object as rootView; bind sets it from the root rather than finding it by id.
     */
    @NonNull
    public final CardView menuOptionCard;

    @NonNull
    public final AppCompatImageView menuOptionGradient;

    @NonNull
    public final AppCompatImageView menuOptionIcon;

    @NonNull
    public final AppCompatTextView menuOptionTitle;

    private AvMenuItemBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView menuOptionBackground, @NonNull CardView menuOptionCard,
            @NonNull AppCompatImageView menuOptionGradient,
            @NonNull AppCompatImageView menuOptionIcon, @NonNull AppCompatTextView menuOptionTitle) {
        this.rootView = rootView;
        this.menuOptionBackground = menuOptionBackground;
        this.menuOptionCard = menuOptionCard;
        this.menuOptionGradient = menuOptionGradient;
        this.menuOptionIcon = menuOptionIcon;
        this.menuOptionTitle = menuOptionTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AvMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * After inflating with attachToRoot false, the card is added to parent by hand, so the
     * returned binding wraps the card and not the parent.
     */
    @NonNull
    public static AvMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.av_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvMenuItemBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.menu_option_background;
            AppCompatImageView menuOptionBackground = ViewBindings.findChildViewById(rootView, id);
            if (menuOptionBackground == null) {
                break missingId;
            }

            // The card is the root itself, which findChildViewById does not examine, so it is cast
            // directly. A root that is not a CardView throws ClassCastException here, after the
            // background was already found.
            CardView menuOptionCard = (CardView) rootView;

            id = R.id.menu_option_gradient;
            AppCompatImageView menuOptionGradient = ViewBindings.findChildViewById(rootView, id);
            if (menuOptionGradient == null) {
                break missingId;
            }

            id = R.id.menu_option_icon;
            AppCompatImageView menuOptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuOptionIcon == null) {
                break missingId;
            }

            id = R.id.menu_option_title;
            AppCompatTextView menuOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuOptionTitle == null) {
                break missingId;
            }

            return new AvMenuItemBinding((CardView) rootView, menuOptionBackground, menuOptionCard,
                    menuOptionGradient, menuOptionIcon, menuOptionTitle);
        }
        // For example, a card missing only the icon passes the background and gradient lookups,
        // then fails with the icon's resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
