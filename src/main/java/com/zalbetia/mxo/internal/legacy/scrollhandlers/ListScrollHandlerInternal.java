/*
 * Replaces an AbsListView's scroll listener with itself while keeping the previous listener as a
 * delegate and forwarding callbacks to it. When enabled and the list has items, each scroll
 * compares the view's first and last visible positions with the stored ones and passes the
 * differences to handleViewScroll. wrap finds the current listener by reflection; if it already is
 * one of these handlers, that handler is updated through onScreenReparsed rather than wrapped
 * again.
 */
package com.zalbetia.mxo.internal.legacy.scrollhandlers;

import android.widget.AbsListView;

import androidx.collection.ArrayMap;

import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath;
import com.zalbetia.mxo.internal.legacy.ToggleInjection;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.LoopbackDetector;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;

import java.lang.reflect.Field;

/**
 * Scroll listener internal proxy for ListViews(GridView too)
 */
public class ListScrollHandlerInternal extends AbstractCollectionViewScrollHandler implements AbsListView.OnScrollListener {

    private static final String LISTENER_FIELD_NAME = "mOnScrollListener";

    /**
     * When the detector reports a loopback, callbacks are neither forwarded nor processed.
     */
    private LoopbackDetector loopbackDetector = new LoopbackDetector.StandAlone(ListScrollHandlerInternal.class.getName());

    /**
     * The listener that was on the list before wrapping; it is null when there was none or when
     * reflection failed.
     */
    private AbsListView.OnScrollListener delegate;

    /**
     * Last seen first and last visible positions. They are updated only when a scroll is actually
     * processed, so differences build up while the handler is disabled.
     */
    private int prevFirst;
    private int prevLast;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        if (delegate != null && !loopbackDetector.checkForAccidentLoopback()) {
            delegate.onScrollStateChanged(absListView, i);
        }
    }

    @Override
    public void onScroll(final AbsListView absListView, final int first, int last, final int total) {
        if (loopbackDetector.checkForAccidentLoopback()) return;

        if (delegate != null) {
            // Forwarding happens before the enabled check, so the delegate receives callbacks even
            // while processing is off.
            delegate.onScroll(absListView, first, last, total);
        }
        // React only if enabled
        if (!isEnabled()) {
            return;
        }

        // If no items - nothing to process
        if (total == 0) {
            return;
        }

        // Positions are read from the view itself, not from the callback arguments. Example:
        // stored 0..5, now 2..7 gives differences 2 and 2.
        int newFirst = absListView.getFirstVisiblePosition();
        int newLast = absListView.getLastVisiblePosition();
        int firstDiff = newFirst - prevFirst;
        int lastDiff = newLast - prevLast;
        prevFirst = newFirst;
        prevLast = newLast;

        handleViewScroll(absListView, newFirst, newLast, firstDiff, lastDiff);
    }

    /**
     * Storing the current positions makes the first processed scroll measure against the state at
     * wrap time.
     */
    private ListScrollHandlerInternal(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath, AbsListView.OnScrollListener delegate, AbsListView absListView, ElementItem collectionViewElement, ArrayMap<String, ElementItem> elementsPathArray) {
        super(interactionPath, oneInteractionElementsPath, collectionViewElement, elementsPathArray);
        this.delegate = delegate;
        this.prevFirst = absListView.getFirstVisiblePosition();
        this.prevLast = absListView.getLastVisiblePosition();
    }

    /**
     * Returns the handler as a ToggleInjection. A new handler starts disabled until the caller
     * enables it.
     */
    public static ToggleInjection wrap(final AbsListView absListView, final OneInteractionElementsPath oneInteractionElementsPath, String interactionPath, ElementItem collectionViewElement, ArrayMap<String, ElementItem> elementsPathArray) {
        AbsListView.OnScrollListener original = extractDelegate(absListView);
        ListScrollHandlerInternal delegate;

        // Reusing an existing handler avoids chaining one handler inside another as its delegate
        // on each reparse.
        if (original instanceof ListScrollHandlerInternal) {
            delegate = (ListScrollHandlerInternal) original;
        } else {
            delegate = null;
        }

        if (delegate != null) {
            delegate.onScreenReparsed(collectionViewElement, elementsPathArray);
        } else {
            delegate = new ListScrollHandlerInternal(interactionPath, oneInteractionElementsPath, original, absListView, collectionViewElement, elementsPathArray);
            // The new handler keeps the previous listener as its delegate, so that listener still
            // receives callbacks.
            absListView.setOnScrollListener(delegate);
        }

        return delegate;
    }

    static AbsListView.OnScrollListener extractDelegate(AbsListView listView) {
        try {
            Class<?> superclass = listView.getClass();

            // Look for mOnScrollListener
            while (superclass != AbsListView.class) {
                // Walks up from the runtime class until it reaches AbsListView, where the private
                // listener field is declared.
                superclass = superclass.getSuperclass();
            }

            Field listenerField = superclass.getDeclaredField(LISTENER_FIELD_NAME);
            // If not found - raise an exception
            listenerField.setAccessible(true);
            return (AbsListView.OnScrollListener) listenerField.get(listView);
        } catch (Exception e) {

            // Something went wrong
            ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(e, null);

            // Any reflection failure is logged and returns null, which makes wrap install a fresh
            // handler with no delegate.
            return null;
        }
    }
}
