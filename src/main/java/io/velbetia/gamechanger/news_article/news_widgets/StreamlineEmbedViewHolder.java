/*
 * Embeds a video player for a video id from the widget data inside a news-content row. bind asks
 * the videos provider for the video, and the provider answers through one of the two callbacks: on
 * success the provider's player fragment is configured as an embedded, non-live player and placed
 * into the activity's frame container; on failure a short toast is shown.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.NewsContentWidgetStreamlineEmbedBinding;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2PlayerFragment;

import org.json.JSONException;

public class StreamlineEmbedViewHolder extends RecyclerView.ViewHolder implements VideosProvider.GetVideoSingleCallback {
    NewsContentWidgetStreamlineEmbedBinding binding;
    FragmentActivity mActivity;
    NewsContentAdapter.ClickListener mCallback;
    Context mContext;

    private static final String TAG = "StreamlineEmbedViewHold";

    public StreamlineEmbedViewHolder(NewsContentWidgetStreamlineEmbedBinding binding, FragmentActivity mActivity, Context mContext, NewsContentAdapter.ClickListener mCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mCallback = mCallback;
    }

    public void bind(NewsContent item) {
        try {
            String id = item.getRowData().getWidgetDataObject().getString("id");
            // No request is made when the videos provider is absent, leaving the row without a
            // player; a missing "id" key throws and is only printed.
            if (id != null && Videos2Manager.getInstance(mActivity).getVideosProvider() != null) {
                Videos2Manager.getInstance(mActivity).getVideosProvider().getVideoSingle(id, this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVideoSingleSuccess(Videos2Data videosData) {
        Videos2PlayerFragment fragment = Videos2Manager.getInstance(mActivity).getVideosProvider().getPlayerFragment();
        Bundle params = new Bundle();
        // The player fragment reads its arguments from this bundle: the video data, no token, not
        // live and in embed mode.
        params.putSerializable("VIDEO_DATA", videosData);

        params.putSerializable("TOKEN", null);
        params.putSerializable("LIVE_PLAYER", false);
        params.putSerializable("EMBED_PLAYER", true);
        fragment.setArguments(params);

        // mActivity must be an AppCompatActivity, or this cast throws ClassCastException.
        FragmentTransaction ft = ((AppCompatActivity) mActivity).getSupportFragmentManager().beginTransaction();
        try {

            // replace swaps out whatever fragment already sits in R.id.frame; failures from the
            // transaction, such as committing after the activity's state was saved, are logged
            // instead of crashing.
            ft.replace(R.id.frame, fragment).commit();
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    @Override
    public void getVideoSingleError() {
        Toast.makeText(mContext, "Video not found", Toast.LENGTH_SHORT).show();
    }
}
