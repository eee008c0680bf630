/*
 * Stand-in for the YouTube Android Player API's YouTubeThumbnailView, not the real library (a jar no
 * registry serves): an ImageView. Initialising it binds the YouTube app's thumbnail service, which the
 * stand-in can't, so the listener is told the service is missing.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {
    public YouTubeThumbnailView(Context context) {
        this(context, null);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls the listener before returning, where the real view answers later, once the service is
     * bound.
     */
    public void initialize(String developerKey, OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }

    public interface OnInitializedListener {
        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }
}
