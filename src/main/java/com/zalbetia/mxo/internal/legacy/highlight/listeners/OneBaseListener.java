/*
 * Base for the tracking listeners: when a tracked element is clicked, onElementClick turns the
 * cached track-interaction response into state store actions. A click is ignored in design-time
 * mode, when there is no runtime web cache, or when no response is cached for the element's
 * interaction name. Otherwise capture points are resolved against the clicked element and their
 * data dispatched as CaptureAttributes, then matching tracker ids are dispatched as
 * InteractionSendProperties. Static helpers let subclasses read fields by reflection, mark a view
 * as tracked with its listener, and later eject that listener through the subclass's
 * removeListener.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;

import androidx.collection.ArrayMap;

import com.zalbetia.mxo.internal.configuration.SdkModeSelectorsKt;
import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;
import com.zalbetia.mxo.internal.logging.Logger;
import com.zalbetia.mxo.internal.runtime.Properties;
import com.zalbetia.mxo.internal.runtime.capture.CaptureAction;
import com.zalbetia.mxo.internal.runtime.capture.CaptureElementDataRetriever;
import com.zalbetia.mxo.internal.runtime.capture.ViewMetaInformationHelper;
import com.zalbetia.mxo.internal.runtime.interaction.Interaction;
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction;
import com.zalbetia.mxo.internal.runtime.interaction.InteractionsRuntimeWebCache;
import com.zalbetia.mxo.internal.runtime.interaction.objects.BaseResponse;
import com.zalbetia.mxo.internal.runtime.interaction.objects.Captures;
import com.zalbetia.mxo.internal.runtime.interaction.objects.Trackers;
import com.zalbetia.mxo.internal.services.ServiceFactoryLegacyDeclarationsKt;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;
import com.zalbetia.mxo.internal.services.ServiceLocatorStateDeclarationsKt;
import com.zalbetia.mxo.internal.state.Store;
import com.zalbetia.mxo.internal.state.ThunderheadState;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public abstract class OneBaseListener {
    /**
     * Element this listener serves, set through setElementItem.
     */
    protected ElementItem elementItem;
    private static final String DEBUG_TAG = "OneBaseListener: ";

    protected static Logger getLogger() {
        return ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance());
    }

    protected void setElementItem(ElementItem elementItem) {
        this.elementItem = elementItem;
    }

    /**
     * Each subclass undoes its own hook on the view; ejectTrackingPoint catches a
     * ClassCastException from this call, logs it and still clears the view's tracking flag.
     */
    abstract void removeListener(View monitoredElement) throws ClassCastException;

    protected void onElementClick(ElementItem elementItem) {
        Store<ThunderheadState> store = ServiceLocatorStateDeclarationsKt.getStore(ServiceLocator.getInstance());
        ThunderheadState state = store.getState();
        // Clicks in design-time mode are dropped, so nothing is captured or tracked.
        if (SdkModeSelectorsKt.getSdkModeIsInDesignTime().invoke(state)) {
            return;
        }

        InteractionsRuntimeWebCache cache = ServiceFactoryLegacyDeclarationsKt.getInteractionsRuntimeWebCache(ServiceLocator.getInstance());
        if (cache == null){
            return;
        }

        // The parameter shadows the field, so the lookup uses the clicked element passed in; its
        // cached response holds the capture and tracker definitions.
        BaseResponse baseResponse = cache.getCachedTrackInteractionResponse(elementItem.getInteractionName());
        if ((baseResponse == null)) {
            return;
        }

        // Captures are dispatched before trackers, each as its own store action, and either may
        // send nothing.
        processCapturePoints(baseResponse, elementItem);
        processTrackingPoints(baseResponse, elementItem);
    }

    private void processCapturePoints(BaseResponse baseResponse, ElementItem elementItem) {
        Captures[] captures = baseResponse.getCaptures();
        if (captures != null) {
            // Keyed by capture point id with the element's current data as value; a later capture
            // point with the same id overwrites the earlier one.
            ArrayMap<String, String> captureTargetResults = new ArrayMap<>();

            for (Captures capturePoint : captures) {

                final String realElementPath = capturePoint.getPath();
                // Capture paths are resolved relative to the clicked element; a capture point with
                // no matching element is skipped.
                ElementItem elementToCapture = OneInteractionElementsPath.findMatchingElement(realElementPath, elementItem);
                if (elementToCapture != null) {
                    try {
                        String result = CaptureElementDataRetriever.getOnLoadElementData(elementToCapture.getElementView());
                        captureTargetResults.put(capturePoint.getId(), result);
                    } catch (Exception e) {
                        getLogger().error(e, null);
                    }

                }
            }

            // No action is dispatched when no capture point produced a value.
            if (captureTargetResults.isEmpty()) {
                return;
            }

            final Store<ThunderheadState> store = ServiceLocatorStateDeclarationsKt.getStore(ServiceLocator.getInstance());
            if (store != null) {
                final Properties properties = new Properties(captureTargetResults);
                // URI.create throws IllegalArgumentException if the interaction name isn't a valid
                // URI, which would abort the dispatch.
                final Interaction interaction = new Interaction(URI.create(elementItem.getInteractionName()));

                store.dispatch(new CaptureAction.CaptureAttributes(interaction, properties));
            }
        }
    }

    private void processTrackingPoints(BaseResponse baseResponse, ElementItem elementItem) {
        Trackers[] trackers = baseResponse.getTrackers();
        if (trackers == null) {
            return;
        }

        List<String> results = new ArrayList<>();
        for (int i = 0; i < trackers.length; i++) {

            // A tracker fires when its pattern matches the whole element path (matches, not find),
            // when its path equals the element path exactly, or when it is repeating and its path
            // is the group path of the list item at the element path.
            if (trackers[i].getPattern().matcher(elementItem.getPath()).matches() ||
                    trackers[i].getPath().equals(elementItem.getPath()) ||
                    (trackers[i].isRepeating() && ElementPathHelper.isGroupPathForListItem(trackers[i].getPath(), elementItem.getPath()))) {
                results.add(trackers[i].getId());
            }
        }

        if ((results.size() == 0)) {
            return;
        }

        final Store<ThunderheadState> store = ServiceLocatorStateDeclarationsKt.getStore(ServiceLocator.getInstance());
        if (store != null) {
            // Trackers carry only ids, so each is sent with an empty string value; a duplicate id
            // collapses into one key.
            ArrayMap<String, String> map = new ArrayMap<>(results.size());
            for (String result : results) {
                map.put(result, "");
            }

            final Properties properties = new Properties(map);
            final Interaction interaction = new Interaction(URI.create(elementItem.getInteractionName()));

            store.dispatch(new InteractionAction.InteractionSendProperties(interaction, properties));
        }
    }

    /**
     * Class.getDeclaredField only sees fields declared on that exact class, not inherited ones; a
     * miss is logged at debug level and returns null instead of throwing.
     */
    protected static Field getDeclaredField(Class clazz, final String fieldName) {
        Field field = null;

        try {
            field = clazz.getDeclaredField(fieldName);
        } catch (Exception e) {
            getLogger().debug(null, () -> clazz.getSimpleName() + " - Reflection: Field not found " + e.getMessage());
        }

        return field;
    }

    /**
     * The value of a field that has no getter, read by reflection; null when the field is missing
     * or can't be read.
     */
    protected static Object getDeclaredFieldValue(Class clazz, String fieldName, Object owner) {
        Field field = getDeclaredField(clazz, fieldName);
        if (field == null) {
            return null;
        }
        try {
            // setAccessible allows reading private fields; for a static field the owner argument
            // is ignored by Field.get.
            field.setAccessible(true);
            return field.get(owner);
        } catch (Exception e) {
            getLogger().error(e, null);
            return null;
        }
    }

    /**
     * Marks the view as tracked and hands over the listener; ejectTrackingPoint looks it up again
     * through isTrackingEnabled and getInjectedListener.
     */
    static void updateViewMeta(View monitoredElement, OneBaseListener oneListener) {
        ViewMetaInformationHelper.setTrackingEnabled(monitoredElement, true, oneListener);
    }

    public static void ejectTrackingPoint(View monitoredElement) {
        getLogger().debug(null, () -> DEBUG_TAG + "Ejecting tracking from given element");
        // only views with tracking enabled have a listener to remove
        if (ViewMetaInformationHelper.isTrackingEnabled(monitoredElement)) {
            OneBaseListener oneListener = ViewMetaInformationHelper.getInjectedListener(monitoredElement);
            if (oneListener != null) {
                try {
                    oneListener.removeListener(monitoredElement);
                } catch (ClassCastException e) {
                    getLogger().error(null, () -> DEBUG_TAG + "Error while ejecting tracking from view");
                }
                // The flag is cleared even after a ClassCastException, but only when a listener
                // was found; a flagged view whose listener reference is null stays flagged.
                ViewMetaInformationHelper.setTrackingEnabled(monitoredElement, false, null);
            } else {
                getLogger().debug(null, () -> DEBUG_TAG + "Tracking is detected, but it's reference in holder is null");
            }


        } else {
            getLogger().debug(null, () -> DEBUG_TAG + "No trackers detected");
        }
    }
}
