/*
 * Builds a tappable list row that shows a TV logo and calls the adapter callback's onLiveStream
 * when pressed. All setup happens in the constructor and there is no bind step, so every row of
 * this type looks and behaves the same.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestAdapter;

public class StreamingLinkViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "StreamingLinkViewHolder";

    Context mContext;
    View view;
    private AppCompatImageView streamLogo;
    private AppCompatTextView streamText;
    AV_LatestAdapter.ClickListener mCallback;

    public StreamingLinkViewHolder(final Context context, View itemView, AV_LatestAdapter.ClickListener callback) {
        super(itemView);
        mContext = context;
        mCallback = callback;
        view = itemView;

        streamLogo = itemView.findViewById(R.id.latest_stream_tv_logo);
        streamText = itemView.findViewById(R.id.latest_stream_text);

        // The logo is found by name at runtime; a 0 id means the app has no such drawable, and the
        // layout's own image stays.
        int streamLogoResID = mContext.getResources().getIdentifier("tv_logo", "drawable", mContext.getPackageName());
        if (streamLogoResID > 0) {
            streamLogo.setImageResource(streamLogoResID);
        }

        // Set once here because the action does not depend on the row's position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onLiveStream();
            }
        });
    }

}
