/*
 * Holds one immutable int, set when the object is built, next to string constants that name video
 * service types.
 */
package io.velbetia.gamechanger.videos2;

public class VideosService {

    public static final String YOUTUBE = "YOUTUBE";
    public static final String NONE = "NONE";
    public static final String STREAM_AMG = "STREAM_AMG";
    public static final String STREAM_AMG_PLAYBACK = "STREAM_AMG_PLAYBACK";
    public static final String STREAMLINE = "STREAMLINE";

    public final int provider;

    public VideosService(int provider) {
        this.provider = provider;
    }
}
