/*
 * Shows a club TV video tile in an article. bind sets the optional title and loads a thumbnail for
 * the widget's "videoID". Without an id it loads an image from the video provider's config
 * instead. It then makes the tile report taps to the article's callback with that id. The
 * constructor looks up the views once.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Config;

import org.json.JSONException;

/**
 * Club TV Widget holder
 */

public class ClubTvViewHolder extends RecyclerView.ViewHolder {

    AppCompatImageView image;
    AppCompatImageView icon;
    AppCompatTextView title;
    Context mContext;
    View view;
    NewsContentAdapter.ClickListener mCallback;
    private static final String TAG = "ClubTvViewHolder";

    public ClubTvViewHolder(Context context, View itemView, NewsContentAdapter.ClickListener callback) {
        super(itemView);
        view = itemView;
        mContext = context;
        mCallback = callback;
        image = view.findViewById(R.id.video_item_image);
        icon = view.findViewById(R.id.video_item_icon);
        title = view.findViewById(R.id.video_item_title);
    }

    public void bind(NewsContent content){
        try {

            // A missing "title" or "videoID" key throws JSONException, which is caught below, and
            // the rest of bind is skipped; a JSON null arrives as the text "null".
            String titleText = content.getRowData().getWidgetDataObject().getString("title");

            if (titleText != null && !titleText.equals("null")){
                title.setText(titleText);
                title.setVisibility(View.VISIBLE);
            }else {
                title.setVisibility(View.GONE);
            }

            String videoId = content.getRowData().getWidgetDataObject().getString("videoID");
            String partnerId = mContext.getString(R.string.stream_amg_partner_id);

            // The thumbnail needs both a real video id and a non-empty partner id string resource;
            // the URL embeds the partner id twice and the video id once, with fixed size segments.
            if (videoId != null && !videoId.equals("null") && !partnerId.isEmpty()){

                String imageUrl = "https://open.http.mp.brivolix.com/p/"+ partnerId +"/sp/"+ partnerId +"00/thumbnail/entry_id/" + videoId +"/version/100002/acv/202/width/592/height/351";
                Glide.with(mContext)
                        .load(imageUrl)
                        .centerCrop()
                        .into(image);
            } else {

                // The config's fallback image key is tried first, then its dark logo key; with
                // neither of them, or with no config, no image is loaded.
                Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();

                if (config != null) {
                    if (config.getFallbackImageKey() != null && !config.getFallbackImageKey().isEmpty()) {
                        Glide.with(mContext)
                                .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + config.getFallbackImageKey())
                                .centerInside()
                                .into(image);
                    } else if (config.getLogoDarkKey() != null && !config.getLogoDarkKey().isEmpty()) {
                        Glide.with(mContext)
                                .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + config.getLogoDarkKey())
                                .centerInside()
                                .into(image);

                        // The logo is inset by the standard padding on every side, unlike the
                        // fallback image.
                        int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.standard_padding);

                        image.setPadding(padding,padding,padding,padding);

                    }
                }
            }

            // The click listener is set only when a video id exists, and it hands that id to the
            // callback's onVideoClicked.
            if (videoId != null && !videoId.equals("null")){
                itemView.setOnClickListener(view ->
                        mCallback.onVideoClicked(videoId)
                );
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
