/*
 * Shows the title of each Videos2Data in a list the caller owns. The constructor keeps the
 * caller's list itself, so changes to it reach the screen only after the caller notifies the
 * adapter. Each row uses the inner AggregatedLiveNowItemViewHolder, which writes the title into
 * the binding's name view.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2AggregatedLiveNowItemBinding;
import io.velbetia.gamechanger.videos2.models.Videos2Data;

import java.util.List;

public class Videos2EventNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Videos2Data> mData;
    private Context mContext;

    public Videos2EventNameAdapter(Context context, List<Videos2Data> data) {
        this.mContext = context;
        // The list reference is stored, not copied; a null list would fail in getItemCount.
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater;

        Context context = parent.getContext();
        inflater = LayoutInflater.from(context);

        // Gets the constructor's context rather than the parent's.
        viewHolder = new AggregatedLiveNowItemViewHolder(
                Videos2AggregatedLiveNowItemBinding.inflate(inflater, parent, false),
                mContext);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AggregatedLiveNowItemViewHolder) holder).bind(
                mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-static inner class, so each holder also keeps a reference to its adapter.
     */
    public class AggregatedLiveNowItemViewHolder extends RecyclerView.ViewHolder {
        Videos2AggregatedLiveNowItemBinding binding;
        Context context;

        public AggregatedLiveNowItemViewHolder(Videos2AggregatedLiveNowItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bind(Videos2Data data) {
            binding.name.setText(data.getTitle());
        }
    }
}
