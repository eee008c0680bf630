/*
 * A view holder that keeps its context and item view without looking up children or binding data,
 * so the header row appears exactly as its layout was inflated.
 */
package io.velbetia.gamechanger.streamplay.viewholders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "HeaderViewHolder";

    Context mContext;
    View view;
    AppCompatButton viewAllButton;

    public HeaderViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }
}
