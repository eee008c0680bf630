package com.garlavo.media.control;

/**
 * The last error reported by the media player.
 */
public class MediaError {
}
