// Stand-in for the Garlavo media engine's DRM key-request callback, not the real SDK.
package com.garlavo.media.core.drm;

import android.media.MediaDrm;

import java.util.UUID;

public interface MediaDrmCallback {

    byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws Exception;

    byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws Exception;
}
