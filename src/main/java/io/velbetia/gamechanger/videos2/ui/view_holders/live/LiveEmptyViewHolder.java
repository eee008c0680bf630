/*
 * Holds the inflated empty-state binding so its root can act as a list row; it has no bind method
 * and no state beyond the binding.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.live;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LiveEmptyBinding;

/**
 * Static row shown when there are no live events; the adapter never binds it.
 */
public class LiveEmptyViewHolder extends RecyclerView.ViewHolder {
    Videos2LiveEmptyBinding binding;

    public LiveEmptyViewHolder(Videos2LiveEmptyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
