/*
 * Gson reads topic and default from JSON; the class has getters only, so a parsed topic's values
 * do not change afterwards.
 */
package io.velbetia.gamechanger.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One push topic of a NotificationTopicCategory.
 */
public class NotificationTopic implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable while the class changes compatibly.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("topic")
    @Expose
    private String topic;
    /**
     * Named with an underscore because default is a Java keyword; the JSON key is still "default".
     * An absent key reads as false.
     */
    @SerializedName("default")
    @Expose
    private boolean _default;

    public String getTopic() {
        return topic;
    }

    public boolean isDefault() {
        return _default;
    }
}
