/*
 * Binds one video card in the compact browse layout: title, optional date, duration, category,
 * caption icon, thumbnail and lock state. A card whose id matches selectedVideoId gets the
 * selected background. When the provider reports the user entitled, that card also shows a
 * now-playing marker in place of the play icon. The card colour is stored at construction so that
 * unselected cards can be put back after reuse. Taps go to the browse adapter's listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2BrowseItemSmallBinding;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2BrowseAdapter;

/**
 * Browse list item with the smaller layout; highlights the currently selected video.
 */
public class BrowseItemSmallViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "BrowseItemSmallViewHold";
    Videos2BrowseItemSmallBinding binding;
    Context context;
    Videos2BrowseAdapter.ClickListener callback;
    private final int defaultCardColor;

    public BrowseItemSmallViewHolder(Videos2BrowseItemSmallBinding binding, Context context, Videos2BrowseAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
        // This read has to happen in the constructor, because reading the colour during bind could
        // pick up the selected colour left by an earlier bind.
        this.defaultCardColor = binding.cardBackground.getCardBackgroundColor().getDefaultColor();
    }

    public void bind(final Videos2Data item, String selectedVideoId) {
        // Set the title first
        binding.title.setText(item.getTitle());

        // Showing the publish date is optional
        if (context.getResources().getBoolean(R.bool.show_publish_date_small_video)) {
            binding.date.setText(item.getFormattedDate(context));
        } else {
            binding.date.setVisibility(View.GONE);
        }

        // A null duration hides the badge. Any non-null string, even an empty one, shows it.
        if (item.getDuration() != null) {
            Log.d(TAG, "bind: " + item.getDuration());
            binding.duration.setText(item.getDuration());
            binding.duration.setVisibility(View.VISIBLE);
        } else {
            binding.duration.setVisibility(View.GONE);
        }

        if (item.getCategory() != null) {
            binding.category.setText(item.getCategory());
            binding.category.setVisibility(View.VISIBLE);
        } else {
            binding.category.setVisibility(View.GONE);
        }

        if (item.hasSubtitles()) {
            binding.closedCaptions.setVisibility(View.VISIBLE);
        } else {
            binding.closedCaptions.setVisibility(View.GONE);
        }


        // The layout's colour, read once when the holder was created.
        int defaultColor = defaultCardColor;
        // A null selectedVideoId leaves every card unselected. The item's id is compared with
        // equals, so it must not be null.
        if (selectedVideoId != null && item.getId().equals(selectedVideoId)) {
            // selected
            binding.cardBackground.setCardBackgroundColor(ContextCompat.getColor(context, R.color.videos2_browse_item_background_selected));
            // Entitlement decides the icons only on the selected card. An entitled user sees the
            // now-playing marker, and anyone else still sees the play icon.
            if (Videos2Manager.getInstance(context).getVideosProvider().checkUserEntitlement(item)) {
                binding.playIcon.setVisibility(View.GONE);
                binding.nowPlaying.setVisibility(View.VISIBLE);
            } else {
                binding.playIcon.setVisibility(View.VISIBLE);
                binding.nowPlaying.setVisibility(View.GONE);
            }
        } else {
            // Both the colour and the icons are reset here because this holder may have shown a
            // selected card before.
            binding.cardBackground.setCardBackgroundColor(defaultColor);
            binding.nowPlaying.setVisibility(View.GONE);
            binding.playIcon.setVisibility(View.VISIBLE);
        }

        // Load the image
        Glide.with(context).load(item.getImageUrl(800, 450)).fitCenter().into(binding.image);

        // The lock view is handed to the provider, which sets it for this item.
        Videos2Manager.getInstance(context).getVideosProvider().handleEntitlementTag(item, binding.lock);
        // handle the click
        binding.getRoot().setOnClickListener((v) -> {
            // The listener is set on each bind and captures this item, so a reused card reports
            // the video it now shows. A null callback makes taps do nothing.
            if (callback != null) {
                callback.onVideoClicked(item);
            }
        });
    }
}
