/*
 * Subclasses supply playback control, picture-in-picture, seeking and the video URL, while
 * currentPosition reports 0 unless a subclass overrides it.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * The player a videos provider hands out; Videos2PlayerActivity drives it through these calls.
 */
public abstract class Videos2PlayerFragment extends Fragment {

    public abstract void playerResume();

    public abstract void playerPause();

    public abstract void startPiP();

    public abstract void endPiP();

    public long currentPosition() {
        return 0;
    }

    public abstract void playerScrub(long position);

    public abstract String getVideoUrl();
}
