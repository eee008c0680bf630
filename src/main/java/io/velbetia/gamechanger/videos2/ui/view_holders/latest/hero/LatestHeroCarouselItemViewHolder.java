/*
 * Fills one large carousel card from a Videos2Data. Colours are applied first when a hero mode was
 * given. Then come the text, the image through Glide at the requested size, and the lock view,
 * which is decided by the provider's entitlement tag handling. The click listener is set on every
 * bind and captures that bind's video, so a reused holder always reports its current item to the
 * carousel adapter's listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroCarouselItemBinding;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCarouselAdapter;

/**
 * Large card for one video of a cinematic hero carousel: image, title, category, date and the
 * membership tag. heroMode picks the text colours; null keeps the layout's own.
 */
public class LatestHeroCarouselItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "LatestHeroCarouselItemV";

    Videos2LatestHeroCarouselItemBinding binding;
    Context context;
    Videos2LatestCarouselAdapter.ClickListener callback;
    String heroMode;

    public LatestHeroCarouselItemViewHolder(@NonNull Videos2LatestHeroCarouselItemBinding binding,
                                            Context context,
                                            Videos2LatestCarouselAdapter.ClickListener callback,
                                            String heroMode) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
        this.heroMode = heroMode;
    }

    public void bind(Videos2Data videoData) {
        if (heroMode != null) {
            setHeroMode(heroMode);
        }
        binding.title.setText(videoData.getTitle());
        binding.date.setText(videoData.getFormattedDate(context));
        // Visibility is set in both branches because a reused holder may have hidden the category
        // for an earlier video.
        if (videoData.getCategory() != null) {
            binding.category.setText(videoData.getCategory());
            binding.category.setVisibility(View.VISIBLE);
        } else {
            binding.category.setVisibility(View.GONE);
        }
        // The URL asks for an 800 by 450 image, and fitCenter scales it into the view without
        // cropping.
        Glide.with(context).load(videoData.getImageUrl(800, 450)).fitCenter().into(binding.image);
        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(videoData, binding.lock);
        binding.getRoot().setOnClickListener(v -> {
            if (callback != null)
                callback.onVideoClicked(videoData);
        });
    }

    private void setHeroMode(String heroMode) {
        // An exact "dark" is tested first. Any other mode containing "club", such as "club"
        // itself, gets the club colours, whereas the row background needs exactly "club". Other
        // modes change nothing.
        if (heroMode.equals("dark")) {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_title_dark));
            binding.category.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_category_dark));
            binding.date.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_date_dark));
        } else if (heroMode.contains("club")) {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_title_club));
            binding.category.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_category_club));
            binding.date.setTextColor(ContextCompat.getColor(context, R.color.videos2_latest_hero_carousel_date_club));
        }
    }
}
