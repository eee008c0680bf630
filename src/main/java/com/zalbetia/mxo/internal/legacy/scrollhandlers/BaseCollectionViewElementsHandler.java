/*
 * Turns one added or removed collection item into capture reports and path updates for one
 * interaction path. Both the path object and the captures handler, built from the interaction path
 * in the constructor, are used on every add and remove, and subclasses such as the list handler
 * pass items in.
 */
package com.zalbetia.mxo.internal.legacy.scrollhandlers;

import android.view.View;

import androidx.collection.ArrayMap;

import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.runtime.capture.OneCaptures;

/**
 * Class that responds to item changes in collection views and initiates following actions:
 *  - reporting captures
 *  - tracking path
 *  - parsing reused views
 */
public class BaseCollectionViewElementsHandler {

    protected final OneInteractionElementsPath oneInteractionElementsPath;
    protected final String interactionPath;
    /**
     * One captures handler per instance, tied to the interaction path given at construction.
     */
    private final OneCaptures.CollectionViewScrollCapturesHandler elementsCapturesHandler;

    protected BaseCollectionViewElementsHandler(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath) {
        super();
        this.oneInteractionElementsPath = oneInteractionElementsPath;
        this.interactionPath = interactionPath;
        this.elementsCapturesHandler = new OneCaptures.CollectionViewScrollCapturesHandler(interactionPath);
    }

    /**
     * The child view is first parsed into a new ElementItem, and that same item is then reported
     * to the captures handler and passed to tracking-point handling, in that order.
     */
    protected void collectionItemAdded(ElementItem collectionViewElement, View collectionChildView, int itemPosition, ArrayMap<String, ElementItem> elementsPathArray, String elementShortName, String viewName) {
        final ElementItem newItem = oneInteractionElementsPath.parseNewCollectionViewItem(collectionViewElement, interactionPath, collectionChildView, itemPosition, elementsPathArray, null, elementShortName, viewName);
        elementsCapturesHandler.handleListElementAdded(newItem, elementsPathArray);
        oneInteractionElementsPath.handleElementItemTrackingPointsOnAdd(newItem);
    }

    /**
     * Reports the removed ElementItem to the captures handler and removes it from the path
     *
     * @param collectionViewElement collection view element
     * @param removedElementItem    removed element item
     * @param elementsPathArray     elements path array
     */
    void collectionItemRemoved(ElementItem collectionViewElement, ElementItem removedElementItem, ArrayMap<String, ElementItem> elementsPathArray) {
        // A null item means there is nothing to remove, so neither captures nor the path are
        // touched.
        if (removedElementItem == null) {
            return;
        }

        // The removal is reported to captures before the item is removed from the path.
        elementsCapturesHandler.handleListItemRemoved(removedElementItem, elementsPathArray);
        oneInteractionElementsPath.removeCollectionViewItem(collectionViewElement, removedElementItem, interactionPath, elementsPathArray);
    }

    /**
     * Returns a new handler on every call; nothing is shared between instances.
     */
    static BaseCollectionViewElementsHandler getInstance(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath) {
        return new BaseCollectionViewElementsHandler(interactionPath, oneInteractionElementsPath);
    }
}
