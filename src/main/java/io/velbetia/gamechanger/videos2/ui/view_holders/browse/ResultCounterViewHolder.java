/*
 * Wraps the result counter row's binding and writes a singular or plural label from the count it
 * is given.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2BrowseResultCounterRecyclerItemBinding;

/**
 * The row above the browse results that shows how many videos the search found.
 */
public class ResultCounterViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "ResultCounterViewHolder";
    Videos2BrowseResultCounterRecyclerItemBinding binding;

    public ResultCounterViewHolder(Videos2BrowseResultCounterRecyclerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * A null count leaves the previous text in place.
     */
    public void bind(Integer count) {
        if (count != null) {
            // Example: 1 gives "1 Result", while 0 and 12 give "0 Results" and "12 Results".
            binding.searchResults.setText(count + (count == 1 ? " Result" : " Results"));
        }
    }
}
