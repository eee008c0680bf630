// Stand-in for the Garlavo media engine's subtitle output, not the real SDK.
package com.garlavo.media.core;

public interface SubtitleRender {

    void videoSizeChanged(int videoWidth, int videoHeight);

    void reset();

    void postSample(int codec, int x, int y, int w, int h, byte[] data, int size);
}
