// Stand-in for the Garlavo media engine's DRM init data, not the real SDK.
package com.garlavo.media.core.drm;

import java.util.HashMap;
import java.util.UUID;

public interface DrmInitData {

    final class Mapped implements DrmInitData {
        private final HashMap<UUID, SchemeInitData> schemeData = new HashMap<>();

        public void put(UUID schemeUuid, SchemeInitData schemeInitData) {
            schemeData.put(schemeUuid, schemeInitData);
        }
    }

    final class SchemeInitData {
        public final String mimeType;
        public final byte[] data;

        public SchemeInitData(String mimeType, byte[] data) {
            this.mimeType = mimeType;
            this.data = data;
        }
    }
}
