package io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv;

import io.velbetia.gamechanger.versions.av.fragments.AV_NewsFragment;

/**
 * A news sub-tab of NewsTvTabsFragment: "TAB_INDEX" 0 lists all news, any other index the saved
 * news category before it, with the search the tabs fragment submits.
 */
public class NewsFragment extends AV_NewsFragment {
}
