/*
 * Shows a section title at the top of a browse list.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2BrowseHeaderBinding;

public class BrowseHeaderViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "BrowseHeaderViewHolder";
    Videos2BrowseHeaderBinding binding;
    public BrowseHeaderViewHolder(Videos2BrowseHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(String header) {
        // A null header leaves whatever text the title view already holds, which on a reused
        // holder is the previous header.
        if (header != null) {
            binding.title.setText(header);
        }
    }
}
