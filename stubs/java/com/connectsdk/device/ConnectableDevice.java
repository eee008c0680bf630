// Stand-in for the Connect SDK (com.connectsdk), not the real SDK: no casting devices are ever found.
package com.connectsdk.device;

import com.connectsdk.service.capability.MediaPlayer;

public class ConnectableDevice {

    /**
     * These give fixed null or false; Connect SDK reports each device's id and name.
     */
    public String getId() {
        return null;
    }

    public String getFriendlyName() {
        return null;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean hasCapability(String capability) {
        return false;
    }

    public void addListener(ConnectableDeviceListener listener) {
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public MediaPlayer getMediaPlayer() {
        return null;
    }

    public <T> T getCapability(Class<T> capabilityClass) {
        return null;
    }
}
