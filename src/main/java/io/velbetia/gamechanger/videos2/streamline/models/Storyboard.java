/*
 * Gson model of a storyboard reply; unlike the content models, it is not Serializable.
 */
package io.velbetia.gamechanger.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mux storyboard JSON: one image of tiles and each tile's start time (seconds) and offset.
 */
public class Storyboard {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("tile_width")
    private int tileWidth;
    @Expose
    @SerializedName("tile_height")
    private int tileHeight;
    /**
     * A tile's pixels run from (x, y) to (x + tileWidth, y + tileHeight) in the image at url. For
     * example, with 160 by 90 tiles, a tile at x 320, y 90 covers columns 320 to 480 and rows 90
     * to 180.
     */
    @Expose
    @SerializedName("tiles")
    private List<TilesItem> tiles;

    public String getUrl() {
        return url;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public List<TilesItem> getTiles() {
        return tiles;
    }
}
