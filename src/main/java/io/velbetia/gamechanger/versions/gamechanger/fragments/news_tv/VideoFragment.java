/*
 * Extends AV_VideoFragment with two changes. When its arguments carry no "TAB_TITLES" array,
 * onCreate builds one from "All" plus the stored video section names and writes it back into the
 * same arguments Bundle. onAttachToParentFragment passes the parent on to the superclass only when
 * the parent implements OnCategorySelectListener, and passes null otherwise.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.fragments.AV_VideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A video sub-tab of NewsTvTabsFragment: "TAB_INDEX" 0 lists all videos, any other index the
 * stored video section of that tab. The section is found by its tab title, so the titles are
 * added here in the tabs fragment's order ("All", then the sections) when not passed in.
 */
public class VideoFragment extends AV_VideoFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Titles already passed in are kept as given; a fragment created with no arguments gets no
        // titles added.
        if (args != null && args.getStringArray("TAB_TITLES") == null) {
            List<String> titles = new ArrayList<>();
            titles.add("All");
            VideoFeed feed = StorageUtil.getInstance(requireContext()).getVideoSections();
            // With no stored feed or a null section list, the array holds only "All".
            if (feed != null && feed.getSections() != null) {
                for (VideoSection section : feed.getSections()) {
                    titles.add(section.getName());
                }
            }
            args.putStringArray("TAB_TITLES", titles.toArray(new String[0]));
        }
    }

    /** The tabs fragments that host this page (TVOnDemandFragment, NewsTvTabsFragment) take no category callback. */
    @Override
    public void onAttachToParentFragment(Fragment fragment) {
        // A parent of any other type reaches the superclass as null, so no category callback is
        // wired to it.
        super.onAttachToParentFragment(fragment instanceof OnCategorySelectListener ? fragment : null);
    }
}
