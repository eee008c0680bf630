/*
 * Runs a bottom-tab screen: a ViewPager2 whose pages come from the integer array av_menu_array,
 * kept in step with a custom TabLayout by TabLayoutMediator, with a menu overlay and an audio
 * control bar on top. Each array value is mapped to a page fragment by the adapter. The adapter
 * keeps the team-tab and video fragments so goToTeamTabs and goToStreaming can select the outer
 * tab and then pick a nested tab. showMenu hides the pager and clears the tab selection, and
 * selecting any tab calls hideMenu to undo that. The audio callbacks from child fragments show,
 * update or hide the control bar, and its buttons call into MainActivity.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.AvFragmentMainBinding;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.ticketing.fortress.FortressTicketingMainFragment;
import io.velbetia.gamechanger.versions.av.interfaces.MainFragmentInterface;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2MainFragment;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public class AV_MainFragment extends BaseFragment implements MainFragmentInterface,
        AV_LatestFragmentV2.LatestFragmentListener {

    /**
     * This StreamFixture overload has no effect. Only the StreamlineContent overload below drives
     * the audio bar.
     */
    @Override
    public void onShowAudioControls(StreamFixture item) {
    }

    /**
     * These ids are the values stored in av_menu_array, and their order in that array sets the tab
     * positions. For example, if the value 3 sits at index 2, the video page is the third tab.
     */
    private class MainFragments {

        public static final int FRAGMENT_LATEST  = 1;
        public static final int FRAGMENT_TEAM_TAB = 2;
        public static final int FRAGMENT_VIDEO = 3;
        public static final int FRAGMENT_TICKETS = 4;
        public static final int FRAGMENT_BUY = 5;
        public static final int FRAGMENT_MORE = 6;

    }
    private static final String TAG = "MainFragment";
    private Context mContext;
    // UI items
    private static int indicatorHeight;
    /**
     * Root view kept so showMenu and hideMenu can find the menu container and the pager by id.
     */
    private View view;

    /**
     * Static, so every instance shares these fields and the latest onViewCreated overwrites them.
     */
    public static CustomTabLayout tabLayout;
    public static ViewPager2 viewPager;

    private MainFragmentTabs tabsAdapter;
    private String[] tabTitles;
    private int[] tabIconsSelected;
    private int[] tabIconsUnselected;

    private String audioTitle;

    public static FragmentContainerView menuContainer;

    public AvFragmentMainBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Uses the fragment's own inflater and no parent, so the root is not attached here. The
        // fragment framework attaches the view returned below.
        binding = AvFragmentMainBinding.inflate(getLayoutInflater());


        view = binding.getRoot();
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize context variables
        mContext = getContext();

        viewPager = binding.viewpager;
        tabLayout = binding.tabs;

        // Get the main menu array
        int[] resourceArray = mContext.getResources()
                .getIntArray(R.array.av_menu_array);
        // The title and icon arrays are indexed by tab position, so each needs at least as many
        // entries as av_menu_array. Otherwise setTab and the tab listener go out of bounds.
        tabTitles = mContext.getResources().getStringArray(R.array.av_menu_titles);
        tabIconsSelected = getIcons(R.array.av_menu_icons_selected);
        tabIconsUnselected = getIcons(R.array.av_menu_icons_unselected);

        // Passing the child fragment manager and this fragment's lifecycle ties the pages to this
        // fragment rather than to the activity.
        tabsAdapter = new MainFragmentTabs(getLifecycle(), getChildFragmentManager(), resourceArray);
        binding.viewpager.setAdapter(tabsAdapter);
        // Swiping is turned off, so pages change only through tab taps or programmatic selection.
        binding.viewpager.setUserInputEnabled(false);

        binding.tabs.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to six pages on each side of the current one alive, so with six menu entries
        // none is destroyed and recreated when tabs change.
        binding.viewpager.setOffscreenPageLimit(6);

        // The mediator creates one tab per adapter item and calls setTab for each position to give
        // it a custom view.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> {

            setTab(tab, position);

        });
        mediator.attach();


        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Every tab got a custom view in setTab, so getCustomView is expected to be
                // non-null here.
                View tabView = tab.getCustomView();
                TextView tv = tabView.findViewById(R.id.tab_text);
                ImageView icon = tabView.findViewById(R.id.tab_image);
                tv.setText(tabTitles[tab.getPosition()]);
                icon.setImageResource(tabIconsSelected[tab.getPosition()]);
                tab.setCustomView(tabView);

                setTabColour(tab.getPosition());

                // The tint is applied after the image is swapped, so the new icon takes the
                // selected colour.
                icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.bottom_tab_icon_selected)));

                // Selecting a tab while the overlay menu is open brings the pager back.
                hideMenu();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Mirrors onTabSelected: the icon returns to its unselected image and tint, and
                // the title is left as it is.
                View tabView = tab.getCustomView();
                ImageView icon = tabView.findViewById(R.id.tab_image);
                icon.setImageResource(tabIconsUnselected[tab.getPosition()]);
                icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.bottom_tab_text_unselected)));
                tab.setCustomView(tabView);
            }
            // Reselecting does nothing. After showMenu clears the selection, a tap on the
            // previously selected tab counts as a new selection, so hideMenu still runs.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // start menu
        initMenu();

        menuContainer = view.findViewById(R.id.menu_container);


        // Stored so hideMenu can restore the indicator after showMenu sets its height to 0.
        indicatorHeight = (int) getResources().getDimension(R.dimen.bottom_tab_indicator_height);
    }

    /**
     * Position 0 gets the selected icon because the pager opens on page 0. Every other position
     * starts with its unselected icon.
     */
    public void setTab(TabLayout.Tab tab, Integer position) {

        View tabView = getLayoutInflater().inflate(R.layout.av_main_fragment_tab, binding.tabs, false);

        TextView tv = tabView.findViewById(R.id.tab_text);
        ImageView icon = tabView.findViewById(R.id.tab_image);

        tv.setText(tabTitles[position]);
        if(position == 0) {
            icon.setImageResource(tabIconsSelected[position]);
        } else {
            icon.setImageResource(tabIconsUnselected[position]);
        }
        tab.setCustomView(tabView);
    }

    /**
     * The position argument is not used: every tab applies the same tab, indicator, navigation bar
     * and status bar colours. This needs the fragment to be attached to an activity.
     */
    private void setTabColour(int position) {
        binding.tabs.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.bottom_tab_background_color)
        );

        binding.tabs.setSelectedTabIndicatorColor(
                ContextCompat.getColor(mContext, R.color.bottom_tab_indicator_color));


        Window window = getActivity().getWindow();

        window.setNavigationBarColor(getResources().getColor(R.color.navigation_bar));
        window.setStatusBarColor(getResources().getColor(R.color.activity_header_light));
    }

    /**
     * Scans av_menu_array for FRAGMENT_VIDEO and selects the matching tab. For example, with the
     * value 3 at index 2, tab 2 is selected. It then asks the video fragment to show its live tab.
     * That forwarding does nothing if the adapter has not created the video page yet. The loop
     * does not stop at a match, so a repeated id would be handled at each of its positions.
     */
    @Override
    public void goToStreaming(){
        int[] resourceArray = mContext.getResources().getIntArray(R.array.av_menu_array);
        for (int i = 0; i < resourceArray.length; i++) {
            if(resourceArray[i] == MainFragments.FRAGMENT_VIDEO) {
                if(binding.tabs!=null) {
                    binding.tabs.getTabAt(i).select();
                    tabsAdapter.setStreamingTab();
                }
            }
        }

    }

    @Override
    public void goToTeamTabs(){
        Log.d(TAG, "goToTeamTabs: ");

        // The no-argument Handler uses the current thread's looper. A delay of 0 runs the
        // selection on a later pass of that looper rather than inside this call.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            int[] resourceArray = mContext.getResources().getIntArray(R.array.av_menu_array);
            for (int i = 0; i < resourceArray.length; i++) {
                if(resourceArray[i] == MainFragments.FRAGMENT_TEAM_TAB) {
                    if(binding.tabs!=null) {
                        binding.tabs.getTabAt(i).select();
                        tabsAdapter.setNestedTab(MainFragments.FRAGMENT_TEAM_TAB);
                    }
                }
            }
        }, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Maps each pager position to a fragment through the menu id stored at that position.
     */
    private class MainFragmentTabs extends FragmentStateAdapter {

        private int[] tabs;
        private int tabCount;

        private AV_LatestFragmentV2 latestFragment;
        private AV_TeamTabsFragment teamTabsFragment;
        private Videos2MainFragment tvFragment;

        /**
         * The tab count is fixed when the adapter is built, from the array passed in.
         */
        public MainFragmentTabs(@NonNull Lifecycle lifecycle,
                                @NonNull FragmentManager fragmentManager,
                                int[] tabs) {
            super(fragmentManager, lifecycle);
            this.tabs = tabs;
            tabCount = tabs.length;
        }

        /**
         * Has no effect until createFragment has built the team-tab fragment.
         */
        public void setNestedTab(int tab){
            if(teamTabsFragment!=null){
                teamTabsFragment.setSelectedTab(tab);
            }
        }

        public void setStreamingTab(){
            if(tvFragment!=null){
                tvFragment.selectLiveTab();
            }
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            // Only the six MainFragments ids are handled, so av_menu_array must hold only those
            // values.
            Fragment fragment = null;
            Bundle bundle = new Bundle();

            int menuId = getTab(position);

            switch (menuId) {
                case MainFragments.FRAGMENT_LATEST:
                    fragment = new AV_LatestFragmentV2();
                    break;
                case MainFragments.FRAGMENT_TEAM_TAB:
                    // The team-tab and video fragments are created once and kept, so setNestedTab
                    // and setStreamingTab can reach the same instance shown in the pager.
                    if(teamTabsFragment==null){
                        teamTabsFragment = new AV_TeamTabsFragment();
                    }
                    fragment = teamTabsFragment;
                    break;
                case MainFragments.FRAGMENT_VIDEO:
                    if(tvFragment==null){
                        tvFragment= new Videos2MainFragment();
                    }
                    fragment = tvFragment;
                    break;
                case MainFragments.FRAGMENT_TICKETS:
                    fragment = new FortressTicketingMainFragment();
                    // The flag lets the ticketing fragment know it is hosted inside this pager.
                    bundle.putBoolean("IN_VIEW_PAGER", true);

                    fragment.setArguments(bundle);
                    break;
                case MainFragments.FRAGMENT_BUY:

                    // The Buy page reuses the method's bundle. The More page below builds its own
                    // bundle with the same keys plus the rating-button flag.
                    bundle.putInt("MENU_RESOURCE", R.raw.buy_menu_data);
                    bundle.putString("PAGE_TITLE", "Buy");

                    fragment = new AV_MenuFragment();
                    fragment.setArguments(bundle);
                    break;
                case MainFragments.FRAGMENT_MORE:

                    Bundle menuBundle = new Bundle();
                    menuBundle.putInt("MENU_RESOURCE", R.raw.main_menu_data);
                    menuBundle.putString("PAGE_TITLE", "Menu");
                    menuBundle.putBoolean("SHOW_RATING_BUTTON", true);

                    fragment = new AV_MenuFragment();
                    fragment.setArguments(menuBundle);
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() { return tabCount; }
    }

    /**
     * Reads each entry of a typed-array resource as a resource id, with 0 for any entry that is
     * not one. recycle releases the TypedArray after reading.
     */
    private int[] getIcons(int iconRes) {

        TypedArray icons = getResources().obtainTypedArray(iconRes);
        int len = icons.length();
        int[] resItems = new int[len];
        for (int i = 0; i < len; i++) {
            resItems[i] = icons.getResourceId(i, 0);
        }
        icons.recycle();
        return resItems;
    }

    /**
     * Reads the resource again on every call rather than the adapter's stored copy. tabPosition
     * must be less than the array length.
     */
    private int getTab(int tabPosition) {

        return mContext.getResources().getIntArray(R.array.av_menu_array)[tabPosition];
    }

    /**
     * Sets mContext to the application context only if it is still unset. onViewCreated later
     * replaces it with getContext().
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(mContext==null){
            mContext = context.getApplicationContext();
        }
    }

    @Override
    public void onShowAudioControls(StreamlineContent item) {
        showAudioControls(item);
    }


    @Override
    public void onHideAudioControls() {
        hideAudioControls();
    }


    /**
     * Swaps the play/pause icon and starts or pauses the Lottie animation to match the playing
     * state.
     */
    @Override
    public void onSetAudioPlaying(boolean playing) {
        Log.d(TAG, "onSetAudioPlaying");

        if(playing) {
            binding.audioControls.audioControlBarPlayPause.setImageDrawable(mContext.getDrawable(R.drawable.ic_audio_pause));

            binding.audioControls.audioControlLottie.playAnimation();

        } else {
            binding.audioControls.audioControlBarPlayPause.setImageDrawable(mContext.getDrawable(R.drawable.ic_audio_play));

            binding.audioControls.audioControlLottie.pauseAnimation();

        }
    }

    private void hideAudioControls(){
        binding.audioControlContainer.setVisibility(View.GONE);
    }

    /**
     * The host activity must be a MainActivity, because both button listeners cast to it. The
     * container is hidden while the title and listeners are replaced, then shown again.
     */
    private void showAudioControls(StreamlineContent item) {
        Log.d(TAG, "showAudioControls: ");
        // hide controls if showing
        binding.audioControlContainer.setVisibility(View.GONE);

        audioTitle = item.getAttributes().getTitle();
        Log.d(TAG, "showAudioControls: "+audioTitle);

        // set title
        binding.audioControls.audioControlBarTitle.setText(audioTitle);

        // tap for pause/play
        binding.audioControls.audioControlBarPlayPause.setOnClickListener(v -> {

            ((MainActivity)(getActivity()) ).liveAudioPausePlay();

            Log.d(TAG, "showAudioControls: on click clicked");

        });
        Log.d(TAG, "showAudioControls: on click set");

        // tap for close
        binding.audioControls.audioControlBarClose.setOnClickListener(v -> {

            ((MainActivity)(getActivity()) ).liveAudioClosed();

        });

        // show controls
        binding.audioControlContainer.setVisibility(View.VISIBLE);

        // The bar always opens showing the pause icon, the same state onSetAudioPlaying sets for
        // true.
        binding.audioControls.audioControlBarPlayPause.setImageDrawable(mContext.getDrawable(R.drawable.ic_audio_pause));

    }

    /**
     * The check below matters after recreation: the child fragment manager restores its earlier
     * menu fragment, and adding another would stack two in the container.
     */
    public void initMenu() {
        Bundle args = new Bundle();
        args.putInt("MENU_RESOURCE", R.raw.main_menu_data);
        args.putString("PAGE_TITLE", "Menu");
        args.putBoolean("SHOW_RATING_BUTTON", true);

        AV_MenuFragment menuFragment = new AV_MenuFragment();
        menuFragment.setArguments(args);

        // Adds a menu fragment to the container unless the child fragment manager already holds one.
        if (getChildFragmentManager().findFragmentById(R.id.menu_container) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.menu_container, menuFragment)
                    .commit();
        }
    }

    /**
     * selectTab(null) fires onTabUnselected for the current tab, which resets its icon. The
     * indicator is hidden by setting its height to 0. The menu container then replaces the pager.
     */
    @Override
    public void showMenu() {

        binding.tabs.setSelectedTabIndicatorHeight(0);

        binding.tabs.selectTab(null);
        view.findViewById(R.id.menu_container).setVisibility(View.VISIBLE);
        view.findViewById(R.id.viewpager).setVisibility(View.GONE);

        binding.tabs.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.bottom_tab_background_color)
        );

        binding.tabs.setSelectedTabIndicatorColor(
                ContextCompat.getColor(mContext, R.color.bottom_tab_indicator_color));


        Window window = getActivity().getWindow();

        window.setNavigationBarColor(getResources().getColor(R.color.navigation_bar));
        window.setStatusBarColor(getResources().getColor(R.color.activity_header_light));
    }

    /**
     * Restores the indicator height saved in onViewCreated and swaps the pager back in place of
     * the menu. The tab colours set by showMenu are left as they are.
     */
    public void hideMenu() {

        binding.tabs.setSelectedTabIndicatorHeight(indicatorHeight);

        view.findViewById(R.id.menu_container).setVisibility(View.GONE);
        view.findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
    }
}
