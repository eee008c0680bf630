/*
 * Bottom sheet behaviour whose touch interception can be switched off. While enableCollapse is
 * true, which is the default, onInterceptTouchEvent returns false and the sheet never takes
 * touches from its children. Setting it to false restores BottomSheetBehavior's normal handling.
 */
package io.velbetia.gamechanger.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CustomBottomSheetBehaviour<V extends View> extends BottomSheetBehavior {

    private boolean enableCollapse = true;

    public CustomBottomSheetBehaviour() {
        super();
    }

    public CustomBottomSheetBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (enableCollapse) {
            return false;
        }
        // The raw superclass type is why child is cast to V before it is passed on.
        return super.onInterceptTouchEvent(parent, (V) child, event);
    }

    public void setEnableCollapse(boolean enable) {
        enableCollapse = enable;
    }
}
