/*
 * Extends media3's DefaultTimeBar and registers itself as its own scrub listener. It remembers the
 * duration it is given, so each scrub start and move can hand the position and duration to the
 * PreviewLoader that its owner sets.
 */
package io.velbetia.gamechanger.videos2.ui.previewseekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.TimeBar;

/**
 * The player's time bar; while the user scrubs, it asks its preview loader for the preview at the
 * scrub position.
 */
public class PreviewTimeBar extends DefaultTimeBar implements TimeBar.OnScrubListener {

    private PreviewLoader previewLoader;
    /**
     * This is kept from setDuration because the loader needs the total length alongside each scrub
     * position.
     */
    private long duration;

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addListener(this);
    }

    public void setPreviewLoader(PreviewLoader previewLoader) {
        this.previewLoader = previewLoader;
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = duration;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        // A scrub start is treated as a move, so a preview is requested on the first touch.
        onScrubMove(timeBar, position);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        // Without a loader, scrubbing behaves as in DefaultTimeBar but requests no preview.
        if (previewLoader != null) {
            previewLoader.loadPreview(position, duration);
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
    }
}
