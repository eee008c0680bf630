/*
 * Wraps an OrientationEventListener and maps each sensor angle to one of four Surface rotations.
 * It calls onProposedRotationChanged only when that rotation changes. enable and disable start and
 * stop sensor delivery, and disable also forgets the last rotation, so the first reading after
 * re-enabling is always reported.
 */
package com.garlavo.media.control.assist;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * Turns the device orientation from the sensor into a proposed screen rotation (a Surface
 * ROTATION_* value), reported when it changes.
 */
public abstract class WindowOrientationListener {

    private final OrientationEventListener mListener;
    /**
     * -1 matches no ROTATION_* value, so the first reading always counts as a change.
     */
    private int mProposedRotation = -1;

    public WindowOrientationListener(Context context, int rate) {
        mListener = new OrientationEventListener(context, rate) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int rotation;
                // Each 90-degree band is centred on a right angle: 350 or 20 give ROTATION_0, 100
                // gives ROTATION_270, 180 gives ROTATION_180, and 260 gives ROTATION_90.
                if (orientation >= 315 || orientation < 45) {
                    rotation = Surface.ROTATION_0;
                } else if (orientation < 135) {
                    rotation = Surface.ROTATION_270;
                } else if (orientation < 225) {
                    rotation = Surface.ROTATION_180;
                } else {
                    rotation = Surface.ROTATION_90;
                }
                if (rotation != mProposedRotation) {
                    mProposedRotation = rotation;
                    onProposedRotationChanged(rotation);
                }
            }
        };
    }

    public void enable() {
        mListener.enable();
    }

    public void disable() {
        mListener.disable();
        mProposedRotation = -1;
    }

    public abstract void onProposedRotationChanged(int rotation);
}
