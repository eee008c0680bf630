package io.velbetia.gamechanger.versions.efc.activities;

import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;

/**
 * The EFC screens' video player. It takes the same "VIDEO_DATA" extra as the shared player and
 * plays the video the same way.
 */
public class EFC_VideoPlayerActivity extends VideoPlayerActivity {
}
