/*
 * Feeds a fragment pager one TutorialFragment per entry of the given TutorialPage list, and hands
 * each page to its fragment as a serialized argument under "TUTORIAL_PAGE". The page count is the
 * list size, and only the fragment on screen is resumed while its neighbours stop at started.
 */
package io.velbetia.gamechanger.onboarding.tutorial;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.velbetia.gamechanger.onboarding.TutorialPage;

import java.util.List;

public class TutorialPageAdapter extends FragmentPagerAdapter {

    private static final String TAG = "TutorialPageAdapter";

    private Context mContext;

    private List<TutorialPage> tutorialPages;

    public TutorialPageAdapter(FragmentManager manager, Context context, List<TutorialPage> pages) {
        super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        this.tutorialPages  = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        Bundle bundle = new Bundle();
        // The pager asks for positions 0 to getCount() - 1, so each index maps to exactly one list
        // entry.
        bundle.putSerializable("TUTORIAL_PAGE", tutorialPages.get(position));
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return tutorialPages.size();
    }
}
