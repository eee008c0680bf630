/*
 * Keeps per-view capture and tracking state in one object stored as a view tag under META_TAG_KEY,
 * so other code can ask whether a view already has a capture or a tracking listener and can fetch
 * those instances. The three setters create the tag object on first use and change only their own
 * fields, leaving the rest as they were. The four getters only read it. A null view gives false or
 * null, or nothing is done. A tag of another type is logged and left unchanged.
 */
package com.zalbetia.mxo.internal.runtime.capture;

import android.view.View;

import com.zalbetia.mxo.R;
import com.zalbetia.mxo.internal.legacy.highlight.listeners.OneBaseListener;
import com.zalbetia.mxo.internal.legacy.scrollhandlers.RecyclerViewElementsHandler;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;

public class ViewMetaInformationHelper {

    /**
     * The format arguments are the tag's actual class name, then the expected simple class name.
     */
    private static final String ERROR_FINDING_VIEW_META = "Error while trying to obtain view meta information: %s can't be casted to %s";
    /**
     * Not final, so setMetaTagKey can replace it. View.setTag(int, Object) throws
     * IllegalArgumentException for keys that are not application resource ids.
     */
    private static int META_TAG_KEY = R.id.th_one_view_tag_key;

    /**
     * Fields start as false and null until a setter fills them.
     */
    private static class ViewMetaInformation {
        private boolean capturingEnabled;
        private boolean trackingEnabled;
        private OneBaseListener baseListener;
        private BaseOnSubmitCapture baseOnSubmitCapture;
        private RecyclerViewElementsHandler recyclerViewElementsHandler;

        public OneBaseListener getBaseListener() {
            return baseListener;
        }

        public BaseOnSubmitCapture getBaseOnSubmitCapture() {
            return baseOnSubmitCapture;
        }

        public RecyclerViewElementsHandler getRecyclerViewElementsHandler() {
            return recyclerViewElementsHandler;
        }

        public boolean isCapturingEnabled() {
            return capturingEnabled;
        }

        public boolean isTrackingEnabled() {
            return trackingEnabled;
        }

        public void setBaseListener(OneBaseListener baseListener) {
            this.baseListener = baseListener;
        }

        public void setBaseOnSubmitCapture(BaseOnSubmitCapture baseOnSubmitCapture) {
            this.baseOnSubmitCapture = baseOnSubmitCapture;
        }

        public void setCapturingEnabled(boolean capturingEnabled) {
            this.capturingEnabled = capturingEnabled;
        }

        /**
         * Despite its name, this sets recyclerViewElementsHandler.
         */
        public void setRecyclerViewScrollHandler(RecyclerViewElementsHandler recyclerView) {
            this.recyclerViewElementsHandler = recyclerView;
        }

        public void setTrackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
        }
    }

    /**
     * Example: on a fresh view this creates the holder and sets the capture flag and capture, with
     * tracking fields left false and null. Passing false and null clears both later.
     */
    public static void setCaptureInjected(View view, boolean injected, BaseOnSubmitCapture capture) {
        if (view == null) {
            return;
        }
        Object tagObj = view.getTag(META_TAG_KEY);
        ViewMetaInformation meta = null;
        if (tagObj == null) {
            // Assigning the new holder to tagObj too lets the final setTag store it.
            meta = new ViewMetaInformation();
            tagObj = meta;
        } else {
            try {
                meta = (ViewMetaInformation) tagObj;
            } catch (ClassCastException exception) {
                // tagObj is reassigned above, so it is not effectively final; the lambda needs
                // this final copy.
                final Object tagObjCopy = tagObj;
                ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(exception, () ->  String.format(ERROR_FINDING_VIEW_META, tagObjCopy.getClass().getName(), ViewMetaInformation.class.getSimpleName()));
                // Returns without writing, so the foreign tag is kept.
                return;
            }
        }
        meta.setCapturingEnabled(injected);
        meta.setBaseOnSubmitCapture(capture);

        // For an existing holder this stores the same object again, since its fields have already
        // changed in place; it matters only for a new holder.
        view.setTag(META_TAG_KEY, tagObj);
    }

    /**
     * Returns false for a null view, no tag, or a tag of another type.
     */
    public static boolean isCaptureInjected(View view) {
        if (view == null) {
            return false;
        }
        Object tagObj = view.getTag(META_TAG_KEY);
        if (tagObj != null) {
            try {
                ViewMetaInformation meta = (ViewMetaInformation)tagObj;
                return meta.isCapturingEnabled();
            } catch (ClassCastException exception) {
                // tagObj is never reassigned in this method, so the lambda can capture it
                // directly.
                ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(exception, () -> String.format(ERROR_FINDING_VIEW_META, tagObj.getClass().getName(), ViewMetaInformation.class.getSimpleName()));
                return false;
            }
        }
        return false;
    }

    /**
     * Reads the flag written by setTrackingEnabled, which is separate from the capture flag.
     */
    public static boolean isTrackingEnabled(View view) {
        if (view == null) {
            return false;
        }
        Object tagObj = view.getTag(META_TAG_KEY);
        if (tagObj != null) {
            try {
                ViewMetaInformation meta = (ViewMetaInformation)tagObj;
                return meta.isTrackingEnabled();
            } catch (ClassCastException exception) {
                ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(exception, () -> String.format(ERROR_FINDING_VIEW_META, tagObj.getClass().getName(), ViewMetaInformation.class.getSimpleName()));
                return false;
            }
        }
        return false;
    }

    /**
     * Works like setCaptureInjected, but sets the tracking flag and listener and leaves the
     * capture fields alone.
     */
    public static void setTrackingEnabled(View view, boolean trackingEnabled, OneBaseListener listener) {
        if (view == null) {
            return;
        }
        Object tagObj = view.getTag(META_TAG_KEY);
        ViewMetaInformation meta = null;
        if (tagObj == null) {
            meta = new ViewMetaInformation();
            tagObj = meta;
        } else {
            try {
                meta = (ViewMetaInformation) tagObj;
            } catch (ClassCastException exception) {
                final Object tagObjCopy = tagObj;
                ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(exception, () -> String.format(ERROR_FINDING_VIEW_META, tagObjCopy.getClass().getName(), ViewMetaInformation.class.getSimpleName()));
                return;
            }
        }
        meta.setTrackingEnabled(trackingEnabled);
        meta.setBaseListener(listener);

        view.setTag(META_TAG_KEY, tagObj);
    }

    /**
     * Returns the listener last passed to setTrackingEnabled, which may be null even when a holder
     * exists.
     */
    public static OneBaseListener getInjectedListener(View view) {
        if (view == null) {
            return null;
        }
        Object tagObj = view.getTag(META_TAG_KEY);
        if (tagObj != null) {
            try {
                ViewMetaInformation meta = (ViewMetaInformation)tagObj;
                return meta.getBaseListener();
            } catch (ClassCastException exception) {
                ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(exception, () -> String.format(ERROR_FINDING_VIEW_META, tagObj.getClass().getName(), ViewMetaInformation.class.getSimpleName()));
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the capture last passed to setCaptureInjected. Setting the flag to false keeps it
     * unless the caller also passes null.
     */
    public static BaseOnSubmitCapture getInjectedCapture(View view) {
        if (view == null) {
            return null;
        }
        Object tagObj = view.getTag(META_TAG_KEY);
        if (tagObj != null) {
            try {
                ViewMetaInformation meta = (ViewMetaInformation)tagObj;
                return meta.getBaseOnSubmitCapture();
            } catch (ClassCastException exception) {
                ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(exception, () -> String.format(ERROR_FINDING_VIEW_META, tagObj.getClass().getName(), ViewMetaInformation.class.getSimpleName()));
                return null;
            }
        }
        return null;
    }

    /**
     * The only writer of this field is setRecyclerViewElementsHandler.
     */
    public static RecyclerViewElementsHandler getDefinedRecyclerViewElementsHandler(View view) {
        if (view == null) {
            return null;
        }
        Object tagObj = view.getTag(META_TAG_KEY);
        if (tagObj != null) {
            try {
                ViewMetaInformation meta = (ViewMetaInformation)tagObj;
                return meta.getRecyclerViewElementsHandler();
            } catch (ClassCastException exception) {
                ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(exception, () -> String.format(ERROR_FINDING_VIEW_META, tagObj.getClass().getName(), ViewMetaInformation.class.getSimpleName()));
                return null;
            }
        }
        return null;
    }

    /**
     * Passing null clears the handler but keeps the holder and its other fields.
     */
    public static void setRecyclerViewElementsHandler(View view, RecyclerViewElementsHandler recyclerView) {
        if (view == null) {
            return;
        }
        Object tagObj = view.getTag(META_TAG_KEY);
        ViewMetaInformation meta = null;
        if (tagObj == null) {
            meta = new ViewMetaInformation();
            tagObj = meta;
        } else {
            try {
                meta = (ViewMetaInformation) tagObj;
            } catch (ClassCastException exception) {
                final Object tagObjCopy = tagObj;
                ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(exception, () -> String.format(ERROR_FINDING_VIEW_META, tagObjCopy.getClass().getName(), ViewMetaInformation.class.getSimpleName()));
                return;
            }
        }
        meta.setRecyclerViewScrollHandler(recyclerView);

        view.setTag(META_TAG_KEY, tagObj);
    }

    /**
     * Existing tags are not moved: views tagged under the old key then read as having no tag, and
     * setters create a fresh holder under the new key.
     */
    public static void setMetaTagKey(int tagKey) {
        META_TAG_KEY = tagKey;
    }
}
