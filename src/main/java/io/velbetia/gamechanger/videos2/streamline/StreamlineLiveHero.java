/*
 * A live-tab view holder that maps either hero binding onto the same set of views. On bind it
 * fills in the title, description, live tag and thumbnail, and shows a watch or listen button for
 * each streaming asset whose content in the event's relationships is active. A tap runs
 * checkEntitlements: a signed playback policy requests a token from the videos provider when the
 * user is logged in, and otherwise asks the callback to show login; any other policy plays at
 * once. The token reply arrives through VideoTokenSuccess or VideoTokenError, and play looks the
 * asset up again before calling onWatch or onListen with a STREAMLINE_LIVE item.
 */
package io.velbetia.gamechanger.videos2.streamline;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.Videos2LiveHeroLargeBinding;
import io.velbetia.gamechanger.databinding.Videos2LiveHeroSmallBinding;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.streamline.models.StreamingAssetData;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LiveAdapter;
import io.velbetia.gamechanger.videos2.ui.view_holders.live.LiveHeroViewHolder;

import org.json.JSONObject;

/**
 * Streamline's live event hero for the live tab, on the large or the small hero layout (both have
 * the same views). Watch and listen appear for the event's active video and audio streams; a
 * "signed" stream needs a token, and so a logged-in user, before the callback is told to play.
 */
public class StreamlineLiveHero extends LiveHeroViewHolder implements VideosProvider.VideoTokenCallback {
    private static final String TAG = "StreamlineLiveHero";

    private final Context context;
    private final Videos2LiveAdapter.ClickListener callback;
    private AppCompatTextView title;
    private AppCompatTextView description;
    private AppCompatTextView liveTag;
    private AppCompatImageView thumbnail;
    private RelativeLayout watchContainer;
    private RelativeLayout listenContainer;
    /**
     * The event bound most recently; token replies and getActiveContent read it, so they use
     * whatever event is bound at the moment they run.
     */
    private Videos2Data liveEvent;

    public StreamlineLiveHero(ViewBinding binding, Context context, Videos2LiveAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.context = context;
        this.callback = callback;
        // Any binding that is not the large one is cast to the small one, so passing any other
        // binding type fails with a ClassCastException.
        if (binding instanceof Videos2LiveHeroLargeBinding) {
            Videos2LiveHeroLargeBinding b = (Videos2LiveHeroLargeBinding) binding;
            title = b.title;
            description = b.description;
            liveTag = b.liveTag;
            thumbnail = b.thumbnail;
            watchContainer = b.watchContainer;
            listenContainer = b.listenContainer;
        } else {
            Videos2LiveHeroSmallBinding b = (Videos2LiveHeroSmallBinding) binding;
            title = b.title;
            description = b.description;
            liveTag = b.liveTag;
            thumbnail = b.thumbnail;
            watchContainer = b.watchContainer;
            listenContainer = b.listenContainer;
        }
    }

    @Override
    public void bind(Videos2Data liveEvent) {
        this.liveEvent = liveEvent;
        title.setText(liveEvent.getTitle());
        description.setText(liveEvent.getDescription());
        liveTag.setVisibility(liveEvent.isLiveNow(context) ? View.VISIBLE : View.GONE);
        // 800 by 450 is the size passed to getImageUrl; a custom thumbnail ignores it.
        Glide.with(context).load(liveEvent.getImageUrl(800, 450)).fitCenter().into(thumbnail);
        // Both buttons are hidden first because the holder is recycled; only the streams found
        // below show them again.
        watchContainer.setVisibility(View.GONE);
        listenContainer.setVisibility(View.GONE);
        // A null anywhere in the streaming data ends the lookup; buttons found so far stay.
        try {
            for (StreamingAssetData sad : liveEvent.getStreamlineVideoData().getAttributes().getStreamingData().getAssetData()) {
                // Assets with no active content in the relationships are skipped, so a stream that
                // is not active shows no button.
                StreamlineContent content = getActiveContent(sad.getAssetID());
                if (content == null) {
                    continue;
                }
                // If two assets share a media type, the later one sets the button's listener.
                if (sad.getMediaType().equals("video")) {
                    watchContainer.setVisibility(View.VISIBLE);
                    // The lambda captures this asset's content, so each button plays its own
                    // stream.
                    watchContainer.setOnClickListener(v -> checkEntitlements(content));
                } else if (sad.getMediaType().equals("audio")) {
                    listenContainer.setVisibility(View.VISIBLE);
                    listenContainer.setOnClickListener(v -> checkEntitlements(content));
                }
            }
        } catch (NullPointerException npe) {
            Log.w(TAG, npe);
        }
    }

    private StreamlineContent getActiveContent(String assetId) {
        try {
            for (StreamlineContent c : liveEvent.getStreamlineVideoData().getRelationships().getContent()) {
                // Matches on id and requires the status "active"; the first match wins.
                if (c.getId().equals(assetId) && c.getAttributes().getAssetData().getStatus().equals("active")) {
                    return c;
                }
            }
        } catch (NullPointerException npe) {
            Log.w(TAG, npe);
        }
        return null;
    }

    private void checkEntitlements(StreamlineContent content) {
        // Only the first playback id's policy counts.
        String policy = content.getAttributes().getAssetData().getPlaybackIds().get(0).getPolicy();
        if (policy.equals("signed")) {
            if (LoginManager.INSTANCE.getAuthMethod(context).isUserLoggedIn()) {
                // Passes this holder as the token callback, and the content id comes back as the
                // asset id in the reply.
                Videos2Manager.getInstance(context).getVideosProvider()
                        .getVideoToken(content.getId(), this, content.getAttributes().getMediaType());
            } else {
                callback.showLogin();
            }
        } else {
            // Any policy other than "signed" plays without a token, so null is passed.
            play(null, content.getId());
        }
    }

    private void play(String token, String assetId) {
        // The asset is looked up again by id so that a token reply plays the content that is
        // active in the currently bound event; if it is no longer there, nothing plays.
        StreamlineContent content = getActiveContent(assetId);
        if (content == null) {
            return;
        }
        // The media type is read from the content's own attributes, so anything that is not
        // "audio", null included, goes to the watch player.
        if ("audio".equals(content.getAttributes().getMediaType())) {
            // The listen player shows the event title rather than the stream's own.
            content.getAttributes().setTitle(liveEvent.getTitle());
            callback.onListen(new Videos2Data(content, "STREAMLINE_LIVE"), assetId, token);
        } else {
            callback.onWatch(new Videos2Data(content, "STREAMLINE_LIVE"), assetId, token);
        }
    }

    @Override
    public void VideoTokenSuccess(String token, String assetId, String mediaType) {
        play(token, assetId);
    }

    @Override
    public void VideoTokenError(String assetId, JSONObject error) {
        // The error is reported with the whole event rather than the single asset.
        callback.onError(liveEvent, error);
    }
}
