/*
 * Listens for rows attaching to and detaching from a RecyclerView, and keeps the collection's
 * element tree and its path map in step. Each attached row is passed to the base class as a new
 * list item at its adapter position. Each detached row's element is looked up by adapter position
 * and passed on for removal.
 */
package com.zalbetia.mxo.internal.legacy.scrollhandlers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;

/**
 * Keeps a RecyclerView's element tree in step with its rows: a row attached while scrolling is
 * parsed as a list item, a detached row is removed.
 */
public class RecyclerViewElementsHandler extends BaseCollectionViewElementsHandler
        implements RecyclerView.OnChildAttachStateChangeListener {
    private final RecyclerView recyclerView;
    private final ElementItem collectionViewElement;
    private final ArrayMap<String, ElementItem> elementsPathArray;

    RecyclerViewElementsHandler(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath, RecyclerView recyclerView, ElementItem collectionViewElement, ArrayMap<String, ElementItem> elementsPathArray) {
        super(interactionPath, oneInteractionElementsPath);
        this.recyclerView = recyclerView;
        this.collectionViewElement = collectionViewElement;
        this.elementsPathArray = elementsPathArray;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        String shortName = collectionViewElement.getViewInformation().getShortName();
        // Items get the segment name of "LI", and the readable name comes from the collection's
        // short name, for instance ListView for LV.
        collectionItemAdded(collectionViewElement, view, recyclerView.getChildAdapterPosition(view), elementsPathArray, ElementPathHelper.getViewName("LI"), ElementPathHelper.getViewNameFromShortName(shortName));
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // The element is looked up by adapter position, the same key used when the row was added.
        ElementItem removed = oneInteractionElementsPath.findCollectionViewChildElement(collectionViewElement, recyclerView.getChildAdapterPosition(view), elementsPathArray);
        collectionItemRemoved(collectionViewElement, removed, elementsPathArray);
    }
}
