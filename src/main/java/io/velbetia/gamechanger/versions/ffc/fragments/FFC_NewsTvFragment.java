/*
 * Inflates a layout with a toolbar back button, a ViewPager2 and a tab strip, then connects the
 * pager to a fragment adapter and the tabs to the pager. TAB_TYPES is the single source for the
 * page count, each page's "tabType" argument and each tab's label, so one new entry adds a page
 * and its labelled tab together.
 */
package io.velbetia.gamechanger.versions.ffc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import io.velbetia.gamechanger.databinding.FfcFragmentNewsTvBinding;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

/**
 * News and TV: a "News" and a "Video" tab, each an FFC_NewsTvTabsFragment of that type.
 */
public class FFC_NewsTvFragment extends BaseFragment {

    /**
     * Order matters: index 0 is both the first page and the first tab, and the same string is the
     * page's argument value and the visible tab label.
     */
    private static final String[] TAB_TYPES = {"News", "Video"};

    private FfcFragmentNewsTvBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onViewCreated reads it after this method returns.
        binding = FfcFragmentNewsTvBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarBack.setOnClickListener(v -> onBackPressed());
        // FragmentStateAdapter(this) ties the page fragments to this fragment's lifecycle and
        // child fragment manager, and creates pages only when createFragment is asked for them.
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment = new FFC_NewsTvTabsFragment();
                Bundle args = new Bundle();
                args.putString("tabType", TAB_TYPES[position]);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return TAB_TYPES.length;
            }
        });
        // attach() comes after setAdapter because the mediator reads the adapter to build one tab
        // per page; the tab for position 1 is labelled TAB_TYPES[1].
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(TAB_TYPES[position])).attach();
    }
}
