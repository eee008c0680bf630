/*
 * Binds videos2_browse_item_small, a CardView card with an image, a play icon, a Lottie
 * now-playing animation and text views for category, closed captions, date, duration, lock and
 * title. inflate creates the card and passes it to bind. bind fills cardBackground from the root
 * and looks up the other nine views by id in order, throwing NullPointerException with the name of
 * the first one missing. rootView and cardBackground refer to the same CardView, so changes made
 * through either affect one view.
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

import com.airbnb.lottie.LottieAnimationView;

import io.velbetia.gamechanger.R;

public final class Videos2BrowseItemSmallBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardBackground;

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
    public final LottieAnimationView nowPlaying;

    @NonNull
    public final AppCompatImageView playIcon;

    @NonNull
    public final AppCompatTextView title;

    private Videos2BrowseItemSmallBinding(@NonNull CardView rootView,
            @NonNull CardView cardBackground, @NonNull AppCompatTextView category,
            @NonNull AppCompatTextView closedCaptions, @NonNull AppCompatTextView date,
            @NonNull AppCompatTextView duration, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView lock, @NonNull LottieAnimationView nowPlaying,
            @NonNull AppCompatImageView playIcon, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.category = category;
        this.closedCaptions = closedCaptions;
        this.date = date;
        this.duration = duration;
        this.image = image;
        this.lock = lock;
        this.nowPlaying = nowPlaying;
        this.playIcon = playIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static Videos2BrowseItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Videos2BrowseItemSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the card itself; a true attachToParent with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.videos2_browse_item_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Videos2BrowseItemSmallBinding bind(@NonNull View rootView) {
        // The root view itself is the card background.
        CardView cardBackground = (CardView) rootView;

        // findChildViewById looks only below the root, so the root has to be taken by the direct
        // cast above. A root that is not a CardView throws ClassCastException there, before any
        // lookup.
        int id;
        // Checks run in the order category, closed_captions, date, duration, image, lock,
        // now_playing, play_icon, title; the first null fixes the reported id.
        missingId: {
            id = R.id.category;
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

            id = R.id.now_playing;
            // The lookup's type comes from the assignment; a view with this id but of another type
            // fails with ClassCastException rather than yielding null.
            LottieAnimationView nowPlaying = ViewBindings.findChildViewById(rootView, id);
            if (nowPlaying == null) {
                break missingId;
            }

            id = R.id.play_icon;
            AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast a second time here, so the first two constructor arguments are the
            // same CardView.
            return new Videos2BrowseItemSmallBinding((CardView) rootView, cardBackground, category,
                    closedCaptions, date, duration, image, lock, nowPlaying, playIcon, title);
        }
        // If play_icon is the first view missing, for example, the message ends with its name in
        // package:id/play_icon form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
