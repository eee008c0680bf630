/*
 * Hosts a single video player screen. onCreate finds a layout named "m_video" by resource name in
 * the app's own package and inflates it as the player. If the controller is a
 * CommonVideoController, it turns off full-screen controls and the pinch-to-full-screen gesture,
 * and it hides the top bar when one is present. initComponent then makes completion finish the
 * activity and opens the request read from the launching intent. The static open helpers build
 * that intent, and onDestroy releases the media.
 */
package com.garlavo.media.control.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garlavo.media.control.MediaControl;
import com.garlavo.media.control.MediaRequest;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.control.VideoView;
import com.garlavo.media.control.impl.CommonVideoController;

public class NLVideoPlayerActivity extends Activity {

    /**
     * Extra key under which open stores the request; getVideoRequest reads it back with
     * getSerializableExtra.
     */
    public static final String EXTRA_VIDEO_REQUEST = "com.garlavo.media.control.activity.NLVideoPlayerActivity.extra.VIDEO_REQUEST";

    /**
     * Stays null when the player layout is not found, and is set back to null in onDestroy; every
     * use checks for null first.
     */
    private VideoController mController;

    /**
     * Wraps a plain path in a MediaRequest and goes through the same launch path.
     */
    public static void open(final Context context, final String path) {
        open(context, new MediaRequest(path));
    }

    public static void open(final Context context, final MediaRequest request) {
        Intent intent = new Intent(context, NLVideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_REQUEST, request);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String packageName = getPackageName();
        final Resources resources = getResources();
        // getIdentifier returns 0 when no layout has that name; then no content view is set,
        // mController stays null and initComponent does nothing.
        final int playerLayout = resources.getIdentifier("m_video", "layout", packageName);
        if (playerLayout != 0) {
            // The inflated root is cast directly, so the layout's root element must be a
            // VideoView.
            VideoView videoView = (VideoView) LayoutInflater.from(this).inflate(playerLayout, null);
            mController = videoView.getVideoController();
            if (mController instanceof CommonVideoController) {
                final CommonVideoController common = (CommonVideoController) mController;
                common.setSupportFullScreenControls(false);
                common.removeSupportedGestures(CommonVideoController.GESTURE_PINCH_FULL_SCREEN);
            }

            // Null when no view with this id exists in the inflated tree, which the check below
            // handles.
            final VideoController.ControlBar controlBar = (VideoController.ControlBar) videoView.findViewById(resources.getIdentifier("m_top_bar_panel", "id", packageName));
            if (controlBar != null) {
                //hide the top bar.
                controlBar.setSupported(false);
            }

            setContentView(videoView);
        }
        // Runs whether or not the layout was found.
        initComponent();
    }

    private void initComponent() {
        if (mController != null) {
            mController.setOnCompletionListener(new MediaControl.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    finish();
                }
            });
            // Media is opened only when the intent yields a request; otherwise the player stays
            // empty.
            final MediaRequest request = getVideoRequest();
            if (request != null) {
                mController.openMedia(request);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here and clearing the field keeps the controller from outliving the activity.
        if (mController != null) {
            mController.releaseMedia();
            mController = null;
        }
    }

    private MediaRequest getVideoRequest() {
        final Intent intent = getIntent();
        final String action = intent.getAction();
        // A VIEW intent from elsewhere is accepted only for a video MIME type with data; for
        // example type video/mp4 with a data string yields a request, while type audio/mpeg or
        // missing data yields null.
        if (Intent.ACTION_VIEW.equals(action)) {
            final String type = intent.getType();
            if (type != null && type.startsWith("video/")) {
                final String path = intent.getDataString();
                if (path != null) {
                    return new MediaRequest(path);
                }
            }
            return null;
        } else {
            // Any other action, including the one open sends, takes the request from the extra,
            // which is null if it was never set.
            return (MediaRequest) intent.getSerializableExtra(EXTRA_VIDEO_REQUEST);
        }
    }
}
