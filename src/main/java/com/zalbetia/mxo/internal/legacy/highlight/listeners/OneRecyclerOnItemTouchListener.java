/*
 * Adds a touch listener to a RecyclerView that feeds every intercepted event to a GestureDetector;
 * a single tap reports the element of the row under the finger. As with the tab listener, an
 * earlier instance is found through the view meta and rebound, rather than a second one being
 * added. removeListener removes only this instance.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;
import com.zalbetia.mxo.internal.runtime.capture.ViewMetaInformationHelper;

/**
 * Added to a RecyclerView's item touch listeners (it keeps a list, so none is replaced); a single
 * tap on a row reports the row's element. Touches are only watched, never taken.
 */
public class OneRecyclerOnItemTouchListener extends OneBaseListener
        implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;

    static boolean setOneOnItemTouchListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        RecyclerView recyclerView = (RecyclerView) elementItem.getElementView();
        OneBaseListener injected = ViewMetaInformationHelper.getInjectedListener(recyclerView);
        if (injected instanceof OneRecyclerOnItemTouchListener) {
            injected.setElementItem(elementItem);
            return false;
        }
        OneRecyclerOnItemTouchListener touchListener = new OneRecyclerOnItemTouchListener(recyclerView, elementItem);
        recyclerView.addOnItemTouchListener(touchListener);
        updateViewMeta(recyclerView, touchListener);
        return true;
    }

    private OneRecyclerOnItemTouchListener(RecyclerView recyclerView, ElementItem elementItem) {
        this.elementItem = elementItem;
        // The detector is built with the RecyclerView's context, so it uses that context's touch
        // slop and tap timeouts.
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // Coordinates are relative to the RecyclerView; a tap between or beyond the rows
                // finds no row.
                View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                ElementItem rowElement = ElementPathHelper.findElementByView(OneRecyclerOnItemTouchListener.this.elementItem, row);
                // The null row check keeps an element without a view from being reported for a tap
                // off the rows.
                if (row != null && rowElement != null) {
                    getLogger().verbose(null, () -> "Click on item: " + rowElement.getPath());
                    onElementClick(rowElement);
                }
                // Returning false consumes nothing; the result only goes back to the detector.
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        // Every event arrives here, including the down event the detector needs to recognise a
        // tap; returning false leaves the gesture to the RecyclerView and its rows.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    @Override
    void removeListener(View view) throws ClassCastException {
        ((RecyclerView) view).removeOnItemTouchListener(this);
    }
}
