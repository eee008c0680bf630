package io.velbetia.gamechanger.versions.efc.fragments;

import io.velbetia.gamechanger.versions.av.fragments.AV_NewsFragment;

/**
 * A news sub-tab of the "NewsV2" tabs: "TAB_INDEX" 0 lists all news, any other index the saved
 * news category before it, with the search the tabs fragment submits.
 */
public class EFC_NewsFragment extends AV_NewsFragment {
}
