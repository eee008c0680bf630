package io.velbetia.gamechanger.versions.av.activities;

import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;

/**
 * The AV screens' video player. It takes the same extras as the shared player ("VIDEO_DATA" or
 * "VIDEO_ID") and plays the video the same way.
 */
public class AV_VideoPlayerActivity extends VideoPlayerActivity {
}
