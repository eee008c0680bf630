/*
 * Gson model of one reply page: data holds the content items and meta their count. Because
 * totalCount is a boxed Integer, a reply without it reads null rather than 0, and data is null
 * when its key is absent.
 */
package io.velbetia.gamechanger.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of Streamline content (search and calendar replies).
 */
public class StreamLineData {
    @Expose
    @SerializedName("data")
    private List<StreamlineContent> data;
    @Expose
    @SerializedName("meta")
    private Meta meta;

    public List<StreamlineContent> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        @Expose
        @SerializedName("totalCount")
        private Integer totalCount;

        public Integer getTotalCount() {
            return totalCount;
        }
    }
}
