// Stand-in for the Brivolix AMG PlayKit (com.brivolix.amg_playkit), not the real SDK: it plays nothing.
package com.brivolix.amg_playkit;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brivolix.amg_playkit.constants.AMGMediaType;
import com.brivolix.amg_playkit.constants.AMGPlayKitPlayState;
import com.brivolix.amg_playkit.interfaces.AMGPlayKitListener;
import com.brivolix.amg_playkit.models.AMGPlayKitState;

/**
 * An empty player view. It takes the media and the play/pause calls, and tells its listener the
 * state they lead to.
 */
public class AMGPlayKit extends FrameLayout {
    private AMGPlayKitListener listener;
    private AMGPlayKitPlayState playState = AMGPlayKitPlayState.idle;

    public AMGPlayKit(Context context) {
        super(context);
    }

    public AMGPlayKit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void createPlayer(Context context, Object analytics) {
    }

    public void initialiseSensor(Activity activity, boolean enabled) {
    }

    public void setListener(AMGPlayKitListener listener) {
        this.listener = listener;
    }

    public void loadMedia(String serverUrl, int partnerId, String entryId, String ks, String title, AMGMediaType mediaType) {
        playState = AMGPlayKitPlayState.loaded;
        if (listener != null) {
            listener.loadChangeStateOccurred(new AMGPlayKitState(playState));
        }
    }

    public AMGPlayKitPlayState playState() {
        return playState;
    }

    public void playerResume() {
        playState = AMGPlayKitPlayState.playing;
        if (listener != null) {
            listener.playEventOccurred(new AMGPlayKitState(playState));
        }
    }

    public void playerPause() {
        playState = AMGPlayKitPlayState.paused;
        if (listener != null) {
            listener.stopEventOccurred(new AMGPlayKitState(playState));
        }
    }

    public void destroyPlayer() {
        playState = AMGPlayKitPlayState.idle;
        listener = null;
    }
}
