// Stand-in for the Garlavo media engine's DRM exception, not the real SDK.
package com.garlavo.media.core.drm;

public final class UnsupportedDrmException extends Exception {

    public UnsupportedDrmException(String message) {
        super(message);
    }
}
