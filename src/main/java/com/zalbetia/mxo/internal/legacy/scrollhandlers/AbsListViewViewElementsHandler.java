/*
 * Handles single list items entering or leaving view during a scroll. Removal looks up the item's
 * element by its position before passing it on, and addition fixes the name arguments before
 * passing them on. The base class then does the capture reporting and path updates.
 */
package com.zalbetia.mxo.internal.legacy.scrollhandlers;

import android.view.View;

import androidx.collection.ArrayMap;

import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;

/**
 * Class that responds to item changes in list views and initiates following actions:
 *  - reporting captures
 *  - tracking path
 *  - parsing reused views
 */
public class AbsListViewViewElementsHandler extends BaseCollectionViewElementsHandler {

    AbsListViewViewElementsHandler(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath) {
        super(interactionPath, oneInteractionElementsPath);
    }

    /**
     * The position is turned into an ElementItem through the path's child lookup. The base method
     * then reports it and removes it from the path, or does nothing if the lookup gave null.
     */
    void collectionItemRemoved(ElementItem collectionViewElement, int itemPosition, ArrayMap<String, ElementItem> elementsPathArray) {
        final ElementItem removedElementItem = oneInteractionElementsPath.findCollectionViewChildElement(collectionViewElement, itemPosition, elementsPathArray);
        super.collectionItemRemoved(collectionViewElement, removedElementItem, elementsPathArray);
    }

    @Override
    protected void collectionItemAdded(ElementItem collectionViewElement, View collectionChildView, int itemPosition, ArrayMap<String, ElementItem> elementsPathArray, String elementShortName, String viewName) {
        // Builds the name arguments itself. The short name passed on is always the view name for
        // "LI", and the view name is derived from the incoming short name, so the caller's
        // viewName is replaced.
        super.collectionItemAdded(collectionViewElement, collectionChildView, itemPosition, elementsPathArray, ElementPathHelper.getViewName("LI"), ElementPathHelper.getViewNameFromShortName(elementShortName));
    }
}
