/*
 * Puts a wrapper in front of a view's click listener that reports the element before calling the
 * app's own listener. Since View offers no getter, the existing listener is reached by reflection
 * through the view's ListenerInfo. A view that is already wrapped only gets its element updated.
 * Both installation and removal keep the view's clickable flag as it was.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

/**
 * Wraps a view's click listener to report a click on the element.
 */
public class OneOnClickListener extends OneBaseListener implements View.OnClickListener {
    private final View.OnClickListener oldClickListener;

    /**
     * Returns true only when a new wrapper was installed; a missing view or an existing wrapper
     * gives false.
     */
    static boolean setOneClickListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        View view = elementItem.getElementView();
        View.OnClickListener currentClickListener = getOnClickListener(view);
        if (currentClickListener instanceof OneOnClickListener) {
            ((OneOnClickListener) currentClickListener).setElementItem(elementItem);
            return false;
        }
        OneOnClickListener clickListener = new OneOnClickListener(currentClickListener, elementItem);
        // setOnClickListener turns clickable on, so the earlier flag is saved here and restored
        // below; a view that wasn't clickable stays that way.
        boolean wasClickable = view.isClickable();
        view.setOnClickListener(clickListener);
        view.setClickable(wasClickable);
        updateViewMeta(view, clickListener);
        return true;
    }

    /**
     * The click listener of the view, kept in its ListenerInfo, read by reflection as View has no
     * getter; null when there is none or it can't be read.
     */
    static View.OnClickListener getOnClickListener(View view) {
        // A view without a ListenerInfo has no click listener, so null is returned.
        Object listenerInfo = getDeclaredFieldValue(View.class, "mListenerInfo", view);
        if (listenerInfo == null) {
            return null;
        }
        // The field is looked up on the info object's runtime class, not on a class named here.
        return (View.OnClickListener) getDeclaredFieldValue(listenerInfo.getClass(), "mOnClickListener", listenerInfo);
    }

    private OneOnClickListener(View.OnClickListener oldClickListener, ElementItem elementItem) {
        this.oldClickListener = oldClickListener;
        this.elementItem = elementItem;
    }

    @Override
    public void onClick(View view) {
        // The report comes before the app's listener, so it is logged even if that listener
        // throws.
        getLogger().verbose(null, () -> "Intercept click: " + elementItem.getPath());
        onElementClick(elementItem);

        if (oldClickListener != null) {
            oldClickListener.onClick(view);
        }
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        // Uses the same clickable save and restore as installation, so restoring a non-null old
        // listener doesn't make the view clickable.
        boolean wasClickable = view.isClickable();
        view.setOnClickListener(oldClickListener);
        view.setClickable(wasClickable);
    }
}
