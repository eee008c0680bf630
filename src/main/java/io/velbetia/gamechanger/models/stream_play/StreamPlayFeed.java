/*
 * Gson fills streamFixtures from the JSON array of that name; when the key is absent, the getter
 * returns null rather than an empty list.
 */
package io.velbetia.gamechanger.models.stream_play;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The StreamPlay feed: the fixtures that can be streamed.
 */
public class StreamPlayFeed {

    @SerializedName("streamFixtures")
    @Expose
    private List<StreamFixture> streamFixtures;

    public List<StreamFixture> getStreamFixtures() {
        return streamFixtures;
    }
}
