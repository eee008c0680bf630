/*
 * Reads capture values for an interaction from its views and from stored preference entries, then
 * dispatches them to the state store as one CaptureAttributes action. When a track response
 * arrives, each capture path is sorted: paths starting with "/pref" are resolved together through
 * the preference data source, and other paths are looked up in the interaction's element map. For
 * those matched views it also injects an on-submit capture through BaseOnSubmitCapture, and it
 * ejects them when the interaction leaves the screen. The nested scroll handler does the same for
 * list items that appear later, but batches their values and sends them after a short quiet period
 * on the main thread.
 */
package com.zalbetia.mxo.internal.runtime.capture;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.zalbetia.mxo.internal.data.ReadableDataSource;
import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.WidgetTypeResolver;
import com.zalbetia.mxo.internal.logging.Logger;
import com.zalbetia.mxo.internal.preferences.PreferenceEntryData;
import com.zalbetia.mxo.internal.runtime.Properties;
import com.zalbetia.mxo.internal.runtime.TextUtil;
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureAttributePreferencesDeclarationsKt;
import com.zalbetia.mxo.internal.runtime.interaction.Interaction;
import com.zalbetia.mxo.internal.runtime.interaction.InteractionsRuntimeWebCache;
import com.zalbetia.mxo.internal.runtime.interaction.objects.BaseResponse;
import com.zalbetia.mxo.internal.runtime.interaction.objects.Captures;
import com.zalbetia.mxo.internal.services.ServiceFactoryLegacyDeclarationsKt;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;
import com.zalbetia.mxo.internal.services.ServiceLocatorStateDeclarationsKt;
import com.zalbetia.mxo.internal.state.Store;
import com.zalbetia.mxo.internal.state.ThunderheadState;
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This class wraps the logic of capturing One data.
 *
 */
public class OneCaptures {
    /**
     * One cache per OneCaptures instance; the entry for an interaction is cleared when a new
     * response for it arrives and when it is removed from the screen.
     */
    private SentDataCache sentDataCache;

    /**
     * Looked up from the service locator on every call rather than stored, so it reflects whatever
     * logger the locator currently holds.
     */
    private static Logger getLogger() {
        return ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance());
    }

    /**
     * Simple data cache to remember any sent capture data, so that data that hasn't changed
     * can be recognised.
     */
    static class SentDataCache {
        /**
         * Two levels: interaction path to a map of element id to the last value recorded for that
         * element.
         */
        private ArrayMap<String, ArrayMap<String, String>> dataCache;

        SentDataCache() {
            dataCache = new ArrayMap<String, ArrayMap<String, String>>();
        }

        /**
         * Copies each key/value pair of the bundle in index order; a value already stored for the
         * same element is overwritten.
         */
        void addElementsDataBundle(String interactionPath, ArrayMap<String, String> dataBundle) {
            int count = dataBundle.size();
            for (int i = 0; i < count; i++) {
                addElementDataSent(interactionPath, dataBundle.keyAt(i), dataBundle.valueAt(i));
            }
        }

        /**
         * The per-interaction map is created on the first element recorded for that path.
         */
        void addElementDataSent(String interactionPath, String elementId, String data) {
            ArrayMap<String, String> interactionsDataCache = dataCache.get(interactionPath);
            if (interactionsDataCache == null) {
                interactionsDataCache = new ArrayMap<String, String>();
                dataCache.put(interactionPath, interactionsDataCache);
            }

            interactionsDataCache.put(elementId, data);
        }

        /**
         * True only if a value exists for both the interaction and the element and equals data
         * exactly; a null data argument against a cached value yields false.
         */
        boolean checkDataWasSent(String interactionPath, String elementId, String data) {
            ArrayMap<String, String> interactionsDataCache = dataCache.get(interactionPath);
            if (interactionsDataCache == null) {
                // no data was ever sent for this interaction
                return false;
            }

            String cachedValue = interactionsDataCache.get(elementId);
            if (cachedValue == null) {
                // no data was ever sent for this element
                return false;
            }

            // check if cached value equals the value to be sent
            return cachedValue.equals(data);
        }

        /**
         * Drops every element entry of one interaction at once; an unknown path is a no-op.
         */
        void clearCacheForAnInteraction(String onePath) {
            dataCache.remove(onePath);
        }
    }

    /**
     * Private so that instances come only from createOneCaptures.
     */
    private OneCaptures() {
        sentDataCache = new SentDataCache();
    }

    public static OneCaptures createOneCaptures() {
        return new OneCaptures();
    }


    /**
     * Holds capture id to trimmed value for one dispatch; the sent flag lets the scroll handler
     * tell whether the bundle still belongs to a pending batch.
     */
    private static class CapturesDataBundle {
        private ArrayMap<String, String> bundleData;
        private boolean sent;

        CapturesDataBundle() {
            bundleData = new ArrayMap<String, String>();
        }

        /**
         * Null or whitespace-only values are dropped, so they never reach the store; for example "
         * 42 " is stored as "42" while "   " is skipped. A later value for the same id replaces
         * the earlier one.
         */
        void dataCaptured(String captureId, String data) {
            if (data == null || TextUtil.isEmpty(data.trim())) {
                return;
            }

            getLogger().info(null, () -> "Data captured: element " + captureId + " data " + data);
            bundleData.put(captureId, data.trim());
        }

        /**
         * Each entry goes through the single-value overload, so the same trimming and filtering
         * apply.
         */
        void dataCaptured(Map<String, String> dataMap) {
            for (Map.Entry<String, String> entryData : dataMap.entrySet()) {
                dataCaptured(entryData.getKey(), entryData.getValue());
            }
        }

        /**
         * Resets the bundle so the same object can collect the next batch without resending old
         * values.
         */
        void recycle() {
            bundleData.clear();
            sent = false;
        }

        boolean containData() {
            return (bundleData.size() > 0);
        }

        public boolean isSent() {
            return sent;
        }

        public void setDataSent() {
            sent = true;
        }
    }


    /**
     * Process a track interaction response for capturing any element data.
     *
     * @param interactionId          Current interaction ID.
     * @param responseCaptures       Array of data descriptors for capturing.
     * @param interactionElementPath List of elements in the current interaction.
     */
    public void onInteractionResponseReceived(String interactionId,
                                              Captures[] responseCaptures,
                                              OneInteractionElementsPath interactionElementPath) {
        // clear the cache for this interaction
        // note: a new elementItems map should be available
        sentDataCache.clearCacheForAnInteraction(interactionId);

        // The mapping for this interaction may be null, in which case the next call returns after
        // logging.
        ArrayMap<String, ElementItem> elementItems =
                interactionElementPath.getPathElementItemMapping(interactionId);
        captureDataFromElementItemsMap(interactionId, responseCaptures, elementItems);
    }

    /**
     * Public entry point that takes an element map directly and, unlike
     * onInteractionResponseReceived, leaves the sent-data cache untouched.
     */
    public void captureDataFromElementItemsMap(String interactionId,
                                               Captures[] responseCaptures,
                                               Map<String, ElementItem> elementItems) {
        // Without captures there is nothing to read or inject, and nothing is dispatched.
        if (responseCaptures == null || responseCaptures.length == 0) {
            // lets not waste time if there are no captures to process
            return;
        }

        // Without an element map neither view nor preference captures are processed.
        if (elementItems == null) {
            getLogger().debug(null, () -> "OneCaptures: Response cached, map is null for an interaction " + interactionId);
            return;
        }

        // bundle capture data for all captures
        CapturesDataBundle capturesDataBundle = new CapturesDataBundle();

        // Capture id to preference path; when two captures share an id, the first path seen is
        // kept.
        HashMap<String, String> preferencesCaptures = new HashMap<>();

        for (Captures capture : responseCaptures) {
            // Preference paths are not element paths, so they skip the element lookup and are
            // collected for a single batched lookup.
            if (capture.getPath().startsWith("/pref")) {
                // add path to set, if does not contain key yet
                if (!preferencesCaptures.containsKey(capture.getId())) {
                    preferencesCaptures.put(capture.getId(), capture.getPath());
                }
                // preference values are captured after the loop
                continue;
            }
            // Element items are keyed by the same path string the response uses for the capture.
            ElementItem elementItem = elementItems.get(capture.getPath());

            // Skips missing items, null views and view buttons.
            if (elementItem == null
                    || elementItem.getElementView() == null
                    || WidgetTypeResolver.isViewButton(elementItem.getElementView())) {
                // Such captures are neither read nor injected.
                continue;
            }
            // A failure while reading a view's value is only logged; the capture is still injected
            // below, so later submissions on that view are recorded.
            try {
                String captureDataValue =
                        CaptureElementDataRetriever.getOnLoadElementData(elementItem.getElementView());
                capturesDataBundle.dataCaptured(capture.getId(), captureDataValue);
            } catch (Exception exe) {
                getLogger().error(exe, () -> "Error whilst data capturing.");
            }
            // Injects the Capture for view elements.
            BaseOnSubmitCapture.injectCapture(elementItem.getElementView(),
                    capture.getId(), interactionId);
        }

        //Get preferences
        if (!preferencesCaptures.isEmpty()) {
            // The data source may be absent, which is reported through a system code instead of
            // throwing.
            ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key> dataSource =
                    ServiceLocatorCommonDeclarationsKt.getPreferenceEntryDataReadableDataSource(ServiceLocator.getInstance());
            if (dataSource != null) {
                // Preference values go into the same bundle as view values; a preference value
                // with an id already captured from a view replaces it.
                Map<String, String> prefValues =
                        CaptureAttributePreferencesDeclarationsKt.retrieveCaptureAttributePreferenceValues(dataSource, preferencesCaptures);
                // Add preference values to capture bundles
                capturesDataBundle.dataCaptured(prefValues);
            } else {
                // Data source should not be missing at this point
                ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).log(SystemCodeCapture.MISSING_DATA_SOURCE, null);
            }
        }

        // send capture data if any has been received
        if (capturesDataBundle.containData()) {
            // With no store available the collected bundle is discarded.
            Store<ThunderheadState> redux = ServiceLocatorStateDeclarationsKt.getStore(ServiceLocator.getInstance());
            if (redux != null) {
                // interactionId must parse as a URI, otherwise URI.create throws
                // IllegalArgumentException.
                redux.dispatch(new CaptureAction.CaptureAttributes(new Interaction(URI.create(interactionId)), new Properties(capturesDataBundle.bundleData)));
            }
        }
    }

    /**
     * Process requests for clearing data when an interaction is removed from the screen.
     * @param interactionId          Current interaction ID.
     * @param responseCaptures       Array of data descriptors for capturing.
     * @param interactionElementPath List of elements in the current interaction.
     */
    public void onInteractionRemovedFromScreen(String interactionId,
                                               Captures[] responseCaptures,
                                               OneInteractionElementsPath interactionElementPath) {
        ArrayMap<String, ElementItem> elementItems =
                interactionElementPath.getPathElementItemMapping(interactionId);
        // Performs the ejection for the looked-up mapping.
        onInteractionRemovedFromScreenInternal(interactionId, responseCaptures, elementItems);
    }

    /**
     * Clears the cache entry and ejects the capture from every mapped view; an early return also
     * skips the cache clearing.
     */
    private void onInteractionRemovedFromScreenInternal(String interactionId, Captures[] responseCaptures,
                                                        Map<String, ElementItem> elementItems) {
        if (responseCaptures == null || responseCaptures.length == 0 || elementItems == null) {
            // lets not waste time if there are no captures and map to process
            return;
        }

        sentDataCache.clearCacheForAnInteraction(interactionId);

        int responseCount = responseCaptures.length;
        for (int i = 0; i < responseCount; i++) {
            // Only capture paths that still resolve to an element item are ejected; others are
            // ignored.
            ElementItem item = elementItems.get(responseCaptures[i].getPath());
            if (item != null) {
                // Removes the Capture.
                BaseOnSubmitCapture.ejectCapture(item.getElementView());
            }
        }
    }

    /**
     * Tracks captures for one interaction path inside a scrolling collection, where item views
     * appear and disappear after the initial response.
     */
    public static class CollectionViewScrollCapturesHandler {
        CapturesDataBundle capturesDataBundle;
        Captures[] captures;
        private String interactionPath;

        public CollectionViewScrollCapturesHandler(String interactionPath) {
            this.interactionPath = interactionPath;
        }

        /**
         * Reloads captures from the cached track response; if the cache or the response is
         * missing, the captures from an earlier refresh stay in place.
         */
        public void refreshInteractionContextData() {
            InteractionsRuntimeWebCache interactionsCache = ServiceFactoryLegacyDeclarationsKt.getInteractionsRuntimeWebCache(ServiceLocator.getInstance());
            if (interactionsCache == null) {
                return;
            }

            BaseResponse cachedResponse = interactionsCache.getCachedTrackInteractionResponse(interactionPath);
            if (cachedResponse == null) {
                return;
            }

            captures = cachedResponse.getCaptures();
        }

        /**
         * Ejects captures from the removed item and all of its descendants.
         */
        public void handleListItemRemoved(ElementItem removedItem, ArrayMap<String, ElementItem> pathElementItemMapping) {
            handleListItemRemovedRecursively(removedItem);
        }

        /**
         * Children are processed before their parent, so the whole subtree is ejected depth-first.
         */
        private void handleListItemRemovedRecursively(ElementItem removedItem) {
            if (removedItem == null) {
                getLogger().debug(null, () -> "ListElementTracking Handle item removed: null item!!!!");
                return;
            }

            getLogger().debug(null, () -> "ListElementTracking Handle item removed: " + removedItem.getPath());
            // getChildren must return an ArrayList here or the cast throws ClassCastException.
            ArrayList<ElementItem> removedItemChildren = (ArrayList<ElementItem>) removedItem.getChildren();
            for (int i = 0; i < removedItemChildren.size(); i++) {
                ElementItem childItem = removedItemChildren.get(i);
                handleListItemRemovedRecursively(childItem);
            }

            // Removes the Capture.
            BaseOnSubmitCapture.ejectCapture(removedItem.getElementView());
        }

        public void handleListElementAdded(ElementItem expectedAddedElement, ArrayMap<String, ElementItem> pathElementItemMapping) {
            if (expectedAddedElement == null || pathElementItemMapping == null) {
                getLogger().debug(null, () -> "ListElementTracking: Handle item added: null input");
                return;
            }

            getLogger().debug(null, () -> "ListElementTracking: Handle item added: " + expectedAddedElement.getPath());

            getLogger().verbose(null, () -> {
                StringBuilder builder = new StringBuilder("ListElementTracking: Children:");
                for (int i = 0; i < expectedAddedElement.getChildren().size(); i++) {
                    builder.append("\nChild item: ").append(expectedAddedElement.getChildren().get(i).getPath());
                }
                return builder.toString();
            });

            //refresh context
            refreshInteractionContextData();
            // Null when no cached response has been found yet.
            if (captures == null) {
                return;
            }

            for (int i = 0; i < captures.length; i++) {
                Captures currentCapture = captures[i];

                //This should cover both flat and hierarchical list capture tracking 
                if (currentCapture.getPath().startsWith(expectedAddedElement.getPath() + "/")) {
                    handleCapture(currentCapture, pathElementItemMapping);
                }
            }
        }

        /**
         * Unlike the initial pass, there is no null-view or button check before reading and
         * injecting.
         */
        private void handleCapture(Captures capture, ArrayMap<String, ElementItem> pathElementItemMapping) {
            ElementItem elementItem = pathElementItemMapping.get(capture.getPath());

            if (elementItem == null) {
                return;
            }

            try {
                String captureDataValue =
                        CaptureElementDataRetriever.getOnLoadElementData(elementItem.getElementView());
                submitCapturedData(capture.getId(), captureDataValue);
            } catch (Exception exe) {
                getLogger().error(exe, () -> "Error whilst data capturing.");
            }

            // Injects the Capture for view elements.
            BaseOnSubmitCapture.injectCapture(elementItem.getElementView(),
                    capture.getId(), interactionPath);
        }

        /**
         * Static handler on the main looper, shared by every handler instance, so delayed sends
         * run on the main thread.
         */
        private static Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Created lazily on the first submission, and kept so the same Runnable can be cancelled
         * and re-posted.
         */
        private DelayedSendOperation sendOperation;

        /**
         * Debounces sends: each new value cancels the pending send and schedules it again 500 ms
         * later. For example, values at 0, 200 and 400 ms produce one dispatch at 900 ms carrying
         * all three. A bundle already sent is recycled first, so the next batch holds only new
         * values.
         */
        private void submitCapturedData(String captureIdValue, String captureDataValue) {
            if (sendOperation == null) {
                sendOperation = new DelayedSendOperation();
            }

            if (capturesDataBundle == null) {
                capturesDataBundle = new CapturesDataBundle();
            }

            if (capturesDataBundle.isSent()) {
                capturesDataBundle.recycle();
            }
            capturesDataBundle.dataCaptured(captureIdValue, captureDataValue);

            handler.removeCallbacks(sendOperation);
            handler.postDelayed(sendOperation, DelayedSendOperation.CAPTURE_DATA_ACCUMULATION_ROUND_TIME);
        }

        private class DelayedSendOperation implements Runnable {

            /**
             * Quiet period in milliseconds that must pass with no new value before the batch is
             * dispatched.
             */
            private static final long CAPTURE_DATA_ACCUMULATION_ROUND_TIME = 500;

            @Override
            public void run() {
                Store<ThunderheadState> redux = ServiceLocatorStateDeclarationsKt.getStore(ServiceLocator.getInstance());
                if (redux != null) {
                    redux.dispatch(new CaptureAction.CaptureAttributes(new Interaction(URI.create(interactionPath)), new Properties(capturesDataBundle.bundleData)));
                }
                capturesDataBundle.setDataSent();
            }
        }

    }
}
