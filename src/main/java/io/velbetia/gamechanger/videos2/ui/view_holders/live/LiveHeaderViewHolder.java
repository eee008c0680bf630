/*
 * Holds the inflated header binding so its root can act as a list row; it has no bind method and
 * no state beyond the binding.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.live;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LiveHeaderBinding;

/**
 * Static header row of the live list; the adapter never binds it.
 */
public class LiveHeaderViewHolder extends RecyclerView.ViewHolder {
    Videos2LiveHeaderBinding binding;

    public LiveHeaderViewHolder(Videos2LiveHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
