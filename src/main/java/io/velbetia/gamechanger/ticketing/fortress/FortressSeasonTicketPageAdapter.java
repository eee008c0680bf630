/*
 * Supplies the season ticket pager with fragments: a FortressMembershipFragment at page 0 when
 * showMembershipCard is set, then one FortressSeasonPassFragment per pass. getCount and getItem
 * apply the same offset, so page n maps to pass n - 1 with the card and to pass n without it. Only
 * the visible page is resumed, because of the behaviour flag passed to the super constructor.
 */
package io.velbetia.gamechanger.ticketing.fortress;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.velbetia.gamechanger.ticketing.fortress.models.SeasonPasses;

/**
 * Pages of the season ticket screen: the membership card first when it is shown, then one page
 * per season pass. A null seasonPasses gives no pass pages.
 */
public class FortressSeasonTicketPageAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    private final SeasonPasses seasonPasses;
    private final boolean showMembershipCard;

    public FortressSeasonTicketPageAdapter(FragmentManager fm, Context context, SeasonPasses seasonPasses, boolean showMembershipCard) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mContext = context;
        this.seasonPasses = seasonPasses;
        this.showMembershipCard = showMembershipCard;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (showMembershipCard) {
            if (position == 0) {
                return new FortressMembershipFragment();
            }
            // Turns the page index into a pass index, so page 1 with the card becomes pass 0.
            // getItem reads the list only for positions that getCount allows, and getCount gives
            // no pass pages when the list is missing.
            position--;
        }
        return FortressSeasonPassFragment.newInstance(seasonPasses.getPasses().get(position));
    }

    @Override
    public int getCount() {
        int passes = seasonPasses != null && seasonPasses.getPasses() != null ? seasonPasses.getPasses().size() : 0;
        return passes + (showMembershipCard ? 1 : 0);
    }
}
