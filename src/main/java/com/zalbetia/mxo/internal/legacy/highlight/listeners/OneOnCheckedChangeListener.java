/*
 * Installs a wrapper as a RadioGroup's checked-change listener. The wrapper reports the group's
 * element first, then forwards to whatever listener the group had before. Installation reads the
 * existing listener by reflection; if a wrapper is already installed, it is pointed at the new
 * element instead of being wrapped again. The new wrapper is then recorded through updateViewMeta,
 * and removeListener puts the saved listener back.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

/**
 * Wraps a RadioGroup's checked-change listener to report a check as a selection of the group.
 */
public class OneOnCheckedChangeListener extends OneBaseListener
        implements RadioGroup.OnCheckedChangeListener {
    /**
     * Name of the private RadioGroup field read reflectively by getOnCheckedChangeListener.
     */
    private static final String LISTENER_FIELD_NAME = "mOnCheckedChangeListener";

    private final RadioGroup.OnCheckedChangeListener oldChangeListener;

    /**
     * The listener set on the group, read by reflection as RadioGroup has no getter; null when
     * there is none or the field can't be read.
     */
    public static RadioGroup.OnCheckedChangeListener getOnCheckedChangeListener(RadioGroup group) {
        return (RadioGroup.OnCheckedChangeListener) getDeclaredFieldValue(RadioGroup.class, LISTENER_FIELD_NAME, group);
    }

    /**
     * Returns true only when a new wrapper was installed; it returns false for a missing view and
     * when the group already had a wrapper.
     */
    static boolean setOneOnCheckedChangeListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        RadioGroup group = (RadioGroup) elementItem.getElementView();
        RadioGroup.OnCheckedChangeListener currentListener = getOnCheckedChangeListener(group);

        // Reusing the existing wrapper avoids wrapping a wrapper, which would report every check
        // twice.
        if (currentListener instanceof OneOnCheckedChangeListener) {
            ((OneOnCheckedChangeListener) currentListener).setElementItem(elementItem);
            return false;
        }
        OneOnCheckedChangeListener changeListener = new OneOnCheckedChangeListener(currentListener, elementItem);
        group.setOnCheckedChangeListener(changeListener);
        updateViewMeta(group, changeListener);
        return true;
    }

    private OneOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener oldChangeListener, ElementItem elementItem) {
        this.oldChangeListener = oldChangeListener;
        this.elementItem = elementItem;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        getLogger().verbose(null, () -> "Intercept check: " + elementItem.getPath());
        // The whole group is reported as the element, and checkedId is not part of the report.
        onElementClick(elementItem);

        // The app's listener runs after the report and gets the same arguments unchanged.
        if (oldChangeListener != null) {
            oldChangeListener.onCheckedChanged(group, checkedId);
        }
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        ((RadioGroup) view).setOnCheckedChangeListener(oldChangeListener);
    }
}
