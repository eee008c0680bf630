/*
 * Holds the player header binding. On bind it sets the Player variable and flushes the binding at
 * once, so the header is filled before RecyclerView measures and draws the row.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2BrowsePlayerHeaderBinding;
import io.velbetia.gamechanger.models.Player;

/**
 * Header of a player's videos; the data binding shows the player's surname and image.
 */
public class PlayerHeaderViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "PlayerHeaderViewHolder";
    Videos2BrowsePlayerHeaderBinding binding;

    public PlayerHeaderViewHolder(Videos2BrowsePlayerHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Player player) {
        binding.setPlayer(player);
        binding.executePendingBindings();
    }
}
