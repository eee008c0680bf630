/*
 * Holder for a streaming list row with nothing to bind; it only stores the context and item view
 * it was created with.
 */
package io.velbetia.gamechanger.versions.av.view_holders.streaming;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "HeaderViewHolder";
    Context mContext;
    View view;

    public EmptyViewHolder(@NonNull Context context, @NonNull View v) {
        super(v);
        mContext = context;
        view = v;
    }
}
