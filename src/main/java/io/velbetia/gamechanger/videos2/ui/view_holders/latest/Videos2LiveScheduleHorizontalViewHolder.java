/*
 * Shows up to three live-schedule items in a horizontal list and forwards the adapter's onClick
 * event to one of two callbacks. Each constructor sets only its own callback, so the other stays
 * null, and onClick calls whichever one was supplied.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LiveScheduleHorizontalBinding;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_LatestAdapter;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LiveAdapter;

import java.util.List;

public class Videos2LiveScheduleHorizontalViewHolder extends RecyclerView.ViewHolder implements Videos2LiveAdapter.EventsListener {

    private static final String TAG = "Videos2LiveScheduleHori";

    Videos2LiveScheduleHorizontalBinding binding;
    Context appContext;
    /**
     * Set only by the first constructor.
     */
    Videos2LatestAdapter.ClickListener callback;
    /**
     * Set only by the second constructor.
     */
    EFC_LatestAdapter.ClickListener efcCallback;

    public Videos2LiveScheduleHorizontalViewHolder(Videos2LiveScheduleHorizontalBinding binding, Context appContext, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.appContext = appContext;
        this.callback = callback;

    }

    public Videos2LiveScheduleHorizontalViewHolder(Videos2LiveScheduleHorizontalBinding binding, Context appContext, EFC_LatestAdapter.ClickListener efcCallback) {
        super(binding.getRoot());

        this.binding = binding;
        this.appContext = appContext;
        this.efcCallback = efcCallback;

    }

    public void bind(List<Videos2Data> items) {
        // A null list leaves the recycler with whatever adapter it had; an empty list sets an
        // empty adapter.
        if (items != null) {
            // List
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false);
            binding.recycler.setLayoutManager(mLinearLayoutManager);
            Videos2LiveAdapter adapter = new Videos2LiveAdapter(appContext, this);
            // Counts items added: with 5 items, the first 3 are added and the loop breaks on the
            // fourth.
            int i = 0;

            for (Videos2Data item : items) {
                if(i<3) {
                    adapter.addHorizontalItem(item);
                    i++;
                } else {
                    break;
                }
            }

            binding.recycler.setAdapter(adapter);
            binding.recycler.setOnClickListener(view -> {});
        }
    }

    @Override
    public void onClick() {
        // The null checks pick the callback that was set by the constructor used.
        if(callback != null) callback.goToLiveTab();
        if(efcCallback != null) efcCallback.CalendarEventLiveNow();
    }
}
