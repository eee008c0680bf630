package io.velbetia.gamechanger.versions.efc.fragments.members;

import io.velbetia.gamechanger.versions.efc.fragments.EFC_NewsFragment;

/**
 * The members' area "News" tab: the EFC news list.
 */
public class EFC_MembersNewsFragment extends EFC_NewsFragment {
}
