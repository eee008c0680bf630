/*
 * Gson model of one category record: an id, a type and an attributes object, which nests an images
 * object and a portrait image reference. Every class here is Serializable with a fixed
 * serialVersionUID and has setters, so instances can be built or changed in code and written with
 * Java serialization. Videos2Config keeps a list of these.
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Videos2Category implements Serializable {
    /**
     * Pins the serialized form; changing it makes previously serialized instances fail to read
     * back with InvalidClassException.
     */
    private static final long serialVersionUID = -8365372658694219458L;

    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;

    public Attributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing
     * Videos2Category, and Java serialization writes that enclosing object along with it. Portrait
     * and Images work the same way.
     */
    public class Attributes implements Serializable {
        private static final long serialVersionUID = 2806422981935890750L;

        /**
         * Timestamps stay as raw strings; nothing here parses them.
         */
        @Expose
        @SerializedName("createdAt")
        private String createdAt;
        @Expose
        @SerializedName("images")
        private Images images;
        @Expose
        @SerializedName("link")
        private String link;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * Boxed Integer so a missing key stays null instead of 0; callers sorting on it must
         * handle null.
         */
        @Expose
        @SerializedName("orderPosition")
        private Integer orderPosition;
        @Expose
        @SerializedName("updatedAt")
        private String updatedAt;

        public String getCreatedAt() {
            return createdAt;
        }

        public Images getImages() {
            return images;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public Integer getOrderPosition() {
            return orderPosition;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setImages(Images images) {
            this.images = images;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderPosition(Integer orderPosition) {
            this.orderPosition = orderPosition;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }

    public class Portrait implements Serializable {
        private static final long serialVersionUID = -5997252086732227362L;

        @Expose
        @SerializedName("imageKey")
        private String imageKey;
        @Expose
        @SerializedName("mediaLibraryID")
        private String mediaLibraryID;

        public String getImageKey() {
            return imageKey;
        }

        public String getMediaLibraryID() {
            return mediaLibraryID;
        }

        public void setImageKey(String imageKey) {
            this.imageKey = imageKey;
        }

        public void setMediaLibraryID(String mediaLibraryID) {
            this.mediaLibraryID = mediaLibraryID;
        }
    }

    /**
     * Wraps the portrait entry. An image is reached through
     * getAttributes().getImages().getPortrait(), and any link in that chain may be null.
     */
    public class Images implements Serializable {
        private static final long serialVersionUID = -7515391607253089631L;

        @Expose
        @SerializedName("portrait")
        private Portrait portrait;

        public Portrait getPortrait() {
            return portrait;
        }

        public void setPortrait(Portrait portrait) {
            this.portrait = portrait;
        }
    }
}
