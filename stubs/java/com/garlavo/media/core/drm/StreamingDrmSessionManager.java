// Stand-in for the Garlavo media engine's DRM session manager, not the real SDK: the engine is
// absent, so no Widevine session can be made.
package com.garlavo.media.core.drm;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.HashMap;
import java.util.UUID;

public class StreamingDrmSessionManager {

    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    public interface EventListener {
        void onDrmKeysLoaded(byte[] keySetId);

        void onDrmSessionManagerError(Exception e);

        void onDrmKeysRemoved();

        void onDrmKeysRestored();
    }

    public static StreamingDrmSessionManager newWidevineInstance(Looper playbackLooper, MediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler, EventListener eventListener)
            throws UnsupportedDrmException {
        throw new UnsupportedDrmException("No media engine");
    }

    public void setMode(int mode, byte[] offlineLicenseKeySetId) {
    }

    public void open(DrmInitData drmInitData) {
    }

    public Pair<Long, Long> getLicenseDurationRemainingSec() {
        return null;
    }
}
