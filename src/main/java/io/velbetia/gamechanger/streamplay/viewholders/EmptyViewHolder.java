/*
 * A view holder that only keeps its context and item view; it finds no child views and binds no
 * data, so the layout appears exactly as inflated.
 */
package io.velbetia.gamechanger.streamplay.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "HeaderViewHolder";
    Context mContext;
    View view;

    public EmptyViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }
}
