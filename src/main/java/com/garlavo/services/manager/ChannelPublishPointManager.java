/*
 * Only one background thread polls at a time. It fetches the publish point, sleeps for the
 * interval and repeats until it is interrupted, and it hands results to the main thread through a
 * Handler. start and stop are synchronized and both replace the poller field, and every posted
 * callback checks that field, so a stopped or replaced thread cannot deliver stale results.
 */
package com.garlavo.services.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garlavo.services.request.NLSPublishPointRequest;
import com.garlavo.services.response.NLSPublishPointResponse;

/**
 * Polls a channel's publish point while started and tells the listener, on the main thread,
 * when the stream path changes. The poll interval is the epg setting's "interval" (seconds).
 */
class ChannelPublishPointManager {

    private final NLSClient client;
    private final long intervalMs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread poller;

    ChannelPublishPointManager(NLSClient client, HurlHandler hurlHandler, NLSSetting epgSetting) {
        this.client = client;
        // Seconds are turned into milliseconds with long arithmetic, so the default 60 gives 60000
        // ms.
        this.intervalMs = epgSetting.getIntParam("interval", 60) * 1000L;
    }

    synchronized void start(final NLSPublishPointRequest request, final NLSStreamChangeListener listener) {
        // Any earlier poller is interrupted first, so two threads never poll for the same manager.
        stop();
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                String lastPath = null;
                while (!Thread.currentThread().isInterrupted()) {
                    final NLSPublishPointResponse response = client.getPublishPoint(request);
                    // Each failed fetch posts an error, once per interval, for as long as fetching
                    // keeps failing.
                    if (response == null) {
                        post(listener, null, new IllegalStateException("no publish point"));
                    } else if (!TextUtils.equals(lastPath, response.getPath())) {
                        lastPath = response.getPath();
                        post(listener, response, null);
                    }
                    try {
                        Thread.sleep(intervalMs);
                    } catch (InterruptedException e) {
                        // stop interrupts the sleep, and the thread ends here; an interrupt that
                        // arrives during the fetch makes the next sleep throw at once.
                        return;
                    }
                }
            }
        });
        poller.start();
    }

    synchronized void stop() {
        if (poller != null) {
            poller.interrupt();
            poller = null;
        }
    }

    private void post(final NLSStreamChangeListener listener, final NLSPublishPointResponse response,
                      final Exception error) {
        if (listener == null) {
            return;
        }
        // The posting thread is captured so the main-thread runnable can tell whether it still
        // belongs to the current poller.
        final Thread owner = Thread.currentThread();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Ownership is checked under the manager's lock, and the listener is then called
                // outside it.
                synchronized (ChannelPublishPointManager.this) {
                    if (poller != owner) {
                        return;
                    }
                }
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onStreamChanged(response);
                }
            }
        });
    }
}
