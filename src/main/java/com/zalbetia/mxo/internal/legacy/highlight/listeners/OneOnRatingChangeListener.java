package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;
import android.widget.RatingBar;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

/** OneOnRatingChangeListener class intercepts the onRatingChanged event. */
public class OneOnRatingChangeListener extends OneBaseListener
        implements RatingBar.OnRatingBarChangeListener {
    /**
     * May be null; stored so it is still called after each change and is put back by
     * removeListener.
     */
    private final RatingBar.OnRatingBarChangeListener oldChangeListener;

    /**
     * Wraps the rating change listener of the RatingBar associated with an Element Item to intercept
     * any rating change detected by this RatingBar.
     *
     * <p>This method wraps the OneOnRatingChangeListener listener if no other listener of type
     * OneOnRatingChangeListener has been assigned around the old listener of the view. Otherwise, no
     * other wrapped listener is created and the related item is set on the assigned listener.
     *
     * <p>Note that if there was an old listener, the old listener is preserved and called within this
     * layer (this means that we do not substitute the old listener, we instead wrap it in our own
     * listener so that we can intercept the onRatingChanged event and the rest of the listener
     * behavior is untouched)
     *
     * @param elementItem the associated Element Item
     * @return true if a new listener was set, false otherwise
     */
    static boolean setOneOnRatingChangeListener(ElementItem elementItem) {
        // Without a view there is nothing to wrap, so false means no listener was set.
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        // Assumes the element's view is a RatingBar; any other view throws ClassCastException.
        RatingBar.OnRatingBarChangeListener currentRatingChangeListener =
                ((RatingBar) elementItem.getElementView()).getOnRatingBarChangeListener();

        // An existing wrapper only gets the new item, so repeated calls never stack wrappers or
        // double-report changes.
        if (currentRatingChangeListener != null
                && currentRatingChangeListener instanceof OneOnRatingChangeListener) {
            // OneOnRatingChangeListener listener has already been assigned, just need to reuse it
            ((OneOnRatingChangeListener) currentRatingChangeListener).setElementItem(elementItem);
            return false;
        } else {
            // wrap old listener with a OneOnRatingChangeListener
            OneOnRatingChangeListener changeListener =
                    new OneOnRatingChangeListener(currentRatingChangeListener, elementItem);

            // Update the actual listener of this Element Item
            ((RatingBar) elementItem.getElementView()).setOnRatingBarChangeListener(changeListener);

            // Registers the wrapper against the view so it can be located and removed later.
            updateViewMeta(elementItem.getElementView(), changeListener);
            return true;
        }
    }

    /**
     * Creates a listener that keeps the previous RatingBar.OnRatingBarChangeListener so that it is
     * still called after the rating change has been intercepted.
     *
     * @param oldRatingBarChangeListener the listener previously set on the RatingBar, may be null
     * @param oneMxOElementItem the associated Element Item
     */
    private OneOnRatingChangeListener(
            RatingBar.OnRatingBarChangeListener oldRatingBarChangeListener,
            ElementItem oneMxOElementItem) {
        elementItem = oneMxOElementItem;
        oldChangeListener = oldRatingBarChangeListener;
    }

    /**
     * Every rating change counts as a click, including programmatic ones where fromUser is false.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.getLogger().verbose(null, () -> "Intercept click: " + elementItem.getPath());
        // Reported before the old listener runs, so the interaction is recorded even if that
        // listener throws.
        onElementClick(this.elementItem);

        if (oldChangeListener != null) {
            oldChangeListener.onRatingChanged(ratingBar, rating, fromUser);
        }
    }

    /**
     * Puts back the previous listener, possibly null, undoing the wrap.
     */
    @Override
    void removeListener(View view) throws ClassCastException {
        ((RatingBar) view).setOnRatingBarChangeListener(oldChangeListener);
    }
}
