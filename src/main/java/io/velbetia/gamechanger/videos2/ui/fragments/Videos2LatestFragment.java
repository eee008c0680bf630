/*
 * Builds the Latest tab in two passes. A refresh asks the videos provider for the content feed,
 * and the reply is turned into a new adapter row by row. Only after that are the live events
 * requested, to fill the live rows that were added empty. The fragment is the callback for both
 * requests and for every tap in the adapter, which it forwards to the provider, the browse screen,
 * a browser tab or the parent's live tab.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.Videos2LiveFragmentBinding;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.PlayerNew;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.RowData;
import io.velbetia.gamechanger.models.news.WidgetContent;
import io.velbetia.gamechanger.models.news.WidgetType;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.models.Videos2Collection;
import io.velbetia.gamechanger.videos2.models.Videos2Content;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2HeroContent;
import io.velbetia.gamechanger.videos2.models.Videos2Link;
import io.velbetia.gamechanger.videos2.ui.activities.Videos2BrowseActivity;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;

import java.util.List;

import org.json.JSONObject;

/**
 * The "Latest" tab of the videos hub: the provider's content feed, one card per feed row chosen
 * by its widget type (unknown types are skipped), under a header. The live cards are filled once
 * the provider's live events arrive. It reuses the live tab's recycler layout.
 */
public class Videos2LatestFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        VideosProvider.ContentFeedCallback, VideosProvider.LiveEventsCallback, Videos2LatestAdapter.ClickListener {

    private static final String TAG = "Videos2LatestFragment";

    // Feed widget types (this app's names for the videos feed rows).
    private static final String HERO = "VideosHeroWidget";
    private static final String HERO_LIVE = "VideosHeroLiveWidget";
    private static final String HERO_CAROUSEL = "VideosHeroCarouselWidget";
    private static final String HERO_MULTIPURPOSE = "VideosHeroMultipurposeWidget";
    private static final String HERO_CINEMATIC = "VideosHeroCinematicWidget";
    private static final String HERO_SINGLE_VIDEO = "VideosHeroSingleVideoWidget";
    private static final String HERO_GENERIC = "VideosHeroGenericWidget";
    private static final String NEXT_LIVE_MATCH = "VideosNextLiveMatchWidget";
    private static final String CAROUSEL = "VideosCarouselWidget";
    private static final String CATEGORIES = "VideosCategoriesWidget";
    private static final String SPOTLIGHT = "VideosSpotlightWidget";
    private static final String LIVE_SCHEDULE = "VideosLiveScheduleWidget";
    private static final String LIVE_SCHEDULE_HORIZONTAL = "VideosLiveScheduleHorizontalWidget";
    private static final String LIVE_CALENDAR_EVENTS = "VideosLiveNowWidget";
    private static final String LINK = "VideosLinkWidget";
    private static final String PLAYER_CAROUSEL = "VideosPlayerCarouselWidget";
    private static final String MATCH_CAROUSEL = "VideosMatchCarouselWidget";
    private static final String CONTENT = "VideosContentWidget";

    private Context mContext;
    private Videos2LiveFragmentBinding binding;
    /**
     * Replaced on every feed reply and null until the first one arrives, which the live events
     * callback checks.
     */
    private Videos2LatestAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = Videos2LiveFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.swipeRefresh.setOnRefreshListener(this);
        // The first load runs through the same path as a pull-to-refresh.
        onRefresh();
    }

    /**
     * The provider calls back only when a config with a feed id is cached, so the spinner is
     * stopped here when there is none.
     */
    @Override
    public void onRefresh() {
        VideosProvider provider = Videos2Manager.getInstance(mContext).getVideosProvider();
        if (provider.getConfig() == null || provider.getConfig().getAppFeedID() == null) {
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        binding.swipeRefresh.setRefreshing(true);
        // The reply comes back to ContentFeedResponse or ContentFeedError, and both stop the
        // spinner.
        provider.getContentFeed(provider.getConfig(), this);
    }

    @Override
    public void ContentFeedResponse(Videos2Content videos2Content) {
        // The reply can arrive after the view is destroyed, when the binding would be stale and
        // requireActivity would throw an IllegalStateException if the fragment were detached.
        if (getView() == null) return;
        // A new adapter per reply keeps rows from an earlier feed from piling up; the header is
        // added first so it stays on top.
        adapter = new Videos2LatestAdapter(mContext, this, requireActivity());
        adapter.addHeader();
        if (videos2Content.getContent() != null) {
            for (WidgetContent row : videos2Content.getContent()) {
                addRow(row);
            }
        }
        binding.recycler.setAdapter(adapter);
        binding.swipeRefresh.setRefreshing(false);
        // Requested only once the new adapter is in place, since updateLiveSchedule fills rows of
        // this adapter; every refresh asks again.
        Videos2Manager.getInstance(mContext).getVideosProvider().getLiveEvents(requireActivity(), this);
    }

    private void addRow(WidgetContent row) {
        RowData rowData = row.getRowData();
        // A Java switch on a null String throws a NullPointerException, so rows without a type are
        // skipped before the switch; types with no case are skipped by falling through it.
        if (rowData == null || rowData.getWidgetType() == null) return;
        switch (rowData.getWidgetType()) {
            // The hero variants wrap only the row's widget data object, while the other cases pass
            // the whole row.
            case HERO: adapter.addHero(new Videos2HeroContent(rowData.getWidgetDataObject())); break;
            case HERO_LIVE: adapter.addHeroLive(new Videos2HeroContent(rowData.getWidgetDataObject())); break;
            case HERO_CAROUSEL: adapter.addHeroCarousel(new Videos2HeroContent(rowData.getWidgetDataObject())); break;
            case HERO_MULTIPURPOSE: adapter.addHeroMultipurpose(new Videos2HeroContent(rowData.getWidgetDataObject())); break;
            case HERO_CINEMATIC: adapter.addHeroCinematic(new Videos2HeroContent(rowData.getWidgetDataObject())); break;
            case HERO_SINGLE_VIDEO: adapter.addHeroSingleVideo(new Videos2HeroContent(rowData.getWidgetDataObject())); break;
            case HERO_GENERIC: adapter.addHeroGeneric(new Videos2HeroContent(rowData.getWidgetDataObject())); break;
            case NEXT_LIVE_MATCH: adapter.addNextLiveMatch(new Videos2HeroContent(rowData.getWidgetDataObject())); break;
            case CAROUSEL: adapter.addCarousel(row); break;
            case CATEGORIES: adapter.addCategories(row); break;
            case SPOTLIGHT: adapter.addSpotlight(row); break;
            // The live rows start with null data; updateLiveSchedule fills them when the live
            // events arrive.
            case LIVE_SCHEDULE: adapter.addLiveSchedule(row, null); break;
            case LIVE_SCHEDULE_HORIZONTAL: adapter.addLiveScheduleHorizontal(null); break;
            case LIVE_CALENDAR_EVENTS: adapter.addLiveCalendarEvents(null); break;
            case PLAYER_CAROUSEL: adapter.addPlayerCarousel(row); break;
            case MATCH_CAROUSEL: adapter.addMatchCarousel(row); break;
            case CONTENT: adapter.addContentWidget(row); break;
            // A case label must be a constant expression, so WidgetType.PROMO is a compile-time
            // String constant.
            case WidgetType.PROMO: adapter.addPromo(row); break;
            case LINK:
                JSONObject data = rowData.getWidgetDataObject();
                // optString returns an empty string for a missing key, so a row without "url"
                // still becomes a link, and onLinkClicked then ignores taps on it.
                if (data != null) adapter.addLink(new Videos2Link(data.optString("title"), data.optString("url")));
                break;
        }
    }

    @Override
    public void ContentFeedError() {
        // The previous adapter, if any, stays on screen; only the spinner stops.
        if (getView() != null) binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void GetLiveEventsSuccess(List<Videos2Data> videos2DataList, boolean hasMore) {
        // hasMore is not used; the list given is applied to the current adapter as is.
        if (getView() != null && adapter != null) adapter.updateLiveSchedule(videos2DataList);
    }

    /**
     * On error the live rows keep the null data they were added with.
     */
    @Override
    public void GetLiveEventsError() {
    }

    @Override
    public void onVideoClicked(Videos2Data videos2Data, List<Videos2Data> list) {
        Videos2Manager.getInstance(mContext).getVideosProvider().onVideoClicked(getActivity(), videos2Data, list);
    }

    @Override
    public void onWatchLive(Videos2Data videos2Data, @Nullable String feedUrl, String action) {
        // feedUrl and action are not used here; the video opens through the same path as a tap on
        // any video, with no list.
        Videos2Manager.getInstance(mContext).getVideosProvider().onVideoClicked(getActivity(), videos2Data, null);
    }

    @Override
    public void onListenLive(Videos2Data videos2Data, @Nullable String feedUrl, String action) {
        // Unlike watching, listening passes the feed url and action on to the provider.
        Videos2Manager.getInstance(mContext).getVideosProvider().startLiveAudio(getActivity(), videos2Data, feedUrl, action);
    }

    @Override
    public void goToLiveTab() {
        // Nothing happens when the parent is not a Videos2MainFragment.
        if (getParentFragment() instanceof Videos2MainFragment) {
            ((Videos2MainFragment) getParentFragment()).selectLiveTab();
        }
    }

    @Override
    public void onCategoryClicked(Videos2Category category) {
        Videos2Manager.getInstance(mContext).getVideosProvider().onCategoryClicked(getActivity(), category);
    }

    @Override
    public void onCollectionClicked(Videos2Collection videos2Collection) {
        Videos2Manager.getInstance(mContext).getVideosProvider().onCollectionClicked(getActivity(), videos2Collection);
    }

    @Override
    public void onPlayerClicked(PlayerNew player) {
        // putExtra takes the player as a Serializable or Parcelable, so PlayerNew must be one of
        // the two; the fixture in onMatchClicked is passed the same way.
        openBrowse(new Intent(getActivity(), Videos2BrowseActivity.class).putExtra("VIDEO_TYPE", "PLAYER").putExtra("player", player));
    }

    @Override
    public void onMatchClicked(Fixture fixture) {
        openBrowse(new Intent(getActivity(), Videos2BrowseActivity.class).putExtra("VIDEO_TYPE", "MATCH").putExtra("fixture", fixture));
    }

    /**
     * The browse screen has no team filter, so "all players" and "all matches" open it unfiltered.
     */
    @Override
    public void onAllPlayersClicked(Team team) {
        openBrowse(new Intent(getActivity(), Videos2BrowseActivity.class).putExtra("VIDEO_TYPE", "PLAYERS"));
    }

    @Override
    public void onAllMatchesClicked(Team team) {
        openBrowse(new Intent(getActivity(), Videos2BrowseActivity.class).putExtra("VIDEO_TYPE", "MATCHES"));
    }

    private void openBrowse(Intent intent) {
        startActivity(intent);
        // The transition applies to the activity just started, so it must come right after
        // startActivity.
        requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onLinkClicked(Videos2Link videos2Link) {
        // Null or empty urls, as produced by the link rows built in addRow, open nothing.
        if (videos2Link.getUrl() != null && !videos2Link.getUrl().isEmpty()) {
            ChromeTabLauncher.getInstance(mContext).launchChromeTab(Uri.parse(videos2Link.getUrl()));
        }
    }

    @Override
    public void onLiveError(JSONObject dataObject) {
        Videos2Manager.getInstance(mContext).getVideosProvider().showErrorPrompt(getActivity(), dataObject);
    }

    @Override
    public void onLiveCalendarEventsClicked() {
        // Tapping the live calendar row does the same as any other route to the live tab.
        goToLiveTab();
    }

    @Override
    public void showLogin() {
        LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
    }
}
