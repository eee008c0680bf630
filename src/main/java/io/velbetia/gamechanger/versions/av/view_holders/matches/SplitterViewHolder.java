/*
 * Holds a list row that shows no fixture data; it keeps only its Context and has no bind step.
 */
package io.velbetia.gamechanger.versions.av.view_holders.matches;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SplitterViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;

    public SplitterViewHolder(Context context, View itemView) {
        super(itemView);

        this.mContext = context;
    }
}
