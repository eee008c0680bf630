/*
 * Binds one upcoming live event into a full-width row. It also supplies getStartAt, the shared
 * reader of an event's start time that the horizontal card uses too. The date and time labels are
 * both formatted from that one timestamp, and the description toggle works only on this row's own
 * views.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.live;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.databinding.Videos2LiveItemBinding;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.streamline.models.Attributes;

/**
 * An upcoming live event in the live list: its title, category, start date and time, the streams
 * it offers and a thumbnail. The row is not clickable; "more" opens and closes the description.
 */
public class LiveItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "LiveItemViewHolder";
    Videos2LiveItemBinding binding;
    Context context;

    public LiveItemViewHolder(Videos2LiveItemBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public void bind(Videos2Data liveEvent) {
        binding.title.setText(liveEvent.getTitle());
        binding.competition.setText(liveEvent.getCategory());

        String startAt = getStartAt(liveEvent);
        binding.date.setText(DateUtil.formatVideoDate(context, startAt, "EEE d MMM"));
        binding.time.setText(DateUtil.formatVideoDate(context, startAt, "HH:mm"));

        // The description starts closed on every bind, so a recycled row does not keep it open.
        String description = liveEvent.getDescription();
        binding.description.setText(description);
        binding.description.setVisibility(View.GONE);
        // A null or empty description hides the more button, so there is nothing to expand.
        if (description != null && !description.isEmpty()) {
            binding.more.setVisibility(View.VISIBLE);
            // The toggle reads the current visibility on each tap, so taps alternate between open
            // and closed, starting from the closed state set above.
            binding.more.setOnClickListener(v -> binding.description.setVisibility(
                    binding.description.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        } else {
            binding.more.setVisibility(View.GONE);
        }

        // Requests an 800 by 450 image, a 16:9 frame, which fitCenter scales into the thumbnail
        // without cropping.
        Glide.with(context).load(liveEvent.getImageUrl(800, 450)).fitCenter().into(binding.thumbnail);
    }

    /**
     * The event's publication start, or null when the event has none.
     */
    static String getStartAt(Videos2Data liveEvent) {
        // Each link of the chain is checked, so an event without Streamline data, attributes or
        // publication data yields null instead of throwing.
        if (liveEvent.getStreamlineVideoData() != null) {
            Attributes attributes = liveEvent.getStreamlineVideoData().getAttributes();
            if (attributes != null && attributes.getPublicationData() != null) {
                return attributes.getPublicationData().getStartAt();
            }
        }
        return null;
    }
}
