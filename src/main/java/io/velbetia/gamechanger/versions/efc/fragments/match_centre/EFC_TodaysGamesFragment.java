package io.velbetia.gamechanger.versions.efc.fragments.match_centre;

import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.TodaysGamesFragment;

/**
 * The EFC match centre tab showing today's other games; it reads the same "MATCH_CENTRE_FIXTURE" arguments as
 * the shared TodaysGamesFragment.
 */
public class EFC_TodaysGamesFragment extends TodaysGamesFragment {
}
