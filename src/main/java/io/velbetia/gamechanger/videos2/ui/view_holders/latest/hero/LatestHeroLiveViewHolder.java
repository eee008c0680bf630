/*
 * Each bind clears the chosen event and both streams, picks an event from the calendar list, and
 * then either collapses the row or fills it. For the chosen event it walks the Streamline asset
 * data. Each video or audio asset is matched by id against the related content items that are
 * active, and a watch or listen button is shown for each match. Watching goes straight to the
 * callback. Listening first checks the playback policy and may request a token, which arrives
 * later in VideoTokenSuccess and is then passed on with the audio stream.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.Videos2LiveHeroLargeBinding;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2HeroContent;
import io.velbetia.gamechanger.videos2.streamline.models.StreamingAssetData;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;

import java.util.List;

import org.json.JSONObject;

/**
 * Live hero of the latest feed: the first calendar event that is live now (else the first one),
 * with watch and listen buttons for its active video and audio streams and "more" leading to the
 * live tab. Hidden until calendar data arrives.
 */
public class LatestHeroLiveViewHolder extends RecyclerView.ViewHolder implements VideosProvider.VideoTokenCallback {
    private static final String TAG = "LatestHeroLiveViewHolde";

    Videos2LiveHeroLargeBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;
    /**
     * These are set by bind and read later by the click lambdas and the token callback, so those
     * always act on the latest bind's choices.
     */
    Videos2Data calendarData;
    StreamlineContent videoContent;
    StreamlineContent audioContent;

    public LatestHeroLiveViewHolder(@NonNull Videos2LiveHeroLargeBinding binding, Context context, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2HeroContent hero, List<Videos2Data> data) {
        // They are reset first so a reused holder never keeps streams from an event bound earlier.
        calendarData = null;
        videoContent = null;
        audioContent = null;
        if (data != null) {
            // Example: for events [A not live, B live, C live] the choice is B; with none live it
            // falls back to A. A null or empty list leaves nothing chosen, and the row collapses.
            for (Videos2Data event : data) {
                if (event.isLiveNow(context)) {
                    calendarData = event;
                    break;
                }
            }
            if (calendarData == null && !data.isEmpty()) {
                calendarData = data.get(0);
            }
        }
        if (calendarData == null) {
            setVisibility(false);
            return;
        }
        setVisibility(true);
        binding.title.setText(calendarData.getTitle());
        binding.description.setText(calendarData.getDescription());
        // The live tag shows only for an event live now; the first-event fallback may not be live.
        binding.liveTag.setVisibility(calendarData.isLiveNow(context) ? View.VISIBLE : View.GONE);
        Glide.with(context).load(calendarData.getImageUrl(800, 450)).fitCenter().into(binding.thumbnail);
        binding.more.setOnClickListener(v -> callback.goToLiveTab());

        // Both buttons are hidden before the lookup, so each appears only when an active stream is
        // found for the current event.
        binding.watchContainer.setVisibility(View.GONE);
        binding.listenContainer.setVisibility(View.GONE);
        // Same stream lookup as the next-live-match hero: a null anywhere in the chain ends it.
        try {
            // If several assets of one media type match, the last one found wins, because the
            // field is overwritten on each match.
            for (StreamingAssetData sad : calendarData.getStreamlineVideoData().getAttributes().getStreamingData().getAssetData()) {
                if (sad.getMediaType().equals("video")) {
                    StreamlineContent content = getStreamlineContentByAssetId(sad.getAssetID());
                    if (content != null) {
                        videoContent = content;
                        binding.watchContainer.setVisibility(View.VISIBLE);
                        binding.watchContainer.setOnClickListener(v -> {
                            // The video is wrapped at tap time from the field, with type
                            // STREAMLINE_LIVE. Its own id is sent as the asset id, with no token.
                            Videos2Data video = new Videos2Data(videoContent, "STREAMLINE_LIVE");
                            callback.onWatchLive(video, video.getId(), null);
                        });
                    }
                }
                if (sad.getMediaType().equals("audio")) {
                    StreamlineContent content = getStreamlineContentByAssetId(sad.getAssetID());
                    if (content != null) {
                        audioContent = content;
                        binding.listenContainer.setVisibility(View.VISIBLE);
                        binding.listenContainer.setOnClickListener(v -> checkEntitlements(audioContent));
                    }
                }
            }
        } catch (NullPointerException npe) {
            Log.w(TAG, npe);
        }
    }

    private StreamlineContent getStreamlineContentByAssetId(String assetId) {
        try {
            // Only content whose id equals the asset id and whose status is "active" matches, and
            // the first match is returned. A missing link in the chain is logged and treated as no
            // match.
            for (StreamlineContent c : calendarData.getStreamlineVideoData().getRelationships().getContent()) {
                if (c.getId().equals(assetId) && c.getAttributes().getAssetData().getStatus().equals("active")) {
                    return c;
                }
            }
        } catch (NullPointerException npe) {
            Log.w(TAG, npe);
        }
        return null;
    }

    /**
     * "signed" playback needs a token, which needs a logged-in user; other policies play at once.
     */
    private void checkEntitlements(StreamlineContent content) {
        // Only the first playback id's policy is consulted.
        String policy = content.getAttributes().getAssetData().getPlaybackIds().get(0).getPolicy();
        if (policy.equals("signed")) {
            if (LoginManager.INSTANCE.getAuthMethod(context).isUserLoggedIn()) {
                // The token request is asynchronous; its result comes back to VideoTokenSuccess or
                // VideoTokenError on this holder.
                Videos2Manager.getInstance(context).getVideosProvider()
                        .getVideoToken(content.getId(), this, content.getAttributes().getMediaType());
            } else {
                callback.showLogin();
            }
        } else {
            // Unsigned streams are sent without a token.
            sendAudio(null, content.getId());
        }
    }

    private void sendAudio(String token, String assetId) {
        // The id check drops a result for any stream other than the current audio stream, for
        // example after the holder was rebound to another event.
        if (audioContent != null && assetId.equals(audioContent.getId())) {
            // The listen player shows the calendar title rather than the stream's own.
            audioContent.getAttributes().setTitle(calendarData.getTitle());
            callback.onListenLive(new Videos2Data(audioContent, "STREAMLINE_LIVE"), assetId, token);
        }
    }

    @Override
    public void VideoTokenSuccess(String token, String assetId, String mediaType) {
        // The token and asset id are passed on as received; the same id check as a direct listen
        // applies.
        sendAudio(token, assetId);
    }

    @Override
    public void VideoTokenError(String assetId, JSONObject error) {
        // Token errors are handed to the feed's listener with the error JSON as received.
        callback.onLiveError(error);
    }

    /**
     * GONE alone still leaves the item's space in the list, so the size is zeroed as well, as in
     * the carousel row.
     */
    private void setVisibility(boolean visible) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        params.width = visible ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // setLayoutParams is called again so the changed size triggers a layout pass.
        itemView.setLayoutParams(params);
    }
}
