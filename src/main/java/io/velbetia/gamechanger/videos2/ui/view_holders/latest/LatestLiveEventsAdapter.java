/*
 * Lists live items by title in a RecyclerView with a single row type. The adapter keeps the
 * caller's list and reads its size and entries directly on each count and bind.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2AggregatedLiveNowItemBinding;
import io.velbetia.gamechanger.videos2.models.Videos2Data;

import java.util.List;

public class LatestLiveEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The list reference is stored, not copied. Later changes by the caller show up in
     * getItemCount, but this adapter sends no change notification.
     */
    private List<Videos2Data> mData;

    public LatestLiveEventsAdapter(Context context, List<Videos2Data> videosData) {
        mContext = context;
        mData = videosData;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater uses the parent's context, while the holder receives the context given to
        // the adapter.
        Context context = parent.getContext();

        return new LiveNowItemViewHolder(
                Videos2AggregatedLiveNowItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false),
                mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LiveNowItemViewHolder) holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Only the title is bound;
     * bind does not use the stored context.
     */
    public class LiveNowItemViewHolder extends RecyclerView.ViewHolder {

        Videos2AggregatedLiveNowItemBinding binding;
        Context context;

        public LiveNowItemViewHolder(@NonNull Videos2AggregatedLiveNowItemBinding binding,
                                     Context context) {
            super(binding.getRoot());

            this.binding = binding;
            this.context = context;
        }

        public void bind(Videos2Data videosData) {
            binding.name.setText(videosData.getTitle());
        }
    }
}
