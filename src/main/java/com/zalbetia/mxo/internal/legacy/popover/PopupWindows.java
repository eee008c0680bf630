/*
 * Holds one PopupWindow for the current activity. Subclasses call setContentView, then preShow
 * with a width, then showAtLocation. init can be called again for a new activity: it dismisses the
 * old window and makes a fresh one, while rootView is kept.
 */
package com.zalbetia.mxo.internal.legacy.popover;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the legacy popovers: holds the activity, the PopupWindow and the root view it shows.
 * init() binds it to an activity again, for instance after the activity was recreated.
 */
public class PopupWindows {
    protected Activity activity;
    protected PopupWindow window;
    protected View rootView;
    protected WindowManager windowManager;

    public PopupWindows(Activity activity) {
        init(activity);
    }

    protected void init(Activity activity) {
        // A window still shown for the previous activity is replaced, not left on screen.
        if (window != null) dismissAllowingStateLoss();
        this.activity = activity;
        // A fresh window has no content; preShow sets rootView on it again, so a view set before a
        // later init still shows.
        window = new PopupWindow(activity);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setContentView(View root) {
        rootView = root;
        window.setContentView(root);
    }

    protected void preShow(int width) {
        if (rootView == null) throw new IllegalStateException("setContentView was not called with a view to display.");
        // Transparent, so that only the root view (with its arrows) is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWidth(width);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touchable, so the popover's own views receive taps.
        window.setTouchable(true);
        // Not focusable, so the activity below keeps key input and focus.
        window.setFocusable(false);
        // Touches outside the window do not dismiss it.
        window.setOutsideTouchable(false);
        // Set again because init may have replaced the window since setContentView was called.
        window.setContentView(rootView);
    }

    protected void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * Dismisses even when the activity's window is already gone (the popover is then dropped quietly).
     */
    public void dismissAllowingStateLoss() {
        try {
            window.dismiss();
        } catch (IllegalArgumentException ignored) {
            // The window was no longer attached to the window manager.
        }
    }
}
