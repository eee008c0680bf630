/*
 * Gson model for a group of notification topics: its name, description, default flag, contained
 * topics, the user's status, a single topic key, a vendor and a match-events flag. It is
 * Serializable with a fixed version id, so it can be stored or passed along with its
 * NotificationTopic list. All values stay as parsed, and the setters replace them without checks.
 */
package io.velbetia.gamechanger.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationTopicCategory implements Serializable {

    public static final String ACTION_EMARSYS = "emarsys";

    /**
     * Pinned so that serialized copies stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 3549945263741560480L;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("default")
    @Expose
    private Boolean _default;

    /**
     * Stays null rather than empty when the payload has no "topics" key.
     */
    @SerializedName("topics")
    @Expose
    private List<NotificationTopic> notificationTopics = null;

    @SerializedName("userStatus")
    @Expose
    private String userStatus;

    @SerializedName("topic")
    @Expose
    private String topic;

    @SerializedName("vendor")
    @Expose
    private String vendor;

    @SerializedName("matchEvents")
    @Expose
    private Boolean matchEvents;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public List<NotificationTopic> getNotificationTopics() {
        return notificationTopics;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * Returns the wrapper, so it is null when the key was absent, and unboxing it in a condition
     * would throw NullPointerException.
     */
    public Boolean isDefault() {
        return _default;
    }

    /**
     * Null when "matchEvents" was absent, so check it before unboxing, as with isDefault.
     */
    public Boolean isMatchEvents() {
        return matchEvents;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMatchEvents(Boolean matchEvents) {
        this.matchEvents = matchEvents;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationTopics(List<NotificationTopic> notificationTopics) {
        this.notificationTopics = notificationTopics;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
