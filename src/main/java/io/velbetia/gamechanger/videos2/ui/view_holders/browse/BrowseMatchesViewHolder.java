/*
 * Holds the view binding for a match row in the browse lists. bind receives a Fixture for that
 * row.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2BrowseMatchesRecyclerItemBinding;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public class BrowseMatchesViewHolder extends RecyclerView.ViewHolder {
    private Videos2BrowseMatchesRecyclerItemBinding binding;

    /**
     * The binding's root becomes the holder's item view, and the binding is kept for bind.
     */
    public BrowseMatchesViewHolder(Videos2BrowseMatchesRecyclerItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public void bind(Fixture match) {
        // TODO: Process showing the match information
    }
}
