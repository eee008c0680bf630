/*
 * Shows one video type name and, on tap, asks the adapter's callback to display the videos of that
 * type.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2BrowseVideoTypeRecyclerItemBinding;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2BrowserVideoTypesAdapter;

public class VideoTypeViewHolder extends RecyclerView.ViewHolder {
    private Videos2BrowseVideoTypeRecyclerItemBinding binding;
    private Videos2BrowserVideoTypesAdapter.VideoTypesCallback callback;

    public VideoTypeViewHolder(Videos2BrowseVideoTypeRecyclerItemBinding binding, Videos2BrowserVideoTypesAdapter.VideoTypesCallback callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.callback = callback;
    }

    public void bind(String videoType) {
        binding.typeName.setText(videoType);
        // The listener is replaced on each bind and captures the current type string, so a reused
        // row reports the type it now shows.
        binding.getRoot().setOnClickListener(v -> {
            callback.displayVideos(videoType);
        });
    }
}
