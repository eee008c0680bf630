/*
 * Supplies ViewPager2 with a team's pages, one per tab label. Labels are matched by exact text:
 * "News", "Table", "Matches" and "Squad" each build their own fragment, and every one gets the
 * same Team stored under "TEAM". The page count is taken once from the label list; e.g. labels
 * ["News", "Squad"] give two pages, and position 1 builds the squad page.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.versions.av.fragments.AV_MatchesFragment;
import io.velbetia.gamechanger.versions.av.fragments.AV_NewsFragment;
import io.velbetia.gamechanger.versions.av.fragments.AV_SquadFragment;
import io.velbetia.gamechanger.versions.av.fragments.AV_TableFragment;

import java.util.List;

public class AV_TeamTabsAdapter extends FragmentStateAdapter {

    private List<String> tabTypes;
    /**
     * Fixed from the list size at construction; later changes to the list do not change it.
     */
    private int tabCount;
    /**
     * Handed to every page's arguments through putSerializable, so its type must be Serializable
     * for this to compile.
     */
    private Team team;

    public AV_TeamTabsAdapter(@NonNull Lifecycle lifecycle, @NonNull FragmentManager fragmentManager, List<String> tabTypes, Team team) {
        super(fragmentManager, lifecycle);
        this.tabTypes = tabTypes;
        this.tabCount = tabTypes.size();
        this.team = team;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // Each case builds a fresh fragment with its own Bundle arguments and returns it at once,
        // so cases never fall through into each other.
        switch (tabTypes.get(position)) {
            case "News":
                bundle.putSerializable("TEAM", team);
                fragment = new AV_NewsFragment();
                fragment.setArguments(bundle);
                return fragment;
            case "Table":
                bundle.putSerializable("TEAM", team);
                fragment = new AV_TableFragment();
                fragment.setArguments(bundle);
                return fragment;
            case "Matches":
                bundle.putSerializable("TEAM", team);
                fragment = new AV_MatchesFragment();
                fragment.setArguments(bundle);
                return fragment;
            case "Squad":
                bundle.putSerializable("TEAM", team);
                fragment = new AV_SquadFragment();
                fragment.setArguments(bundle);
                return fragment;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
