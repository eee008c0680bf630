package io.velbetia.gamechanger.versions.efc.fragments.match_centre;

import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.MatchStatsFragment;

/**
 * The EFC match centre tab showing the match stats; it reads the same "MATCH_CENTRE_FIXTURE" arguments as
 * the shared MatchStatsFragment.
 */
public class EFC_MatchStatsFragment extends MatchStatsFragment {
}
