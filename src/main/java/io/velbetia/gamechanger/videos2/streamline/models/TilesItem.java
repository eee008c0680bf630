/*
 * Gson model of one storyboard tile: its start time in fractional seconds and its x, y pixel
 * offset within the storyboard image.
 */
package io.velbetia.gamechanger.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TilesItem {
    @Expose
    @SerializedName("start")
    private double start;
    @Expose
    @SerializedName("x")
    private int x;
    @Expose
    @SerializedName("y")
    private int y;

    public double getStart() {
        return start;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
