/*
 * Gson reads only the stadium's name and ignores its other keys; when name is absent, getName
 * returns null.
 */
package io.velbetia.gamechanger.models.stream_play;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The stadium of a stream-play fixture.
 */
public class Stadium implements Serializable {

    private final static long serialVersionUID = 1L;

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
