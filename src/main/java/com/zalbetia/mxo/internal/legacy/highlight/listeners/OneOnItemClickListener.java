package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

/**
 * OneOnItemClickListener intercepts the onItemClick event for AdapterView items in order to
 * interpret an item click as a selection interaction.
 */
public class OneOnItemClickListener extends OneBaseListener
        implements AdapterView.OnItemClickListener {
    /**
     * Kept so the wrapped listener still runs after interception and can be restored by
     * removeListener; may be null when the view had no listener before.
     */
    private final AdapterView.OnItemClickListener oldClickListener;

    /**
     * Wraps the onItemClick listener of the AdapterView associated with an Element Item to intercept
     * any click detected by this AdapterView.
     *
     * <p>This method wraps the OneOnItemClickListener listener if no other listener of type
     * OneOnItemClickListener has been assigned around the old listener of the view. Otherwise, no
     * other wrapped listener is created and the related item is set on the assigned
     * OneOnItemClickListener.
     *
     * <p>Note that if there was an old listener, the old listener is preserved and called within this
     * layer (this means that we do not substitute the old listener, we instead wrap it in our own
     * listener so that we can intercept the onElementClick event and the rest of the listener
     * behavior is untouched)
     *
     * @param elementItem the associated Element Item
     * @return true if a new onClickListener was set, false otherwise
     */
    public static boolean setOneOnItemClickListener(ElementItem elementItem) {
        // Nothing to wrap without a view; returning false tells the caller no listener was
        // installed.
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        // The cast assumes the element's view is an AdapterView; any other view type throws
        // ClassCastException here.
        AdapterView.OnItemClickListener currentItemClickListener =
                ((AdapterView) elementItem.getElementView()).getOnItemClickListener();

        // Reusing an existing wrapper avoids nesting wrappers, which would report each click more
        // than once and chain old listeners.
        if (currentItemClickListener != null
                && currentItemClickListener instanceof OneOnItemClickListener) {
            // OneOnItemClickListener listener has already been assigned, just need to reuse it
            ((OneOnItemClickListener) currentItemClickListener).setElementItem(elementItem);
            return false;
        } else {
            // wrap old listener with a OneOnItemClickListener
            OneOnItemClickListener clickListener =
                    new OneOnItemClickListener(currentItemClickListener, elementItem);

            // Update the actual listener of this Element Item
            ((AdapterView) elementItem.getElementView()).setOnItemClickListener(clickListener);

            // Records the installed listener against the view so it can be found later for
            // removal.
            updateViewMeta(elementItem.getElementView(), clickListener);
            return true;
        }
    }

    private OneOnItemClickListener(
            AdapterView.OnItemClickListener oldClickListener, ElementItem elementItem) {
        this.oldClickListener = oldClickListener;
        this.elementItem = elementItem;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only clicks on views that match a known child item are reported; a click on an unmatched
        // row is passed on without a selection event.
        for (int i = 0; i < this.elementItem.getChildren().size(); i++) {
            View seekPotentialView = this.elementItem.getChildByPosition(i).getElementView();
            if (seekPotentialView != null && seekPotentialView.equals(view)) {
                this.getLogger()
                        .verbose(
                                null,
                                () ->
                                        ("Click on item " + position + ". " + this.elementItem.getPath()));
                // Reports the child item at the matched index, not the AdapterView's item, so the
                // event carries the row's own path.
                onElementClick((ElementItem) this.elementItem.getChildren().get(i));
                break;
            }
        }

        // If there is another listener, call the listener
        if (oldClickListener != null) {
            // Runs after interception, so the original listener still receives every click,
            // matched or not.
            oldClickListener.onItemClick(parent, view, position, id);
        }
    }

    /**
     * Restores the wrapped listener, which may be null and leaves the view with no listener.
     */
    @Override
    void removeListener(View view) throws ClassCastException {
        ((AdapterView) view).setOnItemClickListener(oldClickListener);
    }
}
