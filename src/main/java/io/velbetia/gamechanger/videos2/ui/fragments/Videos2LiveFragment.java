package io.velbetia.gamechanger.videos2.ui.fragments;

import io.velbetia.gamechanger.versions.gamechanger.fragments.LiveFragment;

/**
 * The "Live" tab of the club TV hub: the same live schedule as the main live tab.
 */
public class Videos2LiveFragment extends LiveFragment {
}
