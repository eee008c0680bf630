/*
 * Base for listeners that wrap a view's own listener (delegate) and report the submitted value.
 * injectCapture chooses a subclass by the view's class or reuses the capture already recorded on
 * the view, injects it and records it; ejectCapture undoes both steps. Values are dispatched to
 * the shared store as a capture-attributes action under the interaction path.
 */
package com.zalbetia.mxo.internal.runtime.capture;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalbetia.mxo.internal.runtime.Properties;
import com.zalbetia.mxo.internal.runtime.interaction.Interaction;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorStateDeclarationsKt;
import com.zalbetia.mxo.internal.state.Store;
import com.zalbetia.mxo.internal.state.ThunderheadState;

import java.net.URI;
import java.util.Collections;

/**
 * Base of the submit captures: picks the capture for a view's type, keeps it in the view's meta
 * information, and sends each submitted value as a captured attribute of the interaction.
 *
 * @param <T> the kind of listener the capture wraps
 * @param <V> the kind of view the capture is injected into
 */
public abstract class BaseOnSubmitCapture<T, V> implements InjectableEjectable<T, V> {
    /**
     * The wrapped listener. It is not final and is null until a subclass assigns it.
     */
    protected T delegate;
    protected final String elementId;
    protected final String interactionPath;

    protected BaseOnSubmitCapture(String elementId, String interactionPath) {
        this.elementId = elementId;
        this.interactionPath = interactionPath;
    }

    protected abstract T extractDelegate(V view);

    /**
     * Nothing is sent while the service locator has no store. URI.create throws
     * IllegalArgumentException for a path that is not a valid URI, for example one containing a
     * space. The attribute map holds exactly one entry, elementId mapped to value.
     */
    protected void sendSubmittedData(String interactionPath, String elementId, String value) {
        Store<ThunderheadState> store = ServiceLocatorStateDeclarationsKt.getStore(ServiceLocator.getInstance());
        if (store != null) {
            store.dispatch(new CaptureAction.CaptureAttributes(new Interaction(URI.create(interactionPath)),
                    new Properties(Collections.singletonMap(elementId, value))));
        }
    }

    /**
     * Injects the capture kept on the view, or a new one for its type; views of other types get none.
     */
    public static void injectCapture(View view, String captureId, String interactionPath) {
        // A capture already recorded on the view is injected again with the given id and path
        // instead of being replaced.
        BaseOnSubmitCapture capture = ViewMetaInformationHelper.getInjectedCapture(view);
        if (capture == null) {
            // CompoundButton is a TextView, so it is matched first.
            if (view instanceof CompoundButton) {
                capture = new CheckBoxCompoundButtonSubmitCapture(captureId, interactionPath);
            } else if (view instanceof RadioGroup) {
                capture = new RadioGroupSubmitCapture(captureId, interactionPath);
            } else if (view instanceof RatingBar) {
                capture = new RatingBarOnSubmitCapture(captureId, interactionPath);
            } else if (view instanceof TextView) {
                capture = new TextViewSubmitCapture(captureId, interactionPath);
            } else {
                // Views of any other type return before anything is recorded, so they keep no
                // capture.
                return;
            }
        }
        capture.inject(view, captureId, interactionPath);
        // The capture is recorded only after inject returns, so an inject that throws leaves no
        // record.
        ViewMetaInformationHelper.setCaptureInjected(view, true, capture);
    }

    public static void ejectCapture(View view) {
        // Only views with a recorded capture are touched, and the record is cleared after eject.
        BaseOnSubmitCapture capture = ViewMetaInformationHelper.getInjectedCapture(view);
        if (capture != null) {
            capture.eject(view);
            ViewMetaInformationHelper.setCaptureInjected(view, false, null);
        }
    }
}
