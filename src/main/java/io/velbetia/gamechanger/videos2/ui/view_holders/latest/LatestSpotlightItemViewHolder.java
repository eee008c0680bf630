/*
 * Binds one spotlight video card. It sets the text fields, the optional duration, category and
 * caption badges, and a thumbnail, hands the lock view to the video provider, and reports a tap on
 * the video to the spotlight ClickListener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.databinding.Videos2LatestSpotlightItemBinding;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestSpotlightAdapter;

public class LatestSpotlightItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LatestSpotlightItemView";

    Videos2LatestSpotlightItemBinding binding;
    Context context;
    Videos2LatestSpotlightAdapter.ClickListener callback;

    public LatestSpotlightItemViewHolder(Videos2LatestSpotlightItemBinding binding, Context context, Videos2LatestSpotlightAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;

    }

    public void bind(Videos2Data videosData)
    {
        Log.d(TAG, "bind: ");

        binding.title.setText(videosData.getTitle());
        binding.description.setText(videosData.getDescription());
        binding.date.setText(videosData.getFormattedDate(context));

        // Duration
        if(videosData.getDuration() != null) {
            // Each optional view is set to VISIBLE or GONE in both branches, because a recycled
            // holder would otherwise keep the previous video's visibility. GONE also frees the
            // view's space.
            binding.duration.setText(videosData.getDuration());
            binding.duration.setVisibility(View.VISIBLE);
        } else {
            binding.duration.setVisibility(View.GONE);
        }

        // Category
        if(videosData.getCategory() != null) {
            binding.category.setText(videosData.getCategory());
            binding.category.setVisibility(View.VISIBLE);
        } else {
            binding.category.setVisibility(View.GONE);
        }

        // Subtitles
        if(videosData.hasSubtitles()) {
            binding.closedCaptions.setVisibility(View.VISIBLE);
        } else {
            binding.closedCaptions.setVisibility(View.GONE);
        }

        // Image
        Glide.with(context).load(videosData.getImageUrl(400, 200)).fitCenter().into(binding.image);

        // Lock
        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(videosData, binding.lock);

        // Listener
        binding.getRoot().setOnClickListener(view -> {
            // With a null callback, taps on the card do nothing.
            if(callback != null) callback.onVideoClicked(videosData);
        });

    }

}
