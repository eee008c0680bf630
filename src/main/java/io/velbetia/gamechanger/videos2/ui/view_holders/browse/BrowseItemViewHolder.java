/*
 * Binds one video card in the standard browse layout with title, optional date, duration,
 * category, caption icon, thumbnail and lock state. Taps are forwarded to the browse adapter's
 * listener. Unlike the compact card, it has no selected state.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2BrowseItemBinding;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2BrowseAdapter;

public class BrowseItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "BrowseItemViewHolder";
    Videos2BrowseItemBinding binding;
    Context context;
    Videos2BrowseAdapter.ClickListener callback;
    public BrowseItemViewHolder(Videos2BrowseItemBinding binding, Context context, Videos2BrowseAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(final Videos2Data item) {
        // Set the title first
        binding.title.setText(item.getTitle());

        // Showing the publish date is optional
        if (context.getResources().getBoolean(R.bool.show_publish_date_small_video)) {
            binding.date.setText(item.getFormattedDate(context));
        } else {
            binding.date.setVisibility(View.GONE);
        }

        // A null duration or category hides that badge. A non-null value, even an empty one, shows
        // it.
        if (item.getDuration() != null) {
            binding.duration.setText(item.getDuration());
            binding.duration.setVisibility(View.VISIBLE);
        } else {
            binding.duration.setVisibility(View.GONE);
        }

        if (item.getCategory() != null) {
            Log.d(TAG, "bind: cat: " + item.getCategory());
            binding.category.setText(item.getCategory());
            binding.category.setVisibility(View.VISIBLE);
        } else {
            binding.category.setVisibility(View.GONE);
            Log.d(TAG, "bind: cat: NONE");
        }

        if (item.hasSubtitles()) {
            binding.closedCaptions.setVisibility(View.VISIBLE);
        } else {
            binding.closedCaptions.setVisibility(View.GONE);
        }

        // The same 800 by 450 URL is logged here and then loaded into the image view with
        // fitCenter.
        Log.d(TAG, "bind: " + item.getImageUrl(800, 450));
        // Load the image
        Glide.with(context).load(item.getImageUrl(800, 450)).fitCenter().into(binding.image);

        // The provider is given the lock view and sets it for this item.
        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(item, binding.lock);
        // handle the click
        binding.getRoot().setOnClickListener((v) -> {
            // The listener captures this item on each bind. A null callback makes taps do nothing.
            if (callback != null) {
                callback.onVideoClicked(item);
            }
        });
    }
}
