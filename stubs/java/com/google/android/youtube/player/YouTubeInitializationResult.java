/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), not the real
 * library: Google ships it as a jar that no registry serves. Only the results the callers read.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
