package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

import java.lang.reflect.Field;

/**
 * Wraps a view's click listener to report a click on the element.
 */
public class OneOnClickListener extends OneBaseListener implements View.OnClickListener {
    private final View.OnClickListener oldClickListener;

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
        view.setOnClickListener(clickListener);
        updateViewMeta(view, clickListener);
        return true;
    }

    /**
     * The click listener of the view, kept in its ListenerInfo, read by reflection as View has no
     * getter; null when there is none or it can't be read.
     */
    static View.OnClickListener getOnClickListener(View view) {
        Field infoField = getDeclaredField(View.class, "mListenerInfo");
        if (infoField == null) {
            return null;
        }
        try {
            infoField.setAccessible(true);
            Object listenerInfo = infoField.get(view);
            if (listenerInfo == null) {
                return null;
            }
            Field listenerField = getDeclaredField(listenerInfo.getClass(), "mOnClickListener");
            if (listenerField == null) {
                return null;
            }
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(listenerInfo);
        } catch (Exception e) {
            getLogger().error(e, null);
            return null;
        }
    }

    private OneOnClickListener(View.OnClickListener oldClickListener, ElementItem elementItem) {
        this.oldClickListener = oldClickListener;
        this.elementItem = elementItem;
    }

    @Override
    public void onClick(View view) {
        getLogger().verbose(null, () -> "Intercept click: " + elementItem.getPath());
        onElementClick(elementItem);

        if (oldClickListener != null) {
            oldClickListener.onClick(view);
        }
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        view.setOnClickListener(oldClickListener);
    }
}
