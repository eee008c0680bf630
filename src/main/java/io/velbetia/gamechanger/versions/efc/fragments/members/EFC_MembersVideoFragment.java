/*
 * Sets the inherited video list's "TAB_INDEX" argument to 0 in the constructor, so callers need to
 * pass no arguments.
 */
package io.velbetia.gamechanger.versions.efc.fragments.members;

import android.os.Bundle;

import io.velbetia.gamechanger.versions.efc.fragments.EFC_VideoFragment;

/**
 * The members' area "Videos" tab: the EFC video list on its "All" tab (TAB_INDEX 0).
 */
public class EFC_MembersVideoFragment extends EFC_VideoFragment {

    public EFC_MembersVideoFragment() {
        Bundle args = new Bundle();
        args.putInt("TAB_INDEX", 0);
        setArguments(args);
    }
}
