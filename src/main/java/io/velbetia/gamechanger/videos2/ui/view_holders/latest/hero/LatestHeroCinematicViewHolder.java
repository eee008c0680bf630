/*
 * Works like the carousel hero, and additionally loads a background image built from the image
 * handler URL plus the hero's key. The row is filled through the adapter's addHeroCinematic rather
 * than addVideo. The background colour follows the same "dark" and "club" modes. Clicks on cards
 * return here and are forwarded with the full selected list.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroCinematicBinding;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2HeroContent;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCarouselAdapter;

import java.util.List;

/**
 * Full-width hero: background image and title over a row of large video cards.
 */
public class LatestHeroCinematicViewHolder extends RecyclerView.ViewHolder implements Videos2LatestCarouselAdapter.ClickListener {
    private static final String TAG = "LatestHeroCinematicView";

    Videos2LatestHeroCinematicBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;
    private List<Videos2Data> relatedVids;

    public LatestHeroCinematicViewHolder(@NonNull Videos2LatestHeroCinematicBinding binding, Context context, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2HeroContent hero) {
        if ("dark".equals(hero.getHeroMode())) {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.videos2_hero_background_dark));
        } else if ("club".equals(hero.getHeroMode())) {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.videos2_hero_background_club));
        }
        if (hero.getBackgroundImageKey() != null) {
            // The key is appended to the image handler base URL. centerCrop fills the background
            // and trims the overflow, unlike the fitCenter the generic hero uses. With no key, the
            // view keeps its current image.
            Glide.with(context).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + hero.getBackgroundImageKey()).centerCrop().into(binding.background);
        }
        if (hero.getTitle() != null) {
            binding.title.setText(hero.getTitle());
        }

        // This list is kept for onVideoClicked, which sends it as the related videos.
        relatedVids = hero.getSelectedVideos();
        binding.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        Videos2LatestCarouselAdapter adapter = new Videos2LatestCarouselAdapter(context, this, hero.getHeroMode());
        for (Videos2Data video : relatedVids) {
            // Each video is added as a cinematic entry, so the adapter uses that kind of card for
            // every item in this row.
            adapter.addHeroCinematic(video);
        }
        binding.recycler.setAdapter(adapter);
        // A rebind would otherwise find the previous snap helper's fling listener and throw.
        SnapHelper snapHelper = new LinearSnapHelper();
        binding.recycler.setOnFlingListener(null);
        // Attaching after clearing the fling listener lets a reused holder take a new snap helper
        // on every bind.
        snapHelper.attachToRecyclerView(binding.recycler);
    }

    @Override
    public void onVideoClicked(Videos2Data videoData) {
        // A null callback drops the click.
        if (callback != null)
            callback.onVideoClicked(videoData, relatedVids);
    }
}
