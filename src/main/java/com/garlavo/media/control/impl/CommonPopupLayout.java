/*
 * FrameLayout that is inflated from a layout resource and shows itself in a PopupWindow created on
 * first use. Until showPopup runs, isShowingPopup returns false and dismissPopup does nothing, and
 * later shows reuse the same window.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A layout shown in a popup window over the player.
 */
public class CommonPopupLayout extends FrameLayout {

    private PopupWindow mPopup;

    public CommonPopupLayout(Context context) {
        super(context);
    }

    public CommonPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CommonPopupLayout from(Context context, int layoutId) {
        // The layout is inflated with no parent, so its root element must be a CommonPopupLayout
        // or the cast throws.
        return (CommonPopupLayout) LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * The popup is centred on the screen rather than placed next to its target.
     */
    public CommonPopupLayout setTargetByScreen() {
        return this;
    }

    public void showPopup(View target) {
        if (mPopup == null) {
            mPopup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The target only supplies the window; the popup sits at that window's centre with no
        // offset.
        mPopup.showAtLocation(target, Gravity.CENTER, 0, 0);
    }

    public boolean isShowingPopup() {
        return mPopup != null && mPopup.isShowing();
    }

    public void dismissPopup() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }
}
