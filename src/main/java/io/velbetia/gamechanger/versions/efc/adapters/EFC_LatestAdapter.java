/*
 * Builds one vertical feed of mixed sections in a single RecyclerView adapter: featured fixture,
 * fixture tabs per team, story, player, video and experience carousels, sponsor, membership card,
 * live events and aggregated feed items. Each add method appends a payload to a shared list and
 * records its index in a per-type TreeSet. getItemViewType finds the position in those sets,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the stored payload
 * back to its type. Nothing here removes or moves entries, so callers append sections in display
 * order. Clicks from the holders and their nested adapters go to the ClickListener or
 * AggregatedListener given to the constructor.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.aggregate_latest_new.AggregatedListener;
import io.velbetia.gamechanger.aggregate_latest_new.view_holders.AggregatedItemViewHolder;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.AggregatedMatchItemBinding;
import io.velbetia.gamechanger.databinding.AggregatedNewsItemBinding;
import io.velbetia.gamechanger.databinding.AggregatedPromoItemBinding;
import io.velbetia.gamechanger.databinding.AggregatedSocialPostBinding;
import io.velbetia.gamechanger.databinding.AggregatedStreamlineItemBinding;
import io.velbetia.gamechanger.databinding.EfcLatestAggregatedHeaderBinding;
import io.velbetia.gamechanger.databinding.EfcLatestFavPlayersBinding;
import io.velbetia.gamechanger.databinding.EfcLatestFeaturedMatchBinding;
import io.velbetia.gamechanger.databinding.EfcLatestMatchesTabsBinding;
import io.velbetia.gamechanger.databinding.EfcLatestMembershipCardBinding;
import io.velbetia.gamechanger.databinding.Videos2AggregatedLiveNowBinding;
import io.velbetia.gamechanger.databinding.Videos2LiveScheduleHorizontalBinding;
import io.velbetia.gamechanger.models.AttributesWrapper;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.RoverExperience;
import io.velbetia.gamechanger.models.Sponsor;
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.rover.RoverNotificationsCentre;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCarouselAdapter;
import io.velbetia.gamechanger.videos2.ui.view_holders.AggregatedLiveNowViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.Videos2LiveScheduleHorizontalViewHolder;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import kotlin.Pair;

/**
 * Rows are typed by position, not by payload class: several sections store a List or null, so the
 * type sets are the only record of how each entry must be cast and which holder shows it.
 */
public class EFC_LatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LatestAdapterV2";
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Their values only need to differ from each other and from -1, which
     * getItemViewType returns for a position found in no set.
     */
    private static final int TYPE_FEATURED_MATCH = 0;
    private static final int TYPE_TOP_STORIES = 2;
    private static final int TYPE_FAV_PLAYERS = 3;
    private static final int TYPE_TOP_VIDEOS = 4;
    private static final int TYPE_SPONSOR = 5;
    private static final int TYPE_TICKET = 6;
    private static final int TYPE_SINGLE = 7;
    private static final int TYPE_ROVER_EXPERIENCES = 9;
    private static final int TYPE_MATCHES_TABS = 10;
    private static final int TYPE_CALENDAR_EVENTS = 11;
    private static final int TYPE_CALENDAR_EVENTS_SCHEDULE = 12;


    private static final int TYPE_MEMBERSHIP_CARD = 13;

    private static final int TYPE_AGGREGATED_NEWS = 14;
    private static final int TYPE_AGGREGATED_HEADER = 15;
    private static final int TYPE_AGGREGATED_PROMO = 16;
    private static final int TYPE_AGGREGATED_MATCH = 17;
    private static final int TYPE_AGGREGATED_STREAMLINE_VID = 18;
    private static final int TYPE_AGGREGATED_SOCIAL_POST = 19;


    /**
     * Payloads in display order, where list index equals adapter position. Entries may be a
     * Fixture, a Pair, a List, a Sponsor, a String, an AttributesWrapper, or null for rows that
     * read their data elsewhere (membership card, aggregated header).
     */
    private List<Object> mData = new ArrayList<>();
    private Context mContext;
    private ClickListener mCallback;

    /**
     * Each set holds the positions of one view type. Every add method puts its new index into
     * exactly one set, so a position belongs to at most one set and the check order in
     * getItemViewType does not change its result. A TreeSet keeps positions sorted, so first()
     * gives the earliest featured match.
     */
    private TreeSet<Integer> TYPE_FEATURED_MATCH_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_TOP_STORIES_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_FAV_PLAYERS_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_TOP_VIDEOS_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_SPONSOR_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_TICKET_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_SINGLE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ROVER_EXPERIENCES_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_MATCHES_TABS_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_CALENDAR_EVENTS_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_CALENDAR_EVENTS_SCHEDULE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_MEMBERSHIP_CARD_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_AGGREGATED_NEWS_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_AGGREGATED_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_AGGREGATED_PROMO_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_AGGREGATED_MATCH_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_AGGREGATED_STREAMLINE_VID_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_AGGREGATED_SOCIAL_POST_SET = new TreeSet<>();


    /**
     * Handed to every aggregated item holder at creation; this adapter never calls it itself.
     */
    private AggregatedListener aggregatedCallback;

    /**
     * The fragment manager and activity are needed to build the fixtures pager adapter, and the
     * activity is also passed to the schedule, social post and membership card holders.
     */
    private FragmentManager fm;
    private FragmentActivity activity;

    /**
     * One outward sink for clicks in the non-aggregated sections. The carousel holders implement
     * their child adapters' listeners and forward each call to the matching method here, while the
     * live-now and schedule holders receive this listener directly.
     */
    public interface ClickListener {
        void FavPlayerClicked(Player player);
        void CalendarEventLiveNow();
        void onVideoClicked(Videos2Data streamline);
        void onVideoViewAll();
        void onRoverItemClicked(RoverExperience roverExperience);
        void onRoverViewAll();
        void onFixtureClicked(Fixture fixture, boolean time);
        void onFixturesViewAll();
        void onSponsorClicked(String link);
        void onNewsItemClicked(View view, News newsItem);
        void onNewsViewAll();
    }

    /**
     * mContext is used for most inflation, all Glide loads and all account and rewards lookups, so
     * it should stay valid for as long as the adapter shows rows.
     */
    public EFC_LatestAdapter(FragmentManager fm, FragmentActivity activity, Context mContext, ClickListener callback, AggregatedListener aggregatedCallback) {

        this.fm = fm;
        this.activity = activity;
        this.mContext = mContext;
        mCallback = callback;
        this.aggregatedCallback = aggregatedCallback;

    }

    /**
     * Appends a fixture as a new featured row. Calling it twice leaves two featured positions, and
     * updateFeaturedMatch only ever replaces the first of them.
     */
    public void addFeaturedMatch(Fixture fixture) {

        mData.add(fixture);
        TYPE_FEATURED_MATCH_SET.add(mData.size()-1);
        // notifyDataSetChanged rebinds every visible row, so each append also rebuilds the nested
        // adapters of carousels already on screen. Every add method below does the same.
        notifyDataSetChanged();

    }
    /**
     * True once any featured fixture has been appended. It tells apart the first load, which needs
     * addFeaturedMatch, from a refresh, which can use updateFeaturedMatch.
     */
    public boolean featuredMatchAdded() {
        return !TYPE_FEATURED_MATCH_SET.isEmpty();
    }
    /**
     * Replaces the fixture at the lowest featured position and rebinds only that row.
     * Precondition: addFeaturedMatch has already run, because TreeSet.first() throws
     * NoSuchElementException on an empty set.
     */
    public void updateFeaturedMatch(Fixture fixture) {
        Log.d(TAG, "updateFeaturedMatch");
        int index = TYPE_FEATURED_MATCH_SET.first();
        mData.set(index, fixture);
        notifyItemChanged(index);
    }

    /**
     * The pair carries all teams (first) and the videos handed to the tab pager (second). Teams
     * are filtered by their home-screen flag at bind time, not here.
     */
    public void addMatchesTabs(Pair<? extends List<Team>, ? extends List<? extends Videos2Data>> matchesPair) {

        mData.add(matchesPair);
        TYPE_MATCHES_TABS_SET.add(mData.size()-1);
        notifyDataSetChanged();

    }

    public void addTopStories(List<News> news) {

        mData.add(news);
        TYPE_TOP_STORIES_SET.add(mData.size()-1);
        notifyDataSetChanged();

    }

    public void addFavPlayers(List<Player> players) {

        mData.add(players);
        TYPE_FAV_PLAYERS_SET.add(mData.size()-1);
        notifyDataSetChanged();

    }

    public void addStreamlineVideos(List<Videos2Data> topVideos) {

        mData.add(topVideos);
        TYPE_TOP_VIDEOS_SET.add(mData.size()-1);
        notifyDataSetChanged();

    }
    public void addSponsor(Sponsor sponsor) {

        mData.add(sponsor);
        TYPE_SPONSOR_SET.add(mData.size()-1);
        notifyDataSetChanged();

    }

    public void addTicket(String ticket) {

        mData.add(ticket);
        TYPE_TICKET_SET.add(mData.size()-1);
        notifyDataSetChanged();

    }

    public void addSingle(String single) {

        mData.add(single);
        TYPE_SINGLE_SET.add(mData.size()-1);
        notifyDataSetChanged();

    }

    public void addRoverExperiences(List<RoverExperience> roverExperiences) {

        mData.add(roverExperiences);
        TYPE_ROVER_EXPERIENCES_SET.add(mData.size()- 1);
        notifyDataSetChanged();

    }

    public void addLiveCalendarEvent(List<Videos2Data> events) {

        mData.add(events);
        TYPE_CALENDAR_EVENTS_SET.add(mData.size()- 1);
        notifyDataSetChanged();
    }
    /**
     * Only this add method checks its input: a null or empty schedule adds no row and records no
     * position, so the sections appended after it keep contiguous indices.
     */
    public void addCalendarEventSchedule(List<Videos2Data> schedule) {
        if (schedule != null && schedule.size() > 0) {
            mData.add(schedule);
            TYPE_CALENDAR_EVENTS_SCHEDULE_SET.add(mData.size()- 1);
            notifyDataSetChanged();
        }
    }


    /**
     * Stores null only to reserve the position. The card reads everything from LoginManager and
     * RewardsManager when bound, so mData holds nothing for it.
     */
    public void addMembershipCard() {

        mData.add(null);
        TYPE_MEMBERSHIP_CARD_SET.add(mData.size() - 1);
        notifyDataSetChanged();

    }

    /**
     * The five aggregated add methods store the wrapper unchanged; the matching holder's bind
     * receives it as Object.
     */
    public void addAggregatedNews(AttributesWrapper<AggregatedFeedItemAttributes> news) {
        mData.add(news);
        TYPE_AGGREGATED_NEWS_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * Also a null placeholder. The header's only content is set once in its holder's constructor.
     */
    public void addAggregatedHeader() {
        mData.add(null);
        TYPE_AGGREGATED_HEADER_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addAggregatedPromo(AttributesWrapper<AggregatedFeedItemAttributes> promo) {
        mData.add(promo);
        TYPE_AGGREGATED_PROMO_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addAggregatedMatch(AttributesWrapper<AggregatedFeedItemAttributes> match) {
        mData.add(match);
        TYPE_AGGREGATED_MATCH_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addAggregatedStreamlineVid(AttributesWrapper<AggregatedFeedItemAttributes> video) {
        mData.add(video);
        TYPE_AGGREGATED_STREAMLINE_VID_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addAggregatedSocialPost(AttributesWrapper<AggregatedFeedItemAttributes> post) {
        mData.add(post);
        TYPE_AGGREGATED_SOCIAL_POST_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * Shows one fixture: date, kick-off time, competition, team labels, scores, crests and
     * competition logo. Team data index 0 is always used as the home side and index 1 as the away
     * side, so the fixture needs at least two team entries.
     */
    public class FeaturedMatchViewHolder extends RecyclerView.ViewHolder {
        private EfcLatestFeaturedMatchBinding binding;

        public FeaturedMatchViewHolder(EfcLatestFeaturedMatchBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void bind(Fixture fixture) {
            // A null fixture sets nothing, leaving the row as previously bound or as inflated.
            if (fixture != null) {
                binding.featuredItemDate.setText(DateUtil.formatFixtureDateEV(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
                binding.featuredItemTime.setText(DateUtil.formatKOTime(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
                binding.featuredItemCompetitionText.setText(fixture.getCompetitionName());
                // Initials win whenever they are non-null, so an empty initials string shows as an
                // empty label. The full team name is used only when initials are null.
                if (fixture.getTeamData().get(0).getTeamNameInitials() != null) {
                    binding.featuredItemHomeTeam.setText(fixture.getTeamData().get(0).getTeamNameInitials());
                }
                else {
                    binding.featuredItemHomeTeam.setText(fixture.getTeamData().get(0).getTeamName());

                }

                if (fixture.getTeamData().get(1).getTeamNameInitials() != null) {
                    binding.featuredItemAwayTeam.setText(fixture.getTeamData().get(1).getTeamNameInitials());
                }
                else {
                    binding.featuredItemAwayTeam.setText(fixture.getTeamData().get(1).getTeamName());

                }
                // Scores are written for every fixture. For a pre-match fixture the block below
                // hides the score container instead of clearing these texts.
                binding.featuredItemHomeScore.setText(fixture.getTeamData().get(0).getScore());
                binding.featuredItemAwayScore.setText(fixture.getTeamData().get(1).getScore());
                int homeColor = ContextCompat.getColor(mContext, R.color.white);
                int awayColor = ContextCompat.getColor(mContext, R.color.colorAccent);
                if (fixture.getHomeOrAway().equals("Home")) {
                    binding.featuredItemHomeTeam.setTextColor(homeColor);
                    binding.featuredItemAwayTeam.setTextColor(awayColor);
                } else {
                    binding.featuredItemHomeTeam.setTextColor(homeColor);
                    binding.featuredItemAwayTeam.setTextColor(awayColor);
                }

                    // Any period other than "PreMatch" shows the score. A live match replaces the
                    // date text with the match minute. Status text is set and shown only for live and
                    // "FullTime", and it is hidden only in the pre-match branch. A recycled view
                    // can therefore keep an older status text or visibility.
                    if (!fixture.getPeriod().equals("PreMatch")) {
                        binding.featuredScoreContainer.setVisibility(View.VISIBLE);
                        binding.featuredTimeContainer.setVisibility(View.GONE);
                        binding.featuredItemHomeScore.setText(fixture.getTeamData().get(0).getScore());
                        binding.featuredItemAwayScore.setText(fixture.getTeamData().get(1).getScore());
                        if (fixture.isLive()) {
                            binding.featuredItemDate.setText(fixture.getMatchMinute());
                            binding.status.setText("LIVE NOW");
                            binding.status.setVisibility(View.VISIBLE);
                        } else if (fixture.getPeriod().equals("FullTime")) {
                            binding.status.setText("FT");
                            binding.status.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.status.setVisibility(View.GONE);
                        binding.featuredScoreContainer.setVisibility(View.GONE);
                        binding.featuredTimeContainer.setVisibility(View.VISIBLE);
                    }

                // Competition logo
                if (fixture.getCompetitionIcons() != null) {
                    // The logo view is looked up by resource name at run time instead of through
                    // the binding. getIdentifier returns 0 when no id of that name exists, and the
                    // null check below covers a view that is not found in this layout.
                    int compLogo = mContext.getResources().getIdentifier("featured_item_competition_logo", "id", mContext.getPackageName());
                    AppCompatImageView customImage = binding.getRoot().findViewById(compLogo);
                    if (customImage != null) {
                        // The load URL is the image handler base with the competition's pill-white
                        // icon key appended.
                        String url = GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillWhiteColour();
                        Glide.with(mContext)
                                .load(url)
                                .fitCenter()
                                .into(customImage);
                    }
                }


                // Crest URIs come from ImageUtil per team index, 0 for the home crest and 1 for
                // the away crest, matching the labels above.
                Glide.with(mContext)
                        .load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, false))
                        .into(binding.featuredItemHomeCrest);
                Glide.with(mContext)
                        .load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, false))
                        .into(binding.featuredItemAwayCrest);

                // Runs after the pill icon load. When both icon sources are set, the custom .png
                // is the last request on the same ImageView, and Glide cancels an earlier request
                // when a new one starts on the same target, so the custom icon is the one that
                // stays.
                if (fixture.getCompetitionIconCustom() != null) {
                    int compLogo = mContext.getResources().getIdentifier("featured_item_competition_logo", "id", mContext.getPackageName());
                    AppCompatImageView customImage = binding.getRoot().findViewById(compLogo);
                    if (customImage != null) {
                        String url = GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png";
                        Glide.with(mContext)
                                .load(url)
                                .fitCenter()
                                .into(customImage);
                    }
                }
                // The lambda captures this bind's fixture, so each rebind replaces the listener
                // with one for the new fixture. true is passed as the second argument of
                // onFixtureClicked.
                binding.getRoot().setOnClickListener(v -> {
                    mCallback.onFixtureClicked(fixture, true);
                });

            }
        }
    }

    /**
     * Shows one tab per team flagged for the home screen, with a ViewPager2 page per tab supplied
     * by EFC_LatestMatchesTabsAdapter. The tabs and the pager are kept in step by the listeners
     * set up in setTabLayout.
     */
    public class MatchesTabsViewHolder extends RecyclerView.ViewHolder {

        Pair<? extends List<Team>, ? extends List<? extends Videos2Data>> matchesPair;

        EfcLatestMatchesTabsBinding binding;

        public MatchesTabsViewHolder(EfcLatestMatchesTabsBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public void bind(Pair<? extends List<Team>, ? extends List<? extends Videos2Data>> matchesPair) {
            Log.d(TAG, "bind: MatchesTabsViewHolder 1");
            this.matchesPair = matchesPair;




            // Boolean.TRUE.equals treats a null flag as false, so only teams flagged explicitly
            // true get a tab. Example: three teams flagged true, null and false give one tab.
            List<Team> showingTeams = new ArrayList<>();

            for (Team team : matchesPair.getFirst()) {
                Log.d(TAG, "bind: MatchesTabsViewHolder 2");
                if (Boolean.TRUE.equals(team.getAttributes().showFixturesOnAppHomescreen))
                {
                    Log.d(TAG, "bind: MatchesTabsViewHolder 3");
                    showingTeams.add(team);

                }


            }

            // A new pager adapter is made on every bind from the filtered teams and the pair's
            // video list, so the pages always match the tabs built below.
            EFC_LatestMatchesTabsAdapter pagerAdapter = new EFC_LatestMatchesTabsAdapter(fm, activity.getLifecycle(), showingTeams, matchesPair.getSecond());

            setTabLayout(showingTeams, pagerAdapter);

            binding.allFixtures.setOnClickListener(v -> {
                mCallback.onFixturesViewAll();
            });

        }

        private void setTabLayout(List<Team> teamList, FragmentStateAdapter pagerAdapter) {

            CustomTabLayout tabLayout = binding.tabs;
            // Clearing first keeps the tab count equal to the team count when a recycled holder is
            // rebound: two teams always give exactly two tabs, whatever the holder showed before.
            tabLayout.removeAllTabs();

            for (int i = 0; i < teamList.size(); i++) {
                tabLayout.addTab(tabLayout.newTab());
            }

            ViewPager2 viewPager = binding.viewpager;
            viewPager.setAdapter(pagerAdapter);

            // Keeps the selected tab matched to the shown page, including pages changed by the tab
            // listener below.
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    tabLayout.selectTab(tabLayout.getTabAt(position));
                }
            });

            // Swiping between pages is turned off, so pages change only through tab selection.
            viewPager.setUserInputEnabled(false);

            // Scrollable mode lets the tab strip extend past the screen width when many teams are
            // shown.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                tab.setText(teamList.get(position).getAttributes().teamName));

            // Indexing teamList by tab index relies on the loop above having added exactly
            // teamList.size() tabs; each tab gets the name of the team at its index.
            for (int i=0; i<tabLayout.getTabCount(); i++) {
                Log.d(TAG, "bind: MatchesTabsViewHolder 4: " + teamList.get(i).getAttributes().teamName);
                tabLayout.getTabAt(i).setText(teamList.get(i).getAttributes().teamName);
            }

            // Tab selection drives the pager. Selecting a tab that is already selected calls
            // onTabReselected, which does nothing, so the page callback and this listener do not
            // call each other in a loop.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(@NonNull TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    }

    /**
     * Horizontal snapping carousel of stories with one progress bar per story. The current bar
     * fills over about five seconds, then the carousel moves to the next story, wrapping to the
     * first after the last.
     */
    public class TopStoriesViewHolder extends RecyclerView.ViewHolder implements EFC_TopStoriesAdapter.ClickListener {
        View view;
        RecyclerView recycler;
        LinearLayout progressContainer;

        LinearLayoutManager linearLayoutManager;

        /**
         * Bars keyed by story index. currentIndicatorPosition is the story whose bar is filling,
         * and it must always be a key of this map.
         */
        private HashMap<Integer, LinearProgressIndicator> indicatorMap = new HashMap<>();
        private Integer currentIndicatorPosition = 0;

        /**
         * The one running timer. It is cancelled before each new start, so only one timer advances
         * the bars at a time.
         */
        private CountDownTimer currentCountdown;

        public TopStoriesViewHolder(View view) {
            super(view);
            this.view = view;

            recycler = view.findViewById(R.id.recycler);
            progressContainer = view.findViewById(R.id.progress_container);

            // Pauses the auto-advance while the row is off screen and resumes it on reattach. The
            // new countdown starts from the bar's current progress, so a bar detached at 60
            // resumes with 2000 ms left. Nothing restarts when no countdown was ever created,
            // which is the case for one story or none.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (currentCountdown != null) {
                        currentCountdown.cancel();
                        startIndicatorCountdown();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (currentCountdown != null) {
                        currentCountdown.cancel();
                    }
                }
            });
        }

        public void bind(List<News> news, int position) {

            EFC_TopStoriesAdapter adapter = new EFC_TopStoriesAdapter(mContext, news, this);
            // The fling listener is cleared before the snap helper is attached because
            // attachToRecyclerView throws IllegalStateException when the RecyclerView already has
            // a fling listener, as it does after an earlier bind of this holder.
            recycler.setOnFlingListener(null);
            LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
            linearSnapHelper.attachToRecyclerView(recycler);
            recycler.setAdapter(adapter);
            linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recycler.setLayoutManager(linearLayoutManager);


            // The bars and the scroll listener are built only once per holder, while the map is
            // empty, and only for two or more stories. A later bind with a different story count
            // keeps the bars from the first bind.
            if (indicatorMap.isEmpty() && news.size() > 1) {

                // A width of 0 with layout weight 1 makes the bars share the container width
                // equally; four stories in a 320 px container get about 80 px each, less the
                // margins.
                float widthInDp = 0;
                float widthInPx = widthInDp * mContext.getResources().getDisplayMetrics().density;
                // An 8 dp gap, which is 16 px at density 2.0. It is applied as the left margin of
                // every bar except the first.
                float marginInDp = 8;
                float marginInPx = marginInDp * mContext.getResources().getDisplayMetrics().density;


                for (int i=0; i< news.size(); i++) {

                    // The bar is inflated with no parent, so it receives no parent layout params
                    // at inflation; it is added to the container and then given explicit params.
                    LinearProgressIndicator indicator = (LinearProgressIndicator) LayoutInflater.from(mContext).inflate(R.layout.videos2_carousel_progress_bar, null);
                    progressContainer.addView(indicator);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) widthInPx, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = (int) widthInPx;
                    indicator.setLayoutParams(layoutParams);

                    indicatorMap.put(i, indicator);

                    if (i!=0) setMargins(indicator, (int) marginInPx, 0, 0,0);

                }


                // Keeps the timer tied to the story actually on screen, both when the user swipes
                // and when the countdown scrolls the carousel itself.
                recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);


                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        Log.d(TAG, "onScrolled: " + linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                        // -1 means no story is fully visible, as happens mid-scroll between cards.
                        // The countdown is paused until a card settles.
                        if  ( linearLayoutManager.findFirstCompletelyVisibleItemPosition() != -1) {
                            // Landing on a different story resets the previous bar to 0, so only
                            // one bar shows progress. Example: at story 1 with its bar at 30, a
                            // swipe to story 2 clears bar 1, and bar 2 starts from its own
                            // progress.
                            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != currentIndicatorPosition) {
                                indicatorMap.get(currentIndicatorPosition).setProgress(0);
                            }

                            currentIndicatorPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                            // Each scroll event with a fully visible story cancels and restarts
                            // the timer, so the new timer resumes from the current bar's progress.
                            currentCountdown.cancel();

                            startIndicatorCountdown();
                        }
                        else {
                            currentCountdown.cancel();
                        }
                    }
                });

                // Starts the first cycle at index 0 once the bars exist.
                startIndicatorCountdown();
            }

        }

        /**
         * Margins are set only when the view's params support them. LinearLayout.LayoutParams
         * extends MarginLayoutParams, so the bars built above qualify.
         */
        private void setMargins(View v, int l, int t, int r, int b) {
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
                v.requestLayout();
            }
        }

        /**
         * Duration is 50 ms for each remaining percent, (100 - progress) * 50, with a tick every
         * 50 ms that adds 1. A bar at 0 runs 5000 ms, and a bar at 40 runs 3000 ms. The formula
         * treats a progress of 100 as a full bar.
         */
        public void startIndicatorCountdown() {

            if (indicatorMap!= null) {

                Log.d(TAG, "startIndicatorCountdown: " + currentIndicatorPosition);
                currentCountdown = new CountDownTimer((100-indicatorMap.get(currentIndicatorPosition).getProgress()) * 50, 50) {
                    public void onTick(long millisUntilFinished) {

                        // adjust the indicator progress as the countdown goes
                        indicatorMap.get(currentIndicatorPosition).incrementProgressBy(1);
                    }

                    public void onFinish() {

                        // reset the indicator progress and move to next item
                        indicatorMap.get(currentIndicatorPosition).setProgress(0);

                        // Wraps after the last bar: with three stories the order runs 0, 1, 2, 0.
                        if ((indicatorMap.size() - 1) == currentIndicatorPosition) {
                            currentIndicatorPosition = 0;

                        }
                        else {
                            currentIndicatorPosition++;
                        }

                        // Moves the carousel to the next story. The onScrolled events this
                        // produces also cancel and restart the timer once that story is fully
                        // visible.
                        recycler.smoothScrollToPosition(currentIndicatorPosition);
                        startIndicatorCountdown();
                    }
                }.start();
            }
        }

        /**
         * Clicks from the story adapter pass straight to the adapter-level listener.
         */
        @Override
        public void onNewsItemClicked(View view, News newsItem) {
            mCallback.onNewsItemClicked(view, newsItem);
        }
    }

    /**
     * Horizontal list of players. Each player click comes through FavPlayerClicked and is
     * forwarded to the adapter-level listener.
     */
    public class FavPlayersViewHolder extends RecyclerView.ViewHolder implements EFC_FavPlayersAdapter.ClickListener {
        EfcLatestFavPlayersBinding binding;

        public FavPlayersViewHolder(EfcLatestFavPlayersBinding view) {
            super(view.getRoot());
            this.binding = view;
        }

        /**
         * A new adapter and layout manager are created on every bind, so a recycled holder shows
         * only the latest players.
         */
        public void bind(List<Player> players) {

            EFC_FavPlayersAdapter adapter = new EFC_FavPlayersAdapter(mContext, players, this);
            binding.latestFavPlayersRecycler.setOnFlingListener(null);
            binding.latestFavPlayersRecycler.setAdapter(adapter);
            binding.latestFavPlayersRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void FavPlayerClicked(Player player) {
            mCallback.FavPlayerClicked(player);
        }
    }

    /**
     * Horizontal video carousel with a View all button that calls onVideoViewAll. Each video click
     * comes through onVideoClicked and is forwarded.
     */
    public class TopVideosViewHolder extends RecyclerView.ViewHolder implements Videos2LatestCarouselAdapter.ClickListener {
        View view;
        RecyclerView recycler;
        AppCompatButton viewAll;
        AppCompatTextView title;

        public TopVideosViewHolder(View view) {
            super(view);
            this.view = view;

            recycler = view.findViewById(R.id.video_category_recycler);
            viewAll = view.findViewById(R.id.video_category_view_all);
            title = view.findViewById(R.id.video_category_title);
        }

        public void bind(List<Videos2Data> topVideos) {

            Videos2LatestCarouselAdapter videosAdapter = new Videos2LatestCarouselAdapter(mContext, this, null);
            // The carousel adapter is filled one video at a time through addVideo rather than
            // given the list.
            for (Videos2Data streamlineVideo : topVideos) {
                videosAdapter.addVideo(streamlineVideo);
            }
            LinearSnapHelper mSnapHelper = new LinearSnapHelper();
            mSnapHelper.attachToRecyclerView(recycler);
            // Clearing the fling listener after attaching leaves none set when the holder is bound
            // again, so attaching the next helper does not throw IllegalStateException.
            recycler.setOnFlingListener(null);
            recycler.setAdapter(videosAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            viewAll.setOnClickListener(v -> {
                mCallback.onVideoViewAll();
            });
        }

        @Override
        public void onVideoClicked(Videos2Data streamline) {
            mCallback.onVideoClicked(streamline);
        }
    }

    /**
     * Shows a sponsor image loaded from the image handler and, when the sponsor has a link,
     * reports a tap through onSponsorClicked.
     */
    public class SponsorViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatImageView image;

        public SponsorViewHolder(View view) {
            super(view);
            this.view = view;
            image = view.findViewById(R.id.sponsor_image);

        }
        public void bind(Sponsor sponsor) {

            // The image is loaded only for a non-empty key, else cleared, and the click listener is
            // set only for a non-empty link. Otherwise a recycled view keeps its previous listener.
            if (sponsor.getImageKey() != null && !sponsor.getImageKey().isEmpty()) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + sponsor.getImageKey())
                        .centerInside()
                        .into(image);
            } else {
                Glide.with(mContext).clear(image);
            }
            if (sponsor.getLink() != null && !sponsor.getLink().isEmpty()) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onSponsorClicked(sponsor.getLink());
                    }
                });
            }
        }
    }

    /**
     * The ticket and single rows show their layouts as inflated. bind sets nothing, and the
     * strings stored for them in mData are never read.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {
        View view;

        public TicketViewHolder(View view) {
            super(view);
            this.view = view;

        }
        public void bind() {

        }
    }

    public class SingleViewHolder extends RecyclerView.ViewHolder {
        View view;

        public SingleViewHolder(View view) {
            super(view);
            this.view = view;

        }
        public void bind() {

        }
    }

    /**
     * Horizontal carousel of experiences with a View all button. Item clicks come through
     * onRoverItemClicked and are forwarded to the adapter-level listener.
     */
    public class RoverExperiencesViewHolder extends RecyclerView.ViewHolder implements EFC_RoverExperienceAdapter.ClickListener {
        View view;
        RecyclerView recycler;
        AppCompatTextView title;
        AppCompatButton viewAll;

        public RoverExperiencesViewHolder(View view) {
            super(view);
            this.view = view;

            recycler = view.findViewById(R.id.experiences_recycler);
            title = view.findViewById(R.id.experiences_title);
            viewAll = view.findViewById(R.id.experiences_view_all);

        }
        public void bind(List<RoverExperience> roverExperiences) {

            EFC_RoverExperienceAdapter adapter = new EFC_RoverExperienceAdapter(mContext, roverExperiences, this);
            LinearSnapHelper mSnapHelper = new LinearSnapHelper();
            mSnapHelper.attachToRecyclerView(recycler);
            recycler.setOnFlingListener(null);
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // The listener is set again on each bind and always calls onRoverViewAll, which takes
            // no arguments.
            viewAll.setOnClickListener(v -> {
                mCallback.onRoverViewAll();
            });
        }

        @Override
        public void onRoverItemClicked(RoverExperience roverExperience) {
            mCallback.onRoverItemClicked(roverExperience);

        }
    }

    /**
     * Shows the signed-in account's name, membership label, customer number and rewards balance,
     * plus three action buttons. All data is read from LoginManager and RewardsManager at bind
     * time, so a rebind after notifyDataSetChanged shows current values.
     */
    public class MembershipCardViewHolder extends RecyclerView.ViewHolder {
        private final EfcLatestMembershipCardBinding binding;
        private final Context context;

        public MembershipCardViewHolder(@NonNull EfcLatestMembershipCardBinding binding, Context context, FragmentActivity activity) {
            super(binding.getRoot());

            this.context = context;
            this.binding = binding;
        }

        public void bind() {

            // The context field and mContext refer to the same object here, because
            // onCreateViewHolder passes mContext into this holder.
            binding.name.setText(LoginManager.INSTANCE.getAuthMethod(context).getUsername());

            if (LoginManager.INSTANCE.getAuthMethod(mContext).isPaidMember()) {
                binding.membership.setText(LoginManager.INSTANCE.getAuthMethod(mContext).getMembershipLevel());
            } else {
                // The grey colour is set only for accounts that are not paid members; the paid
                // branch leaves the text colour as it already is.
                binding.membership.setText("Digital Account");
                binding.membership.setTextColor(Color.parseColor("#ABABAB"));
            }

            setCustomerNumber();
            setRewards();

            setButtons();

        }

        private void setCustomerNumber() {
            String customerNumber = LoginManager.INSTANCE.getAuthMethod(mContext).getCustomerNumber(mContext);
            // A null customer number shows as "-".
            if (customerNumber != null) {
                binding.customerNumberValue.setText(customerNumber);
            } else {
                binding.customerNumberValue.setText("-");
            }
        }

        private void setRewards() {
            Log.d(TAG, "handleRewards");

            // The rewards block is shown only when rewardsStatus() returns 1. Inside it, the
            // points are shown only when showRewardsBalance() is true, and "-" otherwise.
            if (RewardsManager.getInstance(mContext).getRewardsProvider().rewardsStatus() != 1) {
                binding.rewardsContainer.setVisibility(View.GONE);
            } else {
                binding.rewardsContainer.setVisibility(View.VISIBLE);
                if (RewardsManager.getInstance(mContext).getRewardsProvider().showRewardsBalance()) {
                    binding.rewardsValue.setText(RewardsManager.getInstance(mContext).getRewardsProvider().getRewardsPoints());
                } else {
                    binding.rewardsValue.setText("-");
                }
            }
        }

        private void setButtons() {
            // The cast requires the hosting activity to be a MainActivity; tapping this button
            // under any other FragmentActivity throws ClassCastException.
            binding.buttonTickets.setOnClickListener(v->{
                ((MainActivity) activity).goToTicketingTab();
            });
            binding.buttonRewards.setOnClickListener(v->{
                RewardsManager.getInstance(mContext).getRewardsProvider().startRewardsActivity(activity, 199);
            });
            binding.buttonMessages.setOnClickListener(v->{
                activity.startActivity(new Intent(activity, RoverNotificationsCentre.class));
            });
        }
    }

    /**
     * Maps each view-type id to a layout and holder. Most layouts are inflated from mContext and
     * some from the parent's context. A type with no case here, such as -1, returns the initial
     * null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        Context context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case TYPE_MATCHES_TABS:
                EfcLatestMatchesTabsBinding efcLatestMatchesTabsBinding = EfcLatestMatchesTabsBinding.inflate(LayoutInflater.from(mContext), parent, false);
                viewHolder = new MatchesTabsViewHolder(efcLatestMatchesTabsBinding);
                break;
            case TYPE_FEATURED_MATCH:
                EfcLatestFeaturedMatchBinding efcLatestFeaturedMatchBinding = EfcLatestFeaturedMatchBinding.inflate(LayoutInflater.from(mContext), parent, false);
                viewHolder = new FeaturedMatchViewHolder(efcLatestFeaturedMatchBinding);
                break;
            case TYPE_TOP_STORIES:
                View topStoriesView = inflater.inflate(R.layout.efc_latest_top_stories, parent, false);
                viewHolder = new TopStoriesViewHolder(topStoriesView);
                break;
            case TYPE_FAV_PLAYERS:
                EfcLatestFavPlayersBinding efcLatestFavPlayersBinding = EfcLatestFavPlayersBinding.inflate(LayoutInflater.from(context), parent, false);
                viewHolder = new FavPlayersViewHolder(efcLatestFavPlayersBinding);
                break;
            case TYPE_TOP_VIDEOS:
                View topVideosView = inflater.inflate(R.layout.efc_latest_top_videos, parent, false);
                viewHolder = new TopVideosViewHolder(topVideosView);
                break;
            case TYPE_SPONSOR:
                View sponsorView = inflater.inflate(R.layout.efc_latest_sponsor, parent, false);
                viewHolder = new SponsorViewHolder(sponsorView);
                break;
            case TYPE_TICKET:
                View ticketView = inflater.inflate(R.layout.efc_latest_ticket, parent, false);
                viewHolder = new TicketViewHolder(ticketView);
                break;
            case TYPE_SINGLE:
                View singleView = inflater.inflate(R.layout.efc_latest_single, parent, false);
                viewHolder = new SingleViewHolder(singleView);
                break;
            case TYPE_ROVER_EXPERIENCES:
                View roverExperiencesView = inflater.inflate(R.layout.efc_latest_rover_experiences, parent, false);
                viewHolder = new RoverExperiencesViewHolder(roverExperiencesView);
                break;
            case TYPE_CALENDAR_EVENTS:
                Videos2AggregatedLiveNowBinding liveNowBinding = Videos2AggregatedLiveNowBinding.inflate(LayoutInflater.from(context), parent, false);
                // The live-now and schedule holders receive the ClickListener directly instead of
                // going through a forwarding method in this class.
                viewHolder = new AggregatedLiveNowViewHolder(liveNowBinding, mContext, mCallback);
                break;
            case TYPE_CALENDAR_EVENTS_SCHEDULE:
                Videos2LiveScheduleHorizontalBinding scheduleHorizontalBinding = Videos2LiveScheduleHorizontalBinding.inflate(LayoutInflater.from(context), parent, false);
                viewHolder = new Videos2LiveScheduleHorizontalViewHolder(scheduleHorizontalBinding, activity, mCallback);
                break;
            case TYPE_MEMBERSHIP_CARD:
                EfcLatestMembershipCardBinding membershipCardBinding = EfcLatestMembershipCardBinding.inflate(LayoutInflater.from(context), parent, false);
                viewHolder = new MembershipCardViewHolder(membershipCardBinding, mContext, activity);
                break;
            case TYPE_AGGREGATED_HEADER:
                EfcLatestAggregatedHeaderBinding aggregatedHeaderBinding = EfcLatestAggregatedHeaderBinding.inflate(LayoutInflater.from(mContext), parent, false);
                viewHolder = new EFCAggregatedHeaderViewHolder(aggregatedHeaderBinding);
                break;
            case TYPE_AGGREGATED_NEWS:
                AggregatedNewsItemBinding aggregatedNewsItemBinding = AggregatedNewsItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
                viewHolder = new AggregatedItemViewHolder.AggregatedNewsViewHolder(aggregatedNewsItemBinding, aggregatedCallback);
                break;
            case TYPE_AGGREGATED_PROMO:
                AggregatedPromoItemBinding aggregatedPromoItem = AggregatedPromoItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
                viewHolder = new AggregatedItemViewHolder.PromoViewHolder(aggregatedPromoItem, aggregatedCallback);
                break;
            case TYPE_AGGREGATED_MATCH:
                AggregatedMatchItemBinding aggregatedMatchItem = AggregatedMatchItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
                viewHolder = new AggregatedItemViewHolder.MatchViewHolder(aggregatedMatchItem, aggregatedCallback);
                break;
            case TYPE_AGGREGATED_STREAMLINE_VID:
                AggregatedStreamlineItemBinding aggregatedStreamlineItem = AggregatedStreamlineItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
                viewHolder = new AggregatedItemViewHolder.StreamlineVidViewHolder(aggregatedStreamlineItem, aggregatedCallback);
                break;
            case TYPE_AGGREGATED_SOCIAL_POST:
                AggregatedSocialPostBinding aggregatedSocialPostBinding = AggregatedSocialPostBinding.inflate(LayoutInflater.from(mContext), parent, false);
                viewHolder = new AggregatedItemViewHolder.SocialPostViewHolder(aggregatedSocialPostBinding, aggregatedCallback, activity);
                break;
        }
        return viewHolder;
    }

    /**
     * The type is read from the holder instead of recomputed, so each cast matches the holder made
     * in onCreateViewHolder. The payload cast relies on the same index staying in the same type
     * set, which holds because no code in this class reassigns positions.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = holder.getItemViewType();

        switch (viewType) {
            case TYPE_MATCHES_TABS:
                ((MatchesTabsViewHolder) holder).bind((Pair<? extends List<Team>, ? extends List<? extends Videos2Data>>) mData.get(position));
                break;
            case TYPE_FEATURED_MATCH:
                ((FeaturedMatchViewHolder) holder).bind((Fixture) mData.get(position));
                break;
            case TYPE_TOP_STORIES:
                ((TopStoriesViewHolder) holder).bind((List<News>) mData.get(position), position);
                break;
            case TYPE_FAV_PLAYERS:
                ((FavPlayersViewHolder) holder).bind((List<Player>) mData.get(position));
                break;
            case TYPE_TOP_VIDEOS:
                ((TopVideosViewHolder) holder).bind((List<Videos2Data>) mData.get(position));
                break;
            case TYPE_SPONSOR:
                ((SponsorViewHolder) holder).bind((Sponsor) mData.get(position));
                break;
            case TYPE_TICKET:
                ((TicketViewHolder) holder).bind();
                break;
            case TYPE_SINGLE:
                ((SingleViewHolder) holder).bind();
                break;
            case TYPE_ROVER_EXPERIENCES:
                ((RoverExperiencesViewHolder) holder).bind((List<RoverExperience>) mData.get(position));
                break;
            case TYPE_CALENDAR_EVENTS:
                ((AggregatedLiveNowViewHolder) holder).bind((List<Videos2Data>) mData.get(position));
                break;
            case TYPE_CALENDAR_EVENTS_SCHEDULE:
                ((Videos2LiveScheduleHorizontalViewHolder) holder).bind((List<Videos2Data>) mData.get(position));
                break;
            case TYPE_MEMBERSHIP_CARD:
                ((MembershipCardViewHolder) holder).bind();
                break;
            case TYPE_AGGREGATED_NEWS:
                ((AggregatedItemViewHolder.AggregatedNewsViewHolder) holder).bind(mData.get(position));
                break;
            // The header needs no data per bind; its only text is set in its constructor.
            case TYPE_AGGREGATED_HEADER:
                EFCAggregatedHeaderViewHolder aggregatedHeaderViewHolder = (EFCAggregatedHeaderViewHolder) holder;
                break;
            case TYPE_AGGREGATED_PROMO:
                ((AggregatedItemViewHolder.PromoViewHolder) holder).bind(mData.get(position));
                break;
            case TYPE_AGGREGATED_MATCH:
                ((AggregatedItemViewHolder.MatchViewHolder) holder).bind(mData.get(position));
                break;
            case TYPE_AGGREGATED_STREAMLINE_VID:
                ((AggregatedItemViewHolder.StreamlineVidViewHolder) holder).bind(mData.get(position));
                break;
            case TYPE_AGGREGATED_SOCIAL_POST:
                ((AggregatedItemViewHolder.SocialPostViewHolder) holder).bind(mData.get(position));
                break;

        }
    }

    /**
     * Checks the type sets one after another. A position found in none of them returns -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (TYPE_FEATURED_MATCH_SET.contains(position)) {
            return TYPE_FEATURED_MATCH;
        }
        if (TYPE_TOP_STORIES_SET.contains(position)) {
            return TYPE_TOP_STORIES;
        }
        if (TYPE_FAV_PLAYERS_SET.contains(position)) {
            return TYPE_FAV_PLAYERS;
        }
        if (TYPE_TOP_VIDEOS_SET.contains(position)) {
            return TYPE_TOP_VIDEOS;
        }
        if (TYPE_SPONSOR_SET.contains(position)) {
            return TYPE_SPONSOR;
        }
        if (TYPE_TICKET_SET.contains(position)) {
            return TYPE_TICKET;
        }
        if (TYPE_SINGLE_SET.contains(position)) {
            return TYPE_SINGLE;
        }
        if (TYPE_ROVER_EXPERIENCES_SET.contains(position)) {
            return TYPE_ROVER_EXPERIENCES;
        }
        if (TYPE_MATCHES_TABS_SET.contains(position)) {
            return TYPE_MATCHES_TABS;
        }
        if (TYPE_CALENDAR_EVENTS_SET.contains(position)) {
            return TYPE_CALENDAR_EVENTS;
        }
        if (TYPE_CALENDAR_EVENTS_SCHEDULE_SET.contains(position)) {
            return TYPE_CALENDAR_EVENTS_SCHEDULE;
        }
        if (TYPE_MEMBERSHIP_CARD_SET.contains(position)) {
            return TYPE_MEMBERSHIP_CARD;
        }
        if (TYPE_AGGREGATED_NEWS_SET.contains(position)) {
            return TYPE_AGGREGATED_NEWS;
        }
        if (TYPE_AGGREGATED_HEADER_SET.contains(position)) {
            return TYPE_AGGREGATED_HEADER;
        }
        if (TYPE_AGGREGATED_PROMO_SET.contains(position)) {
            return TYPE_AGGREGATED_PROMO;
        }
        if (TYPE_AGGREGATED_MATCH_SET.contains(position)) {
            return TYPE_AGGREGATED_MATCH;
        }
        if (TYPE_AGGREGATED_STREAMLINE_VID_SET.contains(position)) {
            return TYPE_AGGREGATED_STREAMLINE_VID;
        }
        if (TYPE_AGGREGATED_SOCIAL_POST_SET.contains(position)) {
            return TYPE_AGGREGATED_SOCIAL_POST;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the null placeholders for the membership card and the
        // aggregated header.
        return mData.size();
    }



    /**
     * Header row for the aggregated section. It binds once, in its constructor, and
     * onBindViewHolder only casts it.
     */
    public class EFCAggregatedHeaderViewHolder extends RecyclerView.ViewHolder {
        public EFCAggregatedHeaderViewHolder(@NonNull EfcLatestAggregatedHeaderBinding binding) {
            super(binding.getRoot());
            // Locale.ROOT makes the lower-casing independent of the device locale, so under a
            // Turkish locale an "I" still becomes "i" and not a dotless "ı".
            binding.setClub(binding.getRoot().getContext().getString(R.string.app_name).toLowerCase(Locale.ROOT));
        }
    }

}
