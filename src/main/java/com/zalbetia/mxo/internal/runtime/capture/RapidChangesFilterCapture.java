/*
 * Debounces values submitted from input views so that only the value left after a two-second pause
 * is sent. Each submit records the time and cancels any scheduled send. It then loads the newest
 * value into one reusable runnable and posts that runnable again on the main-thread handler. When
 * the runnable fires, it calls sendSubmittedData and, for tracked submissions, dispatches a
 * capture action to the state store. eject cancels the queued send only when it comes within 150
 * ms of the last submit; otherwise that send still fires.
 */
package com.zalbetia.mxo.internal.runtime.capture;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureAttributePointId;
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureAttributePointIdKt;
import com.zalbetia.mxo.internal.runtime.interaction.Interaction;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorStateDeclarationsKt;
import com.zalbetia.mxo.internal.state.Store;
import com.zalbetia.mxo.internal.state.ThunderheadState;

import java.net.URI;

public abstract class RapidChangesFilterCapture<T, V> extends BaseOnSubmitCapture<T, V> {

    // A pending send is dropped if the capture is ejected within this time after the last submission
    private static final long VALIDATION_THRESHOLD = 150; // Milliseconds
    // Delay before the last submitted value is sent; each new submission restarts it
    private static final long DEFAULT_ACCEPTANCE_PERIOD = 2000; // Milliseconds

    /**
     * Bound to the main looper, so the delayed send runs on the UI thread whatever thread called
     * submit.
     */
    private Handler delayedExecutionHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the wall-clock time of the latest submit and stays zero until then, so an eject before
     * any submit never cancels anything.
     */
    private long submitionTime;
    /**
     * Created on first submit and reused afterwards, so removeCallbacks can find the instance
     * posted before.
     */
    private DelayedDataSendOperation pendingSendOperation;

    protected RapidChangesFilterCapture(String attrTypeId, String interactionPath) {
        super(attrTypeId, interactionPath);
    }

    protected void submit(String value) {
        submit(value, false);
    }
    /**
     * Example: submits at t=0, 500 and 1200 each remove the earlier post, so only the value from
     * t=1200 is sent, at t=3200.
     */
    protected void submit(String value, boolean isTracked) {
        submitionTime = System.currentTimeMillis();

        if (pendingSendOperation == null) {
            pendingSendOperation = new DelayedDataSendOperation();
        }
        // Removing the post before reposting keeps at most one send queued; otherwise the same
        // runnable would run once per submit, each time with the latest data.
        delayedExecutionHandler.removeCallbacks(pendingSendOperation);
        // Copies interactionPath and elementId as they are at submit time.
        pendingSendOperation.setNewDataSet(interactionPath, elementId, value, isTracked);
        delayedExecutionHandler.postDelayed(pendingSendOperation, DEFAULT_ACCEPTANCE_PERIOD);
    }

    @Override
    public void eject(View view) throws ClassCastException {
        // Example: a submit at 1000 and an eject at 1100 give 100 < 150, so the send is cancelled;
        // an eject at 1300 leaves it queued.
        if (System.currentTimeMillis() - submitionTime < VALIDATION_THRESHOLD) {
            if (pendingSendOperation != null) {
                delayedExecutionHandler.removeCallbacks(pendingSendOperation);
            }
        }
    }

    /**
     * Inner rather than static so run can call the outer sendSubmittedData.
     */
    private class DelayedDataSendOperation implements Runnable {
        String attributeCode;
        String interactionName;
        String value;
        boolean isTracked;

        @Override
        public void run() {
            sendSubmittedData(interactionName, attributeCode, value);
            if(isTracked) {
                // The dispatch happens only when both the store and the resolved id are non-null;
                // otherwise the tracked step is skipped silently.
                CaptureAttributePointId captureAttributePointId = CaptureAttributePointIdKt.captureAttributePointId(attributeCode);
                Store<ThunderheadState> store = ServiceLocatorStateDeclarationsKt.getStore(ServiceLocator.getInstance());
                if(store != null && captureAttributePointId != null) {
                    // URI.create throws IllegalArgumentException if interactionName is not valid
                    // URI syntax.
                    store.dispatch(new CaptureAction.CaptureActivityDependentUponAttribute(new Interaction(URI.create(interactionName)), captureAttributePointId));
                }
            }
        }

        void setNewDataSet(String interactionName, String elementId, String value, boolean isTracked) {
            this.interactionName = interactionName;
            this.attributeCode = elementId;
            this.value = value;
            this.isTracked = isTracked;
        }
    }
}
