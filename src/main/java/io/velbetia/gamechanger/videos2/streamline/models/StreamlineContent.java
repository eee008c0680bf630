/*
 * Gson model of one resource. The attributes and relationships fields hold the nested Attributes
 * and Relationships trees, and Relationships.content nests further StreamlineContent items, so one
 * parsed event carries its related videos and audio inside it. Every type in the tree is
 * Serializable, so the whole item can be passed on at once.
 */
package io.velbetia.gamechanger.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One Streamline JSON:API resource (video, audio or calendar event): id, type, attributes and
 * relationships.
 */
public class StreamlineContent implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    @Expose
    @SerializedName("relationships")
    private Relationships relationships;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    /**
     * Only id and attributes have setters, so an item built or patched in code keeps type and
     * relationships null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Calendar events link their matches and their video / audio content here.
     */
    public static class Relationships implements Serializable {
        @Expose
        @SerializedName("matches")
        private List<StreamlineMatch> matches;
        @Expose
        @SerializedName("content")
        private List<StreamlineContent> content;

        public List<StreamlineMatch> getMatches() {
            return matches;
        }

        public List<StreamlineContent> getContent() {
            return content;
        }
    }
}
