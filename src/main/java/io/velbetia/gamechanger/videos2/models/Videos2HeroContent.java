/*
 * Wraps one feed row's widget JSON and reads its title, hero mode and background image key once,
 * in the constructor. The reading goes through a helper that returns null for a null object, an
 * absent key or a JSON null. The featured videos are parsed again on every call to
 * getSelectedVideos, which turns each entry's embedded JSON string into Streamline content with
 * Gson and wraps it as a STREAMLINE item.
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A hero card of the latest feed: the widget data of its feed row, with the title, hero mode
 * ("dark", "club" or null for light) and background image key read from it. Absent or JSON-null
 * keys give null.
 */
public class Videos2HeroContent {
    private final JSONObject widgetDataObject;
    private final String title;
    private final String heroMode;
    private final String backgroundImageKey;

    public Videos2HeroContent(JSONObject widgetDataObject) {
        this.widgetDataObject = widgetDataObject;
        this.title = read("title");
        this.heroMode = read("heroMode");
        this.backgroundImageKey = read("backgroundImageKey");
    }

    /**
     * isNull is true both for a missing key and for a JSON null, so both give null rather than
     * whatever optString would return.
     */
    private String read(String key) {
        return widgetDataObject != null && !widgetDataObject.isNull(key) ? widgetDataObject.optString(key) : null;
    }

    public JSONObject getWidgetDataObject() {
        return widgetDataObject;
    }

    public String getTitle() {
        return title;
    }

    public String getHeroMode() {
        return heroMode;
    }

    public String getBackgroundImageKey() {
        return backgroundImageKey;
    }

    /**
     * The videos picked for the hero ("selectedFeaturedVideos"), read the same way as the single
     * video hero: each entry's "data" is Streamline content, and "image" replaces its thumbnail
     * when "customThumbnail" is true. Stops at the first malformed entry.
     */
    public List<Videos2Data> getSelectedVideos() {
        // A new list is built on each call, and entries parsed before a failure are kept.
        List<Videos2Data> videos = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JSONArray selected = widgetDataObject.getJSONArray("selectedFeaturedVideos");
            for (int i = 0; i < selected.length(); i++) {
                JSONObject video = selected.getJSONObject(i);
                // The "data" and "image" values are JSON text stored inside the JSON, so they are
                // read as strings and parsed a second time.
                StreamlineContent content = gson.fromJson(video.getString("data"), StreamlineContent.class);
                // optBoolean is false when the flag is absent, so the Streamline thumbnail is kept
                // by default.
                if (video.optBoolean("customThumbnail")) {
                    content.getAttributes().setCustomThumbnail(gson.fromJson(video.getString("image"), ImageData.class));
                }
                videos.add(new Videos2Data(content, "STREAMLINE"));
            }
        } catch (JsonSyntaxException | JSONException e) {
            e.printStackTrace();
        }
        return videos;
    }
}
