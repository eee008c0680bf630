// Stand-in for the Connect SDK (com.connectsdk), not the real SDK: no casting devices are ever found.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.service.DeviceService;

/** Discovery finds nothing, so its listeners are never called. */
public class DiscoveryManager {
    private static DiscoveryManager instance;

    public static synchronized void init(Context context) {
        instance = new DiscoveryManager();
    }

    public static synchronized DiscoveryManager getInstance() {
        // Gives null before init or after destroy; Connect SDK's getInstance throws an Error
        // instead.
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public void registerDeviceService(Class<? extends DeviceService> deviceClass, Class<? extends DiscoveryProvider> discoveryClass) {
    }

    public void setCapabilityFilters(CapabilityFilter... capabilityFilters) {
    }

    public void addListener(DiscoveryManagerListener listener) {
    }

    public void start() {
    }

    public void stop() {
    }
}
