/*
 * Serializable Gson model wrapping a single key string that is null when absent, reached through
 * Videos2Config.getUzStreamline().
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UzStreamline implements Serializable {
    @SerializedName("muxDataEnvironmentKey")
    private String muxDataEnvironmentKey;

    public String getMuxDataEnvironmentKey() {
        return muxDataEnvironmentKey;
    }
}
