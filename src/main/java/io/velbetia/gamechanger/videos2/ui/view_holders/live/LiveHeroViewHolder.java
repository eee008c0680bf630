/*
 * Gives the live adapter one type to call bind on, whatever layout the concrete subclass inflates;
 * subclasses pass their root view up and fill it from a single event.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.videos2.models.Videos2Data;

/**
 * Base of the large and small live heroes. The videos provider builds the concrete holder (for
 * Streamline, StreamlineLiveHero), so the live adapter only needs bind.
 */
public abstract class LiveHeroViewHolder extends RecyclerView.ViewHolder {

    public LiveHeroViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Videos2Data liveEvent);
}
