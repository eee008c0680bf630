/*
 * Binds a hero row: a background colour by mode, an optional title, and a horizontal snapping list
 * built from the hero's selected videos. The adapter is given the hero mode so each card is
 * coloured to match. Card clicks come back to this holder, which forwards them with the whole
 * selected list to the latest feed's listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroCarouselBinding;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2HeroContent;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCarouselAdapter;

import java.util.List;

/**
 * Hero with a title over a horizontal row of video cards, coloured by the hero mode.
 */
public class LatestHeroCarouselViewHolder extends RecyclerView.ViewHolder implements Videos2LatestCarouselAdapter.ClickListener {
    private static final String TAG = "LatestHeroCarouselViewH";

    Videos2LatestHeroCarouselBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;
    private List<Videos2Data> relatedVids;

    public LatestHeroCarouselViewHolder(@NonNull Videos2LatestHeroCarouselBinding binding, Context context, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2HeroContent hero) {
        // Only the exact values "dark" and "club" change the background; any other mode, or null,
        // leaves it as it is.
        if ("dark".equals(hero.getHeroMode())) {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.videos2_hero_background_dark));
        } else if ("club".equals(hero.getHeroMode())) {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.videos2_hero_background_club));
        }
        // A null title leaves the title view's current text in place.
        if (hero.getTitle() != null) {
            binding.title.setText(hero.getTitle());
        }

        // This list is kept for onVideoClicked, which sends it as the related videos for any card
        // tapped.
        relatedVids = hero.getSelectedVideos();
        binding.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is made per bind and filled before it is attached, so the row appears
        // complete.
        Videos2LatestCarouselAdapter adapter = new Videos2LatestCarouselAdapter(context, this, hero.getHeroMode());
        for (Videos2Data video : relatedVids) {
            adapter.addVideo(video);
        }
        binding.recycler.setAdapter(adapter);
        // A rebind would otherwise find the previous snap helper's fling listener and throw.
        SnapHelper snapHelper = new LinearSnapHelper();
        binding.recycler.setOnFlingListener(null);
        // LinearSnapHelper settles each scroll with the nearest card centred in the row.
        snapHelper.attachToRecyclerView(binding.recycler);
    }

    @Override
    public void onVideoClicked(Videos2Data videoData) {
        // A null callback drops the click; otherwise the whole selected list goes along with the
        // tapped video.
        if (callback != null)
            callback.onVideoClicked(videoData, relatedVids);
    }
}
