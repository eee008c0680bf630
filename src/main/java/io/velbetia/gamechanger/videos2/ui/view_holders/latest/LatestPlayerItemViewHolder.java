/*
 * Binds one player card in the player carousel and reports taps on it to the carousel's
 * ClickListener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestPlayerItemBinding;
import io.velbetia.gamechanger.models.PlayerNew;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestPlayerCarouselAdapter;

public class LatestPlayerItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LatestPlayerItemViewHol";

    Videos2LatestPlayerItemBinding binding;
    Context context;
    Videos2LatestPlayerCarouselAdapter.ClickListener callback;

    public LatestPlayerItemViewHolder(Videos2LatestPlayerItemBinding binding, Context context, Videos2LatestPlayerCarouselAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;

    }

    public void bind(PlayerNew player)
    {

        // A null player leaves the binding and click listener from the holder's previous bind in
        // place.
        if(player != null) {

            Log.d(TAG, "bind: " + player.getAttributes().getPlayerName());

            binding.setPlayer(player);

            binding.getRoot().setOnClickListener(view -> callback.onPlayerClicked(player));
        }
    }
}
