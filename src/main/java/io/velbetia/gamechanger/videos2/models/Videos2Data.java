/*
 * A serializable video item that reads every display and playback field on demand from the
 * Streamline content it wraps. Each getter walks the attributes, asset data, tag data or
 * publication data and returns null whenever a link in that chain is missing. The provider tag and
 * the resume position are carried alongside the content. Dates, duration and liveness go through
 * DateUtil, thumbnails prefer a custom image key over the first playback id, and the playback id
 * and policy both come from the first entry of the playback id list.
 */
package io.velbetia.gamechanger.videos2.models;

import android.content.Context;

import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.videos2.streamline.models.Attributes;
import io.velbetia.gamechanger.videos2.streamline.models.PlaybackId;
import io.velbetia.gamechanger.videos2.streamline.models.StreamingAssetData;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The provider-neutral video item. Wraps the Streamline content it was built from, with the
 * provider name ("STREAMLINE" or "STREAMLINE_LIVE") and the position to resume playback at.
 */
public class Videos2Data implements Serializable {
    private final StreamlineContent streamlineVideoData;
    private final String provider;
    /**
     * A boxed Long so that null can mean no resume position; it is the only field that changes
     * after construction.
     */
    private Long startPosition;

    public Videos2Data(StreamlineContent streamlineVideoData, String provider) {
        this.streamlineVideoData = streamlineVideoData;
        this.provider = provider;
    }

    public StreamlineContent getStreamlineVideoData() {
        return streamlineVideoData;
    }


    public Long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(Long startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * The shared null guard that most getters go through, so a missing content object yields null
     * rather than an exception.
     */
    private Attributes attributes() {
        return streamlineVideoData != null ? streamlineVideoData.getAttributes() : null;
    }

    /**
     * Only the first playback id is used. A null attributes, asset data or list, or an empty list,
     * gives null, which getPlaybackId and getPolicy pass on.
     */
    private PlaybackId playback() {
        Attributes a = attributes();
        if (a == null || a.getAssetData() == null || a.getAssetData().getPlaybackIds() == null
                || a.getAssetData().getPlaybackIds().isEmpty()) {
            return null;
        }
        return a.getAssetData().getPlaybackIds().get(0);
    }

    /**
     * Returns the raw publication start string; formatting and comparison happen in DateUtil.
     */
    private String startAt() {
        Attributes a = attributes();
        return a != null && a.getPublicationData() != null ? a.getPublicationData().getStartAt() : null;
    }

    public String getId() {
        return streamlineVideoData != null ? streamlineVideoData.getId() : null;
    }

    public String getTitle() {
        return attributes() != null ? attributes().getTitle() : null;
    }

    public String getDescription() {
        return attributes() != null ? attributes().getDescription() : null;
    }

    public String getMediaType() {
        return attributes() != null ? attributes().getMediaType() : null;
    }

    public List<String> getEntitlements() {
        return attributes() != null ? attributes().getEntitlements() : null;
    }

    /**
     * @return The first category, or null.
     */
    public String getCategory() {
        // For the categories ["news", "match"] this returns "news".
        List<String> categories = categoryList();
        return categories != null && !categories.isEmpty() ? categories.get(0) : null;
    }

    /**
     * @return All categories joined with commas, or null.
     */
    public String getCategories() {
        List<String> categories = categoryList();
        // The same list joined without spaces gives "news,match"; an empty list gives null, not an
        // empty string.
        return categories != null && !categories.isEmpty() ? String.join(",", categories) : null;
    }

    private List<String> categoryList() {
        Attributes a = attributes();
        return a != null && a.getTagData() != null ? a.getTagData().getCategories() : null;
    }

    /**
     * @return The duration as "m:ss" / "h:mm:ss", or null when unknown.
     */
    public String getDuration() {
        Attributes a = attributes();
        if (a == null || a.getAssetData() == null || a.getAssetData().getDuration() == null) {
            return null;
        }
        // intValue drops any fractional part before DateUtil formats the value.
        return DateUtil.formatDuration(a.getAssetData().getDuration().intValue());
    }

    public String getFormattedDate(Context context) {
        return startAt() != null ? DateUtil.formatVideoDate(context, startAt(), null) : null;
    }

    public String getTimeSince() {
        return startAt() != null ? DateUtil.timeSince(startAt()) : null;
    }

    /**
     * The custom thumbnail through the image handler, else the Mux thumbnail of the playback id.
     */
    public String getImageUrl(int width, int height) {
        Attributes a = attributes();
        // A custom thumbnail takes priority and ignores the requested size, because the handler
        // URL carries only the key.
        if (a != null && a.getCustomThumbnail() != null && a.getCustomThumbnail().getKey() != null) {
            return GcApiUrlsJvm.IMAGE_HANDLER_URL + a.getCustomThumbnail().getKey();
        }
        // Otherwise the size goes into the Mux thumbnail query, for example width 800 and height
        // 450 for the live hero. With no playback id there is no image at all.
        String playbackId = getPlaybackId();
        return playbackId != null
                ? "https://image.mux.com/" + playbackId + "/thumbnail.jpg?width=" + width + "&height=" + height
                : null;
    }

    public boolean hasSubtitles() {
        Attributes a = attributes();
        if (a != null && a.getAssetData() != null && a.getAssetData().getTracks() != null) {
            for (Attributes.Track track : a.getAssetData().getTracks()) {
                // One track of type "text" is enough; other track types are skipped. The literal
                // comes first, so a null type counts as no match.
                if ("text".equals(track.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getPlaybackId() {
        return playback() != null ? playback().getId() : null;
    }

    public String getPolicy() {
        return playback() != null ? playback().getPolicy() : null;
    }

    /**
     * The media types of the streams a calendar event lists (for example "Video, Audio"), or an
     * empty string when it lists none.
     */
    public String listAvailableStreams() {
        // Each type gets its first letter upper-cased, and duplicates are dropped in first-seen
        // order: ["video", "audio", "video"] gives "Video, Audio". Null or empty types are
        // skipped, and when none remain String.join returns an empty string.
        Attributes a = attributes();
        List<String> types = new ArrayList<>();
        if (a != null && a.getStreamingData() != null && a.getStreamingData().getAssetData() != null) {
            for (StreamingAssetData asset : a.getStreamingData().getAssetData()) {
                String type = asset.getMediaType();
                if (type != null && !type.isEmpty()) {
                    type = type.substring(0, 1).toUpperCase() + type.substring(1);
                    if (!types.contains(type)) {
                        types.add(type);
                    }
                }
            }
        }
        return String.join(", ", types);
    }

    /**
     * Live when now lies between the publication start and end (an open end counts as live).
     */
    public boolean isLiveNow(Context context) {
        Attributes a = attributes();
        // Missing attributes or publication data mean not live; the trailing 0 is passed straight
        // through to DateUtil.isBetweenDates.
        return a != null && a.getPublicationData() != null
                && DateUtil.isBetweenDates(context, a.getPublicationData().getStartAt(), a.getPublicationData().getEndAt(), 0);
    }
}
