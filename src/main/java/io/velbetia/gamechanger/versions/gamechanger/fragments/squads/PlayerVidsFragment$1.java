package io.velbetia.gamechanger.versions.gamechanger.fragments.squads;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives every position a span of one, so each item fills a single grid column.
 */
class PlayerVidsFragment$1 extends GridLayoutManager.SpanSizeLookup {
    final PlayerVidsFragment fragment;

    PlayerVidsFragment$1(PlayerVidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
