/*
 * Holds a squad row's view for the browse list and binds no data itself.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BrowseSquadViewHolder extends RecyclerView.ViewHolder {

    public BrowseSquadViewHolder(View itemView) {
        super(itemView);
    }
}
