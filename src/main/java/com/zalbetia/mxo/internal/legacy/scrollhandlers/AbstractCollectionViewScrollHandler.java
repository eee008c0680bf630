/*
 * Turns changes in a collection view's first and last visible positions into lists of item
 * positions added or removed at each end. It hands each position to one
 * AbsListViewViewElementsHandler, together with the current collection element and path map, which
 * onScreenReparsed can swap. A subclass feeds handleViewScroll with the position differences. The
 * enabled flag is only stored here and is left for subclasses to check through isEnabled.
 */
package com.zalbetia.mxo.internal.legacy.scrollhandlers;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath;
import com.zalbetia.mxo.internal.legacy.ToggleInjection;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;
import com.zalbetia.mxo.internal.logging.Logger;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;

import java.util.Arrays;

public abstract class AbstractCollectionViewScrollHandler implements ToggleInjection {

    private static final String TAG = "AbstractCollectionViewScrollHandler: ";

    /**
     * The collection view's element in the current parse; replaced by onScreenReparsed so later
     * scrolls act on the new parse.
     */
    private ElementItem collectionViewElement;

    /**
     * Path map passed along on every add and remove; replaced together with the collection
     * element.
     */
    private ArrayMap<String, ElementItem> elementsPathArray;

    /**
     * Created once in the constructor and kept across reparses, so every scroll goes through the
     * same handler.
     */
    private AbsListViewViewElementsHandler absListViewViewElementsHandler;

    /**
     * Defaults to false, so a new handler stays inactive until enable() is called.
     */
    private boolean enabled;

    /**
     * Fetched from the ServiceLocator on every call instead of being cached in a field.
     */
    protected static Logger getLogger() {
        return ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance());
    }

    AbstractCollectionViewScrollHandler(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath, ElementItem collectionViewElement, ArrayMap<String, ElementItem> elementsPathArray) {
        this.collectionViewElement = collectionViewElement;
        this.elementsPathArray = elementsPathArray;

        this.absListViewViewElementsHandler = new AbsListViewViewElementsHandler(interactionPath, oneInteractionElementsPath);
    }

    /**
     * Based on provided size of collection view, we generate indexes of items which can be
     * consider as removed when scroll from up to down 'down'.
     */
    static int[] calculateTopRemoved(int delta, int first) {
        // The delta must be positive, because a negative size makes the array allocation throw.
        // Example: delta 2, first 5 gives [4, 3], the positions that scrolled off above the new
        // first.
        final int[] resultArray = new int[delta];
        int currentIndex = first;
        for (int i = 0; i < delta; i++) {
            currentIndex--;
            resultArray[i] = currentIndex;
        }

        return resultArray;
    }

    /**
     * The delta is negative here, so its absolute value is used. Example: delta -2, first 3 gives
     * [3, 4], the positions newly visible above the old first of 5.
     */
    static int[] calculateTopAdded(int delta, int first) {
        final int[] resultArray = new int[Math.abs(delta)];
        int currentIndex = first;
        for (int i = 0; i < Math.abs(delta); i++) {
            resultArray[i] = currentIndex;
            currentIndex++;
        }

        return resultArray;
    }

    /**
     * Counts down from the new last. Example: delta 2, last 9 gives [9, 8], the positions that
     * appeared below the old last of 7.
     */
    static int[] calculateBottomAdded(int delta, int last) {
        final int[] resultArray = new int[delta];
        int currentIndex = last;
        for (int i = 0; i < delta; i++) {
            resultArray[i] = currentIndex;
            currentIndex--;
        }

        return resultArray;
    }

    /**
     * Counts up past the new last. Example: delta -2, last 7 gives [8, 9], the positions that left
     * below the old last of 9.
     */
    static int[] calculateBottomRemoved(int delta, int last) {
        final int[] resultArray = new int[Math.abs(delta)];
        int currentIndex = last;
        for (int i = 0; i < Math.abs(delta); i++) {
            currentIndex++;
            resultArray[i] = currentIndex;
        }

        return resultArray;
    }

    private void processingTopRemoved(int[] topRemoved) {
        if (topRemoved != null) {
            for (int i = 0; i < topRemoved.length; i++) {
                absListViewViewElementsHandler.collectionItemRemoved(collectionViewElement, topRemoved[i], elementsPathArray);
            }
            getLogger().debug(null, () -> TAG + "Items removed top " + Arrays.toString(topRemoved));
        }
    }

    private void processingBottomRemoved(int[] bottomRemoved) {
        if (bottomRemoved != null) {
            for (int i = 0; i < bottomRemoved.length; i++) {
                absListViewViewElementsHandler.collectionItemRemoved(collectionViewElement, bottomRemoved[i], elementsPathArray);
            }
            getLogger().debug(null, () -> TAG + "Items removed bottom " + Arrays.toString(bottomRemoved));
        }
    }

    private void processingTopAdded(ViewGroup viewGroup, int[] topAdded, int first, int top) {
        if (topAdded != null) {
            for (int i = 0; i < topAdded.length; i++) {
                // The child index is the position minus the first visible position plus top.
                // Example: position 4 with first 3 and top 0 gives child 1.
                absListViewViewElementsHandler.collectionItemAdded(collectionViewElement, viewGroup.getChildAt(topAdded[i] - first + top), topAdded[i], elementsPathArray, collectionViewElement.getViewInformation().getShortName(), ElementPathHelper.getViewNameFromShortName(collectionViewElement.getViewInformation().getShortName()));
            }
            getLogger().debug(null, () -> TAG + "Items added top " + Arrays.toString(topAdded));
        }
    }

    private void processingBottomAdded(ViewGroup viewGroup, int[] bottomAdded, int first, int top) {
        if (bottomAdded != null) {
            for (int i = 0; i < bottomAdded.length; i++) {
                absListViewViewElementsHandler.collectionItemAdded(collectionViewElement, viewGroup.getChildAt(bottomAdded[i] - first + top), bottomAdded[i], elementsPathArray, collectionViewElement.getViewInformation().getShortName(), ElementPathHelper.getViewNameFromShortName(collectionViewElement.getViewInformation().getShortName()));
            }
            getLogger().debug(null, () -> TAG + "Items added bottom " + Arrays.toString(bottomAdded));
        }
    }

    /**
     * Works out from the changes of the first and last visible positions which items were
     * added or removed at the top and bottom, and processes them.
     */
    void handleViewScroll(ViewGroup viewGroup, int first, int last, int firstChildTop, int lastChildBottom) {
        // Each array stays null unless its case applies, and the processing methods skip null
        // arrays.
        int[] topRemoved = null;
        int[] bottomRemoved = null;

        int[] topAdded = null;
        int[] bottomAdded = null;

        // The last two arguments are the changes in first and last visible positions. A positive
        // first change means rows left at the top, and a negative one means rows appeared there.
        // Example: previous 3..7, now 5..9 gives top removed [4, 3] and bottom added [9, 8],
        // mapped to children 4 and 3.
        if (firstChildTop > 0) {
            topRemoved = calculateTopRemoved(firstChildTop, first);
        } else if (firstChildTop < 0) {
            topAdded = calculateTopAdded(firstChildTop, first);
        }

        if (lastChildBottom > 0) {
            bottomAdded = calculateBottomAdded(lastChildBottom, last);
        } else if (lastChildBottom < 0) {
            bottomRemoved = calculateBottomRemoved(lastChildBottom, last);
        }

        // All removals run before all additions, and additions pass top 0, so child indices count
        // from the current first position.
        processingTopRemoved(topRemoved);
        processingBottomRemoved(bottomRemoved);
        processingTopAdded(viewGroup, topAdded, first, 0);
        processingBottomAdded(viewGroup, bottomAdded, first, 0);

    }

    @Override
    public void disable() {
        enabled = false;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    protected boolean isEnabled() {
        return enabled;
    }

    /**
     * Only the element and map are swapped; the inner elements handler and any subclass state stay
     * as they are.
     */
    void onScreenReparsed(ElementItem collectionViewElement, ArrayMap<String, ElementItem> elementsPathArray) {
        this.collectionViewElement = collectionViewElement;
        this.elementsPathArray = elementsPathArray;
    }
}
