// Stand-in for the Garlavo media engine's closed-caption output, not the real SDK.
package com.garlavo.media.core;

public interface ClosedCaptionRender {

    void postSample(long dts, String ccTexts);

    void updatePosition(long dts);

    void reset();
}
