/*
 * Fills one card of a horizontal video carousel from a Videos2Data item. It shows the title, the
 * formatted date, an optional duration and category, and a thumbnail loaded with Glide, and it
 * passes a lock view to the videos provider's entitlement handling. An optional hero mode string,
 * given at construction, recolors the text and the card before each bind. Tapping the card sends
 * the bound item to the carousel adapter's click listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2LatestCarouselItemBinding;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCarouselAdapter;

public class LatestCarouselItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LatestCarouselItemViewH";
    Videos2LatestCarouselItemBinding binding;
    Context context;
    Videos2LatestCarouselAdapter.ClickListener callback;
    /**
     * The hero mode is fixed for the life of the holder. When it is null, the colors from the
     * layout are kept.
     */
    String heroMode;

    public LatestCarouselItemViewHolder(@NonNull Videos2LatestCarouselItemBinding binding,
                                        Context context,
                                        Videos2LatestCarouselAdapter.ClickListener callback,
                                        String heroMode) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;
        this.heroMode = heroMode;
    }

    /**
     * Each branch below sets visibility explicitly because RecyclerView reuses holders. A card
     * bound after one that had a duration or category must not keep that earlier state.
     */
    public void bind(Videos2Data videoData) {
        Log.d(TAG, "bind: ");
        if (heroMode != null)
            setHeroMode(heroMode);
        binding.title.setText(videoData.getTitle());
        binding.date.setText(videoData.getFormattedDate(context));

        if (videoData.getDuration() != null) {
            binding.duration.setText(videoData.getDuration());
            binding.duration.setVisibility(View.VISIBLE);
        }
        else {
            binding.duration.setVisibility(View.GONE);
        }

        if (videoData.getCategory() != null) {
            binding.category.setText(videoData.getCategory());
            binding.category.setVisibility(View.VISIBLE);
            // When a category is shown the spacer is hidden, and the reverse, so only one of the
            // two fills that slot.
            binding.noCategorySpacer.setVisibility(View.GONE);
        }
        else {
            binding.category.setVisibility(View.GONE);
            binding.noCategorySpacer.setVisibility(View.VISIBLE);
        }

        // fitCenter scales the image to fit inside the view while keeping its aspect ratio. The
        // numbers 400 and 200 are passed to getImageUrl to build the requested address.
        Glide.with(context).load(videoData.getImageUrl(400,200)).fitCenter().into(binding.image);
        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(videoData, binding.lock);
        // The listener is replaced on every bind so it captures the current item. Taps are ignored
        // when the callback is null.
        binding.getRoot().setOnClickListener(v -> {
            if (callback != null)
                callback.onVideoClicked(videoData);
        });
    }

    /**
     * Modes are checked in order. Exactly "dark" gets the dark palette; otherwise any string
     * containing "club" gets the club palette. For example, "darkclub" is not equal to "dark", so
     * it uses the club colors. Any other value changes nothing and leaves the colors the views
     * already have.
     */
    private void setHeroMode(String heroMode) {
        if (heroMode.equals("dark")) {
            // Use dark mode color settings
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_title_dark));
            binding.category.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_category_dark));
            binding.duration.setTextColor(ContextCompat.getColor(context, R.color.videos2_video_duration_text_dark));
            binding.date.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_date_dark));
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.videos2_video_card_background_dark));
        } else if(heroMode.contains("club")) {
            // Use club color settings
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_title));
            binding.category.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_category));
            binding.duration.setTextColor(ContextCompat.getColor(context, R.color.videos2_video_duration_text));
            binding.date.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_date));
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_background));
        }
    }
}
