/*
 * Plays a Vimeo video whose id comes from the widget data's "videoID" field, initializing the
 * row's VimeoPlayerView with that id on each bind.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.NewsContent;

import org.json.JSONException;

public class VimeoViewHolder extends RecyclerView.ViewHolder {
    View view;
    Context mContext;
    VimeoPlayerView vimeoPlayerView;

    private static final String TAG = "VimeoViewHolder";

    public VimeoViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.view = itemView;
        this.mContext = mContext;
        vimeoPlayerView = itemView.findViewById(R.id.vimeoPlayer);
    }

    public void bind(NewsContent item) {
        try {
            String videoID = item.getRowData().getWidgetDataObject().getString("videoID");
            if (videoID != null) {
                // The id must be a decimal integer within int range. Otherwise
                // NumberFormatException is thrown, and it is caught below.
                int vimeoVideoId = Integer.valueOf(videoID);
                // Runs on every bind with the parsed id; a missing "videoID" key throws
                // JSONException before this point, so the player is left uninitialized.
                vimeoPlayerView.initialize(vimeoVideoId);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
