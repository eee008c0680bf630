/*
 * Gson builds the item and its nested objects from the feed JSON, and each level has its own
 * static class. To reach a thumbnail URL or a video id, a caller goes through getSnippet, then
 * getThumbnails or getResourceId. Any level may be null when its key is missing.
 */
package io.velbetia.gamechanger.models.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A YouTube playlist item as the YouTube feed returns it: id, snippet (title, thumbnails and the
 * video's resource id) and contentDetails (publication time).
 */
public class YoutubeItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the playlist item's own id, which differs from the video id under
     * snippet.resourceId.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("snippet")
    @Expose
    private Snippet snippet;
    @SerializedName("contentDetails")
    @Expose
    private ContentDetails contentDetails;

    public String getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    /**
     * Each nested class implements Serializable because serializing a YoutubeItem fails with
     * NotSerializableException if the type of any non-transient field does not.
     */
    public static class Snippet implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("thumbnails")
        @Expose
        private Thumbnails thumbnails;
        @SerializedName("resourceId")
        @Expose
        private ResourceId resourceId;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

        public ResourceId getResourceId() {
            return resourceId;
        }
    }

    /**
     * Only the high-resolution thumbnail is mapped; Gson ignores the other sizes in the JSON.
     */
    public static class Thumbnails implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("high")
        @Expose
        private Thumbnail high;

        public Thumbnail getHigh() {
            return high;
        }
    }

    public static class Thumbnail implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ResourceId implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * This is the id of the video itself, as opposed to the playlist item.
         */
        @SerializedName("videoId")
        @Expose
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public static class ContentDetails implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The time stays the raw string from JSON; nothing here parses it into a date.
         */
        @SerializedName("videoPublishedAt")
        @Expose
        private String videoPublishedAt;

        public String getVideoPublishedAt() {
            return videoPublishedAt;
        }
    }
}
