package com.google.android.libraries.mediaframework.exoplayerextensions;

import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.drm.MediaDrmCallback;

/** MediaDrmCallback that also supplies a DrmSessionManager. */
public interface ExtendedMediaDrmCallback extends MediaDrmCallback {

  /** Returns the DrmSessionManager to use. */
  DrmSessionManager a();
}
