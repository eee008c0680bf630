/*
 * Fills the live schedule block. Up to three events appear in a vertical Videos2LiveAdapter list,
 * with a placeholder row when there are none. The whole container is hidden when the events list
 * is null. The all button goes to the live tab, and the adapter's events listener opens the live
 * calendar, both through the screen's click listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestLiveScheduleBinding;
import io.velbetia.gamechanger.models.news.WidgetContent;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LiveAdapter;

import java.util.List;

public class LatestLiveScheduleViewHolder extends RecyclerView.ViewHolder implements Videos2LiveAdapter.EventsListener {

    private static final String TAG = "LatestLiveScheduleViewH";
    Videos2LatestLiveScheduleBinding binding;
    FragmentActivity mActivity;
    Videos2LatestAdapter.ClickListener callback;

    public LatestLiveScheduleViewHolder(@NonNull Videos2LatestLiveScheduleBinding binding,
                                        FragmentActivity activity,
                                        Videos2LatestAdapter.ClickListener callback) {

        super(binding.getRoot());

        this.binding = binding;
        mActivity = activity;
        this.callback = callback;
    }


    public void bind(WidgetContent widgetContent, List<Videos2Data> events) {

        // Null and empty are handled differently: null hides the block, while an empty list shows
        // it with the placeholder row.
        if (events != null) {
            binding.container.setVisibility(View.VISIBLE);

            // The layout manager uses the application context, while the adapter receives the
            // activity.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity.getApplicationContext());
            binding.recycler.setLayoutManager(linearLayoutManager);

            Videos2LiveAdapter adapter = new Videos2LiveAdapter(mActivity, this);

            // Stops after the third event. For example, five events show only the first three, in
            // list order.
            int count = 0;
            for (Videos2Data videosData : events) {
                if (count < 3) {
                    adapter.addItem(videosData);
                    count++;
                } else {
                    break;
                }
            }

            // addEmpty runs only when nothing was added, which happens only when events was empty.
            if (adapter.getItemCount() == 0)
                adapter.addEmpty();

            binding.recycler.setAdapter(adapter);
            binding.allButton.setOnClickListener(view -> callback.goToLiveTab());
        } else {
            binding.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick() {
        // Called by the live adapter. The callback must be non-null here and for the all button.
        callback.onLiveCalendarEventsClicked();
    }
}
