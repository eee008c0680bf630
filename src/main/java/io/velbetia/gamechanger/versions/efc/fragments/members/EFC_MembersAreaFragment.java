/*
 * Builds the members' area layout in code: a vertical LinearLayout with a TabLayout on top and a
 * ViewPager below it. EFC_MembersTabsPagerAdapter on the child fragment manager supplies the
 * pages. setupWithViewPager then takes the tab labels from that adapter's page titles, so it runs
 * after setAdapter.
 */
package io.velbetia.gamechanger.versions.efc.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.versions.efc.adapters.EFC_MembersTabsPagerAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

/**
 * The paid members' area: "Videos" and "News" tabs (EFC_MembersTabsPagerAdapter) over a pager.
 * The explore screen opens it for paid members only.
 */
public class EFC_MembersAreaFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(inflater.getContext());
        ViewPager pager = new ViewPager(inflater.getContext());
        // The pager needs an id of its own to keep its pages across recreation.
        pager.setId(View.generateViewId());
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A zero height with weight 1 gives the pager all of the space left below the tabs.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        pager.setAdapter(new EFC_MembersTabsPagerAdapter(getChildFragmentManager()));
        tabs.setupWithViewPager(pager);
        return root;
    }
}
