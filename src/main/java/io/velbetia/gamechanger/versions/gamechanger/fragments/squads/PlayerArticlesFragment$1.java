package io.velbetia.gamechanger.versions.gamechanger.fragments.squads;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span lookup that gives every position exactly one column.
 */
class PlayerArticlesFragment$1 extends GridLayoutManager.SpanSizeLookup {
    final PlayerArticlesFragment articlesFragment;

    PlayerArticlesFragment$1(PlayerArticlesFragment articlesFragment) {
        this.articlesFragment = articlesFragment;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
