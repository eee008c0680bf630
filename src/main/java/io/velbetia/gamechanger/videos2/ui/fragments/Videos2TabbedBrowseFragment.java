/*
 * Hosts a four-tab video browser: a ViewPager2 of pages named All Videos, Matches, Players and
 * Playlists, with a tab strip, a search bar and a filter button above it. The search text, page
 * index and the three filter maps are static fields; the search and filter handlers write to them
 * and then call the pager adapter's searchVideos, filterMatches or filterPlayers. Switching pages
 * changes which controls are shown and whether the filter icon is highlighted. goToMatchesWithTeam
 * and goToPlayersWithTeam let other screens preset a team filter and jump to that tab.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import eightbitlab.com.blurview.RenderScriptBlur;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.Videos2TabbedBrowseFragmentBinding;
import io.velbetia.gamechanger.models.retrofitresponses.Season;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.FilterItem;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.models.Videos2Collection;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2TabbedPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Videos2TabbedBrowseFragment extends Fragment {

    /**
     * Used both as the tab labels and as the keys that onPageSelected and showFilter compare
     * against, so renaming one changes both behaviours.
     */
    public static final String ALL_VIDEOS = "ALL VIDEOS";
    public static final String MATCHES = "MATCHES";
    public static final String PLAYERS = "PLAYERS";
    public static final String PLAYLISTS = "PLAYLISTS";

    private static final String TAG = "Videos2TabbedBrowseFrag";

    /**
     * These fields are static, so every instance of this fragment shares them and other classes
     * can read them without a reference to the fragment. pageIndex is reset to 0 by
     * setNewList(true).
     */
    public static int pageIndex = 0;
    public static int pageSize = 12;
    public static String searchQuery = "";
    /**
     * Each tab keeps its own filter map, keyed by filter label such as "Team" or "Season"; each
     * map stays null until a sheet or a goTo method sets it.
     */
    public static HashMap<String, Videos2Filter> activeFilters;
    public static HashMap<String, Videos2Filter> activeMatchFilters;
    public static HashMap<String, Videos2Filter> activePlayerFilters;

    private Videos2TabbedPagerAdapter videos2TabbedPagerAdapter;
    /**
     * True when the Matches sheet last reported its selection as the default. The filter icon is
     * then drawn inactive even if activeMatchFilters has entries.
     */
    private boolean matchFilterDefault;
    private boolean playerFilterDefault;
    /**
     * The list order sets page positions: ALL_VIDEOS is 0, MATCHES 1, PLAYERS 2, PLAYLISTS 3. The
     * tab lookups by indexOf depend on this.
     */
    private ArrayList<String> tabTitles;
    private boolean newList;
    private Videos2TabbedBrowseFragmentBinding binding;
    private Context mContext;
    private Videos2Collection collection;
    private Videos2Category category;
    private String currentTabTitle;

    /**
     * Receives the All Videos filter sheet's result. It stores the map, highlights the icon only
     * when at least one filter is set, and starts a fresh first-page search.
     */
    private Videos2FilterBottomSheet.FilterSelectedCallback filterSelectedCallback = new Videos2FilterBottomSheet.FilterSelectedCallback() {
        @Override
        public void onFilterSelected(HashMap<String, Videos2Filter> selectedFilters) {
            activeFilters = selectedFilters;
            if (activeFilters.size() > 0) {
                setFilterState(true);
            } else {
                setFilterState(false);
            }
            setNewList(true);
            // The current search box text is copied before searching, so the new search combines
            // that text with the chosen filters.
            searchQuery = binding.searchView.getQuery().toString();
            binding.blur.setVisibility(View.GONE);

            videos2TabbedPagerAdapter.searchVideos();
        }
    };

    private Videos2MatchesFilterBottomSheet.FilterSelectedCallback matchesFilterCallback = new Videos2MatchesFilterBottomSheet.FilterSelectedCallback() {
        @Override
        public void onFilterSelected(HashMap<String, Videos2Filter> selectedFilters, boolean isDefault) {
            activeMatchFilters = selectedFilters;
            matchFilterDefault = isDefault;
            // An example: a Team filter with isDefault false highlights the icon. The same map
            // returned with isDefault true leaves the icon plain.
            if (activeMatchFilters.size() > 0 && isDefault != true) {
                setFilterState(true);
            } else {
                setFilterState(false);
            }
            setNewList(true);

            videos2TabbedPagerAdapter.filterMatches();

            // The logging only runs when the map is not null, but the size check above already
            // reads the map.
            if (selectedFilters != null) {
                for (Map.Entry<String, Videos2Filter> entry : selectedFilters.entrySet()) {
                    Videos2Filter filter = entry.getValue();
                    Log.d(TAG, "onFilterSelected: " + filter.getLabel() + " | " + filter.getSelectedItem());
                }
            }
        }
    };

    private Videos2PlayersFilterBottomSheet.FilterSelectedCallback playersFilterCallback = new Videos2PlayersFilterBottomSheet.FilterSelectedCallback() {
        @Override
        public void onFilterSelected(HashMap<String, Videos2Filter> selectedFilters, boolean isDefault) {
            activePlayerFilters = selectedFilters;
            playerFilterDefault = isDefault;
            if (activePlayerFilters.size() > 0 && playerFilterDefault != true) {
                setFilterState(true);
            } else {
                setFilterState(false);
            }
            setNewList(true);

            videos2TabbedPagerAdapter.filterPlayers();

            if (selectedFilters != null) {
                for (Map.Entry<String, Videos2Filter> entry : selectedFilters.entrySet()) {
                    Videos2Filter filter = entry.getValue();
                    Log.d(TAG, "onFilterSelected: " + filter.getLabel() + " | " + filter.getSelectedItem());
                }
            }

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = Videos2TabbedBrowseFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The context must be stored before loadTVLogo and setFilterState, because both use
        // mContext.
        mContext = getContext();

        // setupPager creates the adapter. It must run before the searchVideos call below and
        // before any listener that reaches the adapter.
        setupPager();

        setupUI();

        loadTVLogo();

        //Read the collection or category to set the search hint
        Bundle arguments = getArguments();
        // The search hint comes from the collection title, or from the category name if there is
        // no collection. With neither, the hint is left unchanged.
        if (arguments != null) {
            collection = (Videos2Collection) arguments.getSerializable("VIDEO_COLLECTION");
            category = (Videos2Category) arguments.getSerializable("VIDEO_CATEGORY");

            if (collection != null) {
                setupCollectionStyle(collection.getTitle());
            } else if (category != null) {
                setupCollectionStyle(category.getAttributes().getName());
            }
        }

        // The initial load resets pageIndex to 0 and runs a search using whatever static query and
        // filters are already set.
        setNewList(true);
        videos2TabbedPagerAdapter.searchVideos();

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                //Update the search and filter controls for the selected tab
                currentTabTitle = tabTitles.get(position);
                if (currentTabTitle.equals(ALL_VIDEOS)) {
                    binding.filterIcon.setVisibility(View.VISIBLE);
                    binding.searchIcon.setVisibility(View.VISIBLE);
                    binding.tvLogo.setVisibility(View.VISIBLE);
                    // Leaving the search bar's visibility untouched here means an open search bar
                    // stays open when the user returns to All Videos, but the icon resets to the
                    // search glyph.
                    binding.searchIcon.setImageResource(R.drawable.ic_search_24dp);

                    if (activeFilters != null && activeFilters.size() > 0) {
                        setFilterState(true);
                    } else {
                        setFilterState(false);
                    }
                } else if (currentTabTitle.equals(MATCHES)) {
                    binding.filterIcon.setVisibility(View.VISIBLE);
                    binding.searchIcon.setVisibility(View.GONE);
                    binding.tvLogo.setVisibility(View.VISIBLE);
                    binding.searchView.setVisibility(View.INVISIBLE);

                    if (activeMatchFilters != null && activeMatchFilters.size() > 0 && matchFilterDefault != true) {
                        setFilterState(true);
                    } else {
                        setFilterState(false);
                    }

                } else if (currentTabTitle.equals(PLAYERS)) {
                    binding.filterIcon.setVisibility(View.VISIBLE);
                    binding.searchIcon.setVisibility(View.GONE);
                    binding.tvLogo.setVisibility(View.VISIBLE);
                    binding.searchView.setVisibility(View.INVISIBLE);

                    if (activePlayerFilters != null && activePlayerFilters.size() > 0 && playerFilterDefault != true) {
                        setFilterState(true);
                    } else {
                        setFilterState(false);
                    }

                } else {
                    // Playlists has no filter or search, so both icons are removed. tvLogo
                    // visibility is left as the previous tab set it.
                    binding.searchView.setVisibility(View.INVISIBLE);
                    binding.filterIcon.setVisibility(View.GONE);
                    binding.searchIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // The blur is set up after the pager and controls exist. It stays hidden until the search
        // bar opens.
        blurBackground();
    }

    private void loadTVLogo() {
        // The logo is loaded only when the provider has a config with a dark-logo key. The key is
        // appended straight to the image handler base URL.
        Videos2Config videos2Config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();
        if (videos2Config != null) {
            if (videos2Config.getLogoDarkKey() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + videos2Config.getLogoDarkKey()).fitCenter().into(binding.tvLogo);
            }
        }
    }

    /**
     * Opens the filter sheet that matches the current tab, sized to 80 percent of the screen
     * height. It passes that tab's callback and its current static map, so the sheet can start
     * from the existing selection. Nothing happens on Playlists.
     */
    public void showFilter() {
        if (currentTabTitle.equals(ALL_VIDEOS)) {
            Videos2FilterBottomSheet videos2FilterBottomSheet = Videos2FilterBottomSheet.newInstance();
            videos2FilterBottomSheet.setScreenHeightPercent(80);
            videos2FilterBottomSheet.show(getChildFragmentManager(), "Videos2FilterBottomSheet");
            videos2FilterBottomSheet.setOnFilterSelectedCallback(filterSelectedCallback);
            videos2FilterBottomSheet.setActiveFilters(activeFilters);
        } else if (currentTabTitle.equals(MATCHES)) {
            Videos2MatchesFilterBottomSheet videos2MatchesFilterBottomSheet = Videos2MatchesFilterBottomSheet.newInstance();
            videos2MatchesFilterBottomSheet.setScreenHeightPercent(80);
            videos2MatchesFilterBottomSheet.show(getChildFragmentManager(), "Videos2MatchesFilterBottomSheet");
            videos2MatchesFilterBottomSheet.setOnFilterSelectedCallback(matchesFilterCallback);
            videos2MatchesFilterBottomSheet.setActiveFilters(activeMatchFilters);
        } else if (currentTabTitle.equals(PLAYERS)) {
            Videos2PlayersFilterBottomSheet videos2PlayersFilterBottomSheet = Videos2PlayersFilterBottomSheet.newInstance();
            videos2PlayersFilterBottomSheet.setScreenHeightPercent(80);
            videos2PlayersFilterBottomSheet.show(getChildFragmentManager(), "Videos2PlayersFilterBottomSheet");
            videos2PlayersFilterBottomSheet.setOnFilterSelectedCallback(playersFilterCallback);
            videos2PlayersFilterBottomSheet.setActiveFilters(activePlayerFilters);
        }
    }

    /**
     * The tint colour and the background drawable are switched together, so the icon always shows
     * a consistent active or inactive look.
     */
    private void setFilterState(boolean state) {
        if (state) {
            binding.filterIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.videos2_browse_filter_icon_active), PorterDuff.Mode.SRC_IN);
            binding.filterIcon.setBackground(mContext.getResources().getDrawable(R.drawable.videos2_filter_background_active));
        } else {
            binding.filterIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.videos2_browse_filter_icon), PorterDuff.Mode.SRC_IN);
            binding.filterIcon.setBackground(mContext.getResources().getDrawable(R.drawable.videos2_filter_background_inactive));
        }
    }

    private void setupCollectionStyle(String title) {
        binding.searchView.setQueryHint("Search in: " + title);
    }

    public void setupUI() {

        binding.blur.setVisibility(View.GONE);

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query replaces the shared searchQuery and reloads from page 0.
                // Returning false lets SearchView run its default submit handling too.
                searchQuery = query;

                setNewList(true);
                videos2TabbedPagerAdapter.searchVideos();
                binding.blur.setVisibility(View.GONE);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // The close button clears the query and empties the activeFilters map in place rather than
        // replacing it. It then reloads All Videos unfiltered and clears the search box text.
        binding.searchView.findViewById(R.id.search_close_btn).setOnClickListener(v -> {
            searchQuery = null;

            setNewList(true);
            searchQuery = null;
            if (activeFilters != null) {
                activeFilters.clear();
            }
            videos2TabbedPagerAdapter.searchVideos();
            binding.blur.setVisibility(View.GONE);

            binding.searchView.setQuery(null, false);
        });

        binding.filterIcon.setOnClickListener(v -> {
            showFilter();
        });

        binding.searchIcon.setOnClickListener(v -> {
            // INVISIBLE marks the closed state, which keeps the search bar's layout space. Opening
            // it swaps the logo for the bar, turns the icon into a cross, blurs the background and
            // raises the keyboard.
            if (binding.searchView.getVisibility() == View.INVISIBLE) {
                //show search bar
                binding.searchView.setVisibility(View.VISIBLE);
                binding.tvLogo.setVisibility(View.GONE);
                binding.searchIcon.setImageResource(R.drawable.cross_small);
                binding.searchView.requestFocus();
                binding.blur.setVisibility(View.VISIBLE);
                showKeyboard(requireActivity());
            } else {
                //hide search bar
                binding.searchView.setVisibility(View.INVISIBLE);
                binding.tvLogo.setVisibility(View.VISIBLE);
                binding.blur.setVisibility(View.GONE);
                binding.searchIcon.setImageResource(R.drawable.ic_search_24dp);
            }
        });
    }

    /**
     * The keyboard targets the activity's currently focused view. After the requestFocus call in
     * setupUI, that is the search bar.
     */
    private void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void setupPager() {
        tabTitles = new ArrayList<>();
        tabTitles.add(ALL_VIDEOS);
        tabTitles.add(MATCHES);
        tabTitles.add(PLAYERS);
        tabTitles.add(PLAYLISTS);

        videos2TabbedPagerAdapter = new Videos2TabbedPagerAdapter(getChildFragmentManager(), getLifecycle(), tabTitles);

        binding.pager.setAdapter(videos2TabbedPagerAdapter);
        // The offscreen limit equals the tab count, 4, so every page stays alive when the user
        // switches tabs.
        binding.pager.setOffscreenPageLimit(tabTitles.size());

        // The mediator links the tabs to pager positions and builds each tab's custom view through
        // setTabs.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tablayout, binding.pager, (tab, position) -> {
            setTabs(tabTitles, position, tab);
        });
        mediator.attach();
    }

    /**
     * Inflates the tab layout without attaching it, then sets its text to the title at the given
     * position.
     */
    public void setTabs(ArrayList<String> tabTitles, Integer position, TabLayout.Tab tab) {
        View customView = getLayoutInflater().inflate(R.layout.videos2_video_type_tab, binding.tablayout, false);
        ((AppCompatTextView) customView.findViewById(R.id.tab_text)).setText(tabTitles.get(position));
        tab.setCustomView(customView);
    }

    /**
     * Selects the tab whose title equals type. The selection is posted 50 ms later on a Handler
     * instead of being made inside this call.
     */
    public void goToVideoTypeTabs(String type) {

        //Select the tab for the given video type
        new Handler().postDelayed(() -> {
            binding.tablayout.selectTab(binding.tablayout.getTabAt(tabTitles.indexOf(type)));
        }, 50);

    }

    /**
     * Replaces the match filters with a Team entry and a Season entry, using query keys "t" and
     * "s". It then refreshes the Matches page, highlights the icon and moves to the Matches tab,
     * at index 1.
     */
    public void goToMatchesWithTeam(Team team) {
        activeMatchFilters = new HashMap<>();

        Videos2Filter teamFilter = new Videos2Filter("Team", "t", null);
        teamFilter.setSelectedItem(new FilterItem(team.getAttributes().teamName, team.getId()));
        activeMatchFilters.put("Team", teamFilter);

        //Uses the team's first season
        Season season = team.getAttributes().seasons.get(0);
        Videos2Filter seasonFilter = new Videos2Filter("Season", "s", null);
        seasonFilter.setSelectedItem(new FilterItem(season.getSeasonName(), season.getSeasonID().toString()));
        activeMatchFilters.put("Season", seasonFilter);

        // If the pager adapter does not exist yet, the new filters stay stored but the icon and
        // tab do not change.
        if (videos2TabbedPagerAdapter != null) {
            videos2TabbedPagerAdapter.filterMatches();
        } else {
            return;
        }

        setFilterState(true);

        //So the viewpager goes to the Matches tab
        new Handler().postDelayed(() -> {
            binding.tablayout.selectTab(binding.tablayout.getTabAt(tabTitles.indexOf(MATCHES)));
        }, 50);
    }

    /**
     * Like goToMatchesWithTeam but only a Team filter is set, then the Players tab is selected, at
     * index 2.
     */
    public void goToPlayersWithTeam(Team team) {
        activePlayerFilters = new HashMap<>();

        Videos2Filter teamFilter = new Videos2Filter("Team", "t", null);
        teamFilter.setSelectedItem(new FilterItem(team.getAttributes().teamName, team.getId()));
        activePlayerFilters.put("Team", teamFilter);

        if (videos2TabbedPagerAdapter != null) {
            videos2TabbedPagerAdapter.filterPlayers();
        } else {
            return;
        }

        setFilterState(true);

        //So the viewpager goes to the Players tab
        new Handler().postDelayed(() -> {
            binding.tablayout.selectTab(binding.tablayout.getTabAt(tabTitles.indexOf(PLAYERS)));
        }, 50);
    }


    /**
     * The blur view renders the activity's content root with RenderScript at radius 21. The window
     * background clears each frame so the blur has an opaque base.
     */
    private void blurBackground() {
        View decorView = requireActivity().getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        binding.blur
                .setupWith(rootView, new RenderScriptBlur(requireContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(21f);
    }

    /**
     * Passing true starts a new list: pageIndex returns to 0 so the next search or filter loads
     * from the first page.
     */
    private void setNewList(boolean isNew) {
        newList = isNew;
        if (isNew) {
            pageIndex = 0;
        }
    }

}
