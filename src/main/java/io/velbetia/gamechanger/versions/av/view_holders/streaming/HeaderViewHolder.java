/*
 * Holder for a streaming list header row that only stores the context and item view passed to its
 * constructor, and nothing is bound after creation.
 */
package io.velbetia.gamechanger.versions.av.view_holders.streaming;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "HeaderViewHolder";
    Context mContext;
    View view;

    AppCompatButton viewAllButton;

    public HeaderViewHolder(@NonNull Context context, @NonNull View v) {
        super(v);
        mContext = context;
        view = v;
    }
}
