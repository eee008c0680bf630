// Stand-in for android-vimeo-player (com.ct7ct7ct7.androidvimeoplayer), not the real library: an
// empty FrameLayout that loads no video.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VimeoPlayerView extends FrameLayout {

    public VimeoPlayerView(Context context) {
        super(context);
    }

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(int videoId) {
    }
}
