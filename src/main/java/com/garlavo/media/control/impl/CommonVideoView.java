/*
 * Video view that reads full-screen settings from layout attributes and can enter full screen once
 * it is attached to a window. mInitializeFullScreen is a one-shot request: set from the attribute
 * or setInitializeFullScreen, consumed in onAttachedToWindow, and cleared by any explicit
 * setFullScreen call or full-screen change, so that a later explicit choice overrides the pending
 * request.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoView;

public class CommonVideoView extends VideoView
{
    private boolean mInitializeFullScreen;

    public CommonVideoView(Context context)
    {
        super(context);
        initialize(context, null);
    }

    public CommonVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonVideoView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs)
    {
        mInitializeFullScreen = false;
        initStyleable(context, attrs);
    }

    private void initStyleable(Context context, AttributeSet attrs)
    {
        if (attrs == null) return;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.M_CommonVideoView, 0, 0);

        mInitializeFullScreen = ta.getBoolean(R.styleable.M_CommonVideoView_m_fullScreen, mInitializeFullScreen);
        setFullScreenOnLandscape(ta.getBoolean(R.styleable.M_CommonVideoView_m_fullScreenOnLandscape, false));
        setFullScreenSystemUiSupported(ta.getBoolean(R.styleable.M_CommonVideoView_m_fullScreenSystemUiSupported, false));
        // Attribute value 0 to 4 maps onto an ActivityInfo orientation; any other value leaves the
        // orientation untouched here.
        switch (ta.getInt(R.styleable.M_CommonVideoView_m_fullScreenOrientation, 0))
        {
            case 0:
                setFullScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
            case 1:
                setFullScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            case 2:
                setFullScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case 3:
                setFullScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 4:
                setFullScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }

        ta.recycle();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Cleared before calling setFullScreen so the request runs only once, even on later
        // attaches.
        if (mInitializeFullScreen)
        {
            mInitializeFullScreen = false;
            setFullScreen(true);
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen)
    {
        // An explicit call cancels a pending request made by attribute or setInitializeFullScreen.
        mInitializeFullScreen = false;
        super.setFullScreen(fullScreen);
    }

    @Override
    protected void onFullScreenChanged(boolean fullScreen)
    {
        // A full-screen change reported by the base class also cancels the pending request.
        mInitializeFullScreen = false;
        super.onFullScreenChanged(fullScreen);
    }

    public void setInitializeFullScreen(boolean fullScreen)
    {
        // Has effect only if called before the view is attached, since the request is consumed in
        // onAttachedToWindow.
        mInitializeFullScreen = fullScreen;
    }
}
