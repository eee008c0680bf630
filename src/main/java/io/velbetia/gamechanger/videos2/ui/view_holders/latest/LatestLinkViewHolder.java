/*
 * Shows a link row with its title and, on tap, hands the bound link to the screen's click
 * listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestLinkBinding;
import io.velbetia.gamechanger.videos2.models.Videos2Link;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;

public class LatestLinkViewHolder extends RecyclerView.ViewHolder {

    Videos2LatestLinkBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;

    public LatestLinkViewHolder(@NonNull Videos2LatestLinkBinding binding,
                                Context context,
                                Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2Link link) {
        binding.title.setText(link.getTitle());
        // Replaced on every bind so it captures the current link. Taps do nothing when no callback
        // was given.
        binding.getRoot().setOnClickListener(v -> {
            if (callback != null)
                callback.onLinkClicked(link);
        });
    }
}
