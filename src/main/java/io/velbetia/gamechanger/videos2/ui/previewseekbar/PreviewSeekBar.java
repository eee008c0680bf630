/*
 * Adds nothing to AppCompatSeekBar; its only constructor is the context-and-attributes one that
 * layout inflation uses.
 */
package io.velbetia.gamechanger.videos2.ui.previewseekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that shows previews, for players without the media3 time bar.
 */
public class PreviewSeekBar extends AppCompatSeekBar {

    public PreviewSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
