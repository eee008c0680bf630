/*
 * Binds one live event into a compact schedule card showing the title, start date and time,
 * available streams, a live tag and a thumbnail. The start time comes from
 * LiveItemViewHolder.getStartAt, so both live rows read the same Streamline publication start.
 * Clicks go to the optional EventsListener without the event.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.live;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.databinding.Videos2LiveItemHorizontalBinding;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LiveAdapter;

/**
 * A live event card in the horizontal schedule on the Latest tab. A tap goes to the listener
 * (which opens the live tab), not to the event itself.
 */
public class LiveItemHorizontalViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "LiveItemHorizontalVH";
    Videos2LiveItemHorizontalBinding binding;
    Context context;
    /**
     * Null when the adapter was built with its ClickListener constructor.
     */
    Videos2LiveAdapter.EventsListener callback;

    public LiveItemHorizontalViewHolder(Videos2LiveItemHorizontalBinding binding, Context context, Videos2LiveAdapter.EventsListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2Data liveEvent) {
        binding.title.setText(liveEvent.getTitle());

        String startAt = LiveItemViewHolder.getStartAt(liveEvent);
        binding.date.setText(DateUtil.formatVideoDate(context, startAt, "EEE d MMM"));
        binding.time.setText(DateUtil.formatVideoDate(context, startAt, "HH:mm"));

        // For example "Video, Audio"; empty when the event lists no streams.
        binding.availability.setText(liveEvent.listAvailableStreams());
        // Shown only while the event counts as live at bind time; the tag does not change until
        // the row is bound again.
        binding.liveTag.setVisibility(liveEvent.isLiveNow(context) ? View.VISIBLE : View.GONE);

        Glide.with(context).load(liveEvent.getImageUrl(800, 450)).fitCenter().into(binding.thumbnail);

        // Set on every bind, replacing the listener of the row's previous event; with a null
        // callback a tap does nothing.
        binding.getRoot().setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
        });
    }
}
