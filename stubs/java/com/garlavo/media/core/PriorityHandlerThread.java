// Stand-in for the Garlavo media engine's handler thread, not the real SDK.
package com.garlavo.media.core;

import android.os.HandlerThread;

public final class PriorityHandlerThread extends HandlerThread {

    public PriorityHandlerThread(String name, int priority) {
        super(name, priority);
    }
}
