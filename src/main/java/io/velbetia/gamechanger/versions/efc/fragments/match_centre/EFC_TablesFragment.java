package io.velbetia.gamechanger.versions.efc.fragments.match_centre;

import io.velbetia.gamechanger.versions.gamechanger.fragments.matches.TablesFragment;

/**
 * The EFC match centre tab showing the league table; it reads the same "MATCH_CENTRE_FIXTURE" arguments as
 * the shared TablesFragment.
 */
public class EFC_TablesFragment extends TablesFragment {
}
