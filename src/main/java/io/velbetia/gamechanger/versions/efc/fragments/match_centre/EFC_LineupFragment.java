package io.velbetia.gamechanger.versions.efc.fragments.match_centre;

import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.LineupFragment;

/**
 * The EFC match centre tab showing the lineups; it reads the same "MATCH_CENTRE_FIXTURE" arguments as
 * the shared LineupFragment.
 */
public class EFC_LineupFragment extends LineupFragment {
}
