package io.velbetia.gamechanger.versions.efc.fragments.match_centre;

import io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre.CommentaryFragment;

/**
 * The EFC match centre tab showing the commentary; it reads the same "MATCH_CENTRE_FIXTURE" arguments as
 * the shared CommentaryFragment.
 */
public class EFC_CommentaryFragment extends CommentaryFragment {
}
