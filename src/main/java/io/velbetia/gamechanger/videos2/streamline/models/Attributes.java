/*
 * Gson model of a content item's attribute block. Each field is filled from the JSON key named in
 * its @SerializedName, and a missing key leaves the field null. The nested static classes mirror
 * the nested JSON objects: the publication window, the tags, the hosted asset with its tracks, and
 * the streaming links. The whole tree implements Serializable, so a parsed item can be passed on
 * as one object. Only title and customThumbnail have setters; every other value stays as parsed.
 */
package io.velbetia.gamechanger.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.news.ImageData;

import java.io.Serializable;
import java.util.List;

/**
 * Attributes of a Streamline content item; also the "streamInfo" of a TV channel.
 */
public class Attributes implements Serializable {
    /**
     * The item's own "_id" key, kept apart from the id on StreamlineContent; nothing here links
     * the two, so read the one the caller needs.
     */
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("mediaType")
    private String mediaType;
    @Expose
    @SerializedName("entitlements")
    private List<String> entitlements;
    @Expose
    @SerializedName("publicationData")
    private PublicationData publicationData;
    @Expose
    @SerializedName("tagData")
    private TagData tagData;
    @Expose
    @SerializedName("assetData")
    private AssetData assetData;
    /**
     * Typed as ImageData from the news models, and one of the two fields with a setter, so it can
     * be replaced after parsing.
     */
    @Expose
    @SerializedName("customThumbnail")
    private ImageData customThumbnail;
    @Expose
    @SerializedName("streamingData")
    private StreamingData streamingData;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getMediaType() {
        return mediaType;
    }

    public List<String> getEntitlements() {
        return entitlements;
    }

    public PublicationData getPublicationData() {
        return publicationData;
    }

    public TagData getTagData() {
        return tagData;
    }

    public AssetData getAssetData() {
        return assetData;
    }

    public ImageData getCustomThumbnail() {
        return customThumbnail;
    }

    public void setCustomThumbnail(ImageData customThumbnail) {
        this.customThumbnail = customThumbnail;
    }

    public StreamingData getStreamingData() {
        return streamingData;
    }

    /**
     * The search API filters and sorts on publicationData.startAt.
     */
    public static class PublicationData implements Serializable {
        @Expose
        @SerializedName("startAt")
        private String startAt;
        @Expose
        @SerializedName("endAt")
        private String endAt;

        public String getStartAt() {
            return startAt;
        }

        public String getEndAt() {
            return endAt;
        }
    }

    /**
     * The search API filters on tagData.categories.
     */
    public static class TagData implements Serializable {
        @Expose
        @SerializedName("categories")
        private List<String> categories;

        public List<String> getCategories() {
            return categories;
        }
    }

    /**
     * The hosted asset: status ("active" when playable), duration in seconds, playback ids,
     * storyboard token and tracks (a "text" track is a subtitle).
     */
    public static class AssetData implements Serializable {
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("duration")
        private Double duration;
        @Expose
        @SerializedName("playbackIds")
        private List<PlaybackId> playbackIds;
        @Expose
        @SerializedName("storyboardToken")
        private String storyboardToken;
        /**
         * Null when the key is missing; each entry keeps only its type.
         */
        @Expose
        @SerializedName("tracks")
        private List<Track> tracks;

        public String getStatus() {
            return status;
        }

        public Double getDuration() {
            return duration;
        }

        public List<PlaybackId> getPlaybackIds() {
            return playbackIds;
        }

        public String getStoryboardToken() {
            return storyboardToken;
        }

        public List<Track> getTracks() {
            return tracks;
        }
    }

    /**
     * Only "type" is read; Gson ignores any other keys a track object carries.
     */
    public static class Track implements Serializable {
        @Expose
        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }
    }

    /**
     * Calendar events list the video and audio assets that stream them.
     */
    public static class StreamingData implements Serializable {
        @Expose
        @SerializedName("assetData")
        private List<StreamingAssetData> assetData;

        public List<StreamingAssetData> getAssetData() {
            return assetData;
        }
    }
}
