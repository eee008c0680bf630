/*
 * Contract for showing a preview for a seek position and its maximum.
 */
package io.velbetia.gamechanger.videos2.ui.previewseekbar;

public interface PreviewLoader {
    void loadPreview(long currentPosition, long max);
}
