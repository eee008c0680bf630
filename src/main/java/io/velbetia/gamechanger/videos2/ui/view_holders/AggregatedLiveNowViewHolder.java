/*
 * Binds one row that lists the events live right now and reports taps on it. bind can first swap
 * the title for a brand logo taken from the Videos2Manager config. It then keeps only the events
 * whose isLiveNow returns true and collapses the row when none are left. Otherwise it fills a
 * nested, non-scrolling list through Videos2EventNameAdapter. The holder is built with one of four
 * listener types, and a tap on the row calls whichever of them is set.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.aggregate_latest_new.AggregatedListener;
import io.velbetia.gamechanger.databinding.Videos2AggregatedLiveNowBinding;
import io.velbetia.gamechanger.utils.ImageHandler;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestAdapter2;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_LatestAdapter;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2EventNameAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the list of events that are live now; hidden when none are live.
 */

public class AggregatedLiveNowViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "Videos2LiveNowViewHo";
    /**
     * Each shown constructor fills just one of these four listener fields and leaves the rest
     * null.
     */
    AggregatedListener aggregatedCallback;
    Videos2LatestAdapter.ClickListener videos2Callback;
    EFC_LatestAdapter.ClickListener efcLatestCallback;
    AV_LatestAdapter2.ClickListener avLatestCallback;
    Videos2AggregatedLiveNowBinding binding;
    Context context;

    public AggregatedLiveNowViewHolder(Videos2AggregatedLiveNowBinding binding, Context context, AggregatedListener aggregatedCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.aggregatedCallback = aggregatedCallback;
    }

    public AggregatedLiveNowViewHolder(Videos2AggregatedLiveNowBinding binding, Context context, Videos2LatestAdapter.ClickListener videos2Callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.videos2Callback = videos2Callback;
    }

    public AggregatedLiveNowViewHolder(Videos2AggregatedLiveNowBinding binding, Context context, EFC_LatestAdapter.ClickListener efcLatestCallback) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.efcLatestCallback = efcLatestCallback;
    }

    public AggregatedLiveNowViewHolder(Videos2AggregatedLiveNowBinding binding, Context context, AV_LatestAdapter2.ClickListener avLatestCallback) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.avLatestCallback = avLatestCallback;
    }

    public void bind(List<Videos2Data> eventsData) {
        Log.d(TAG, "bind: ");
        // the logo replaces the title when a logo key is configured
        if (context.getResources().getBoolean(R.bool.videos2_live_now_show_logo)) {
            // A null config skips both the logo and the brand name, so the title keeps the text
            // the layout gives it.
            Videos2Config config = Videos2Manager.getInstance(context).getVideosProvider().getConfig();
            if (config != null) {
                String logoKey;
                // The dark flag picks which of the two logo keys is used.
                if (context.getResources().getBoolean(R.bool.videos2_use_logo_dark)) {
                    logoKey = config.getLogoDarkKey();
                } else {
                    logoKey = config.getLogoLightKey();
                }
                // If null, revert to showing the brand name
                if (logoKey != null && !logoKey.isEmpty()) {
                    // The logo is loaded at the configured logo height in pixels. An empty key is
                    // handled like null and leaves the title showing.
                    ImageHandler.INSTANCE.loadImage(context, binding.logo, logoKey, null, context.getResources().getDimensionPixelSize(R.dimen.videos2_logo_height));
                    binding.logo.setVisibility(View.VISIBLE);
                    binding.title.setVisibility(View.GONE);
                }
                // set the title
                if (config.getBrandName() != null && !config.getBrandName().isEmpty()) {
                    // The brand name is written even when the logo has hidden the title. A null or
                    // empty name keeps the existing text.
                    binding.title.setText(config.getBrandName());
                }
            }
        }

        // Because we show the whole list of events that are currently live now
        // determine which ones are live now
        List<Videos2Data> liveNowEvents = new ArrayList<>();
        // A null list is handled as empty, so the row is collapsed.
        if (eventsData != null) {
            for (Videos2Data event : eventsData) {
                if (event.isLiveNow(context)) {
                    liveNowEvents.add(event);
                }
            }
        }

        // Make the widget visible / invisible depending on if we have events that are live now
        if (liveNowEvents.size() == 0) {
            // Besides GONE, 0 by 0 layout params give the row no width or height inside the parent
            // RecyclerView.
            binding.getRoot().setVisibility(View.GONE);
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            // Full-width, wrap-content params are set back here because a reused holder may still
            // carry the 0 by 0 params from an earlier empty bind.
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        //create an adapter
        Videos2EventNameAdapter adapter = new Videos2EventNameAdapter(context, liveNowEvents);

        //set the recycler view
        binding.events.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter and layout manager are attached on every bind, holding only the live
        // events found above.
        binding.events.setAdapter(adapter);

        // Don't allow the events list to scroll
        binding.events.suppressLayout(true);

        // Add click listener
        // handle callbacks for different uses of this viewHolder
        binding.getRoot().setOnClickListener(v -> {
            // The listeners are checked in a fixed order, so if more than one were set the
            // aggregated listener would win.
            if (aggregatedCallback != null) {
                aggregatedCallback.CalendarEventLiveNow();
            } else if (videos2Callback != null) {
                videos2Callback.onLiveCalendarEventsClicked();
            } else if (efcLatestCallback != null) {
                efcLatestCallback.CalendarEventLiveNow();
            } else if (avLatestCallback != null) {
                avLatestCallback.CalendarEventLiveNow();
            }
        });
    }
}
