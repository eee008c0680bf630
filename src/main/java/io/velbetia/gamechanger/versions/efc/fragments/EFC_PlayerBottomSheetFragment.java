/*
 * Shows a bottom sheet for one of the user's favourite players. It has a horizontal strip of all
 * favourites with the chosen one marked, and below it a snapping carousel of that player's latest
 * news and/or videos. newInstance packs the sheet type, selected player and favourite list into
 * arguments, and onViewCreated reads them and calls addDataToAdapter, which fills the strip and
 * starts loading. Video and mixed sheets call loadPlayerVideos, which stores its result in the
 * shared videoFeed field and then calls loadPlayerNews; news sheets go straight to loadPlayerNews.
 * Its callback hands both sources to addFeedsToAdapter, which merges, sorts and trims them, and
 * tapping another favourite reruns the same chain.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.versions.av.data.NewsDataService;
import io.velbetia.gamechanger.versions.efc.activities.EFC_VideoPlayerActivity;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_BottomSheetFavPlayerAdapter;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_PlayerUpdatesAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Acts as click listener for both adapters: the favourites strip reports a new selection through
 * FavPlayerClicked, and the updates carousel reports taps on a video or news item.
 */
public class EFC_PlayerBottomSheetFragment extends BottomSheetDialogFragment implements EFC_PlayerUpdatesAdapter.ClickListener, EFC_BottomSheetFavPlayerAdapter.ClickListener {

    private static final String TAG = "PlayerBottomSheetFrag";
    private static final String SELECTED_PLAYER = "SELECTED_PLAYER";
    private static final String FAV_PLAYERS = "FAV_PLAYERS";
    private static final String SHEET_TYPE = "SHEET_TYPE";

    private List<Player> favPlayers;
    /**
     * Replaced whenever another favourite is tapped, so it always names the player whose updates
     * are loading or shown.
     */
    public Player selectedPlayer;
    private Context mContext;
    private View view;
    private AppCompatTextView favPlayersTitle;
    private RecyclerView favPlayersRecyclerView, playerUpdatesRecyclerView;
    private EFC_BottomSheetFavPlayerAdapter favPlayersAdapter;
    private RelativeLayout progressContainer;
    private FloatingActionButton fabCloseButton;
    /**
     * Shared between the video request and the later news callback. It is set on a video success,
     * cleared on a video failure and never set on news-only sheets, which ignore it.
     */
    private VideoFeed videoFeed;
    /**
     * Used three ways: as the page size for both the video and news searches, and as the cap on
     * how many merged items the carousel shows.
     */
    private int searchMax = 5;
    private String sheetType, teamId;

    public EFC_PlayerBottomSheetFragment() {
    }

    /**
     * Create a new instance of the PlayerBottomSheetFragment
     *
     * @param selectedPlayer A favourite player selected by the user
     * @param favPlayers     A list of the users list of favourite players
     */
    public static EFC_PlayerBottomSheetFragment newInstance(Player selectedPlayer, List<Player> favPlayers, String sheetType) {

        Log.d(TAG, "newInstance SHEET TYPE 2: " + sheetType);

        // Create the new fragment object
        EFC_PlayerBottomSheetFragment fragment = new EFC_PlayerBottomSheetFragment();

        // Supply arguments to bundle
        Bundle args = new Bundle();
        args.putString(SHEET_TYPE, sheetType);
        args.putSerializable(SELECTED_PLAYER, selectedPlayer);
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException before the fragment is created.
        args.putSerializable(FAV_PLAYERS, (Serializable) favPlayers);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * The string constants are the values that sheetType is matched against. Any value other than
     * NEWS or VIDEO, including BOTH, takes the mixed news-and-video path.
     */
    public class PlayerBottomSheetTypes {

        public static final String VIDEO = "Video";
        public static final String NEWS = "News";
        public static final String BOTH = "Both";

        public final int type;

        public PlayerBottomSheetTypes(int type) {
            this.type = type;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout
        view = inflater.inflate(R.layout.efc_fragment_player_bottom_sheet, container, false);

        // The view is kept in a field because addFeedsToAdapter looks up the pager indicator
        // through it, from network callbacks that run long after onCreateView returns.
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This context is reused by the adapters, the string lookup for the video search path and
        // the news request, all of which can run after this method returns.
        mContext = getContext();

        favPlayersTitle = view.findViewById(R.id.fav_players_title);
        favPlayersRecyclerView = view.findViewById(R.id.fav_players_recycler);
        favPlayersRecyclerView.setNestedScrollingEnabled(true);

        progressContainer = view.findViewById(R.id.progress_container);
        playerUpdatesRecyclerView = view.findViewById(R.id.player_updates_recycler);
        fabCloseButton = view.findViewById(R.id.fab_close_button);
        fabCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        Bundle bundle = getArguments();

        if(bundle != null) {

            sheetType = bundle.getString(SHEET_TYPE);

            selectedPlayer = (Player) bundle.getSerializable(SELECTED_PLAYER);
            favPlayers = (List<Player>) bundle.getSerializable(FAV_PLAYERS);

            // Without both a selected player and a favourites list nothing is loaded, and the
            // sheet stays on its layout defaults.
            if(selectedPlayer != null && favPlayers != null) {

                addDataToAdapter(selectedPlayer, favPlayers);
            }
        }

        /**
         * This is to configure the bottomsheet so that it scrolls past the peek height
         */
        getDialog().setOnShowListener((dialogInterface) -> {

            // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. The
            // sheet view and its parent only exist once the dialog is shown, which is why this
            // runs in the show listener.
            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;

            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();

            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // The peek height is set to the sheet's full measured height, so the collapsed state
            // already shows the whole content rather than the default partial peek.
            behavior.setPeekHeight(bottomSheet.getHeight());

            ViewParent parent = coordinatorLayout.getParent();
            // A layout pass is requested on the coordinator's parent so the new peek height is
            // applied at once.
            parent.requestLayout();
        });
    }

    private void addDataToAdapter(Player player, List<Player> favPlayers) {

        if (player.getKnownName() != null) {
            // The title prefers the known name and otherwise uses the surname, matching the term
            // the video search uses.
            favPlayersTitle.setText(player.getKnownName() + " updates");
        } else {
            favPlayersTitle.setText(player.getSurname() + " updates");
        }

        // A fresh adapter is built on every call, so picking another favourite rebuilds the strip
        // instead of appending duplicates to the old one.
        favPlayersAdapter = new EFC_BottomSheetFavPlayerAdapter(mContext, this);
        favPlayersRecyclerView.setOnFlingListener(null);
        favPlayersRecyclerView.setAdapter(favPlayersAdapter);
        favPlayersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // The carousel stays hidden until addFeedsToAdapter has filled it and made it visible
        // again.
        playerUpdatesRecyclerView.setVisibility(View.INVISIBLE);

        for (Player p : favPlayers) {

            // Matching is by player ID, so every favourite needs a non-null ID. Exactly the
            // entries equal to the selected one are added as checked.
            if (p.getPlayerID().equals(player.getPlayerID())) {

                // Add to adapter and set as checked
                favPlayersAdapter.addSelectedPlayer(p);

            } else {
                favPlayersAdapter.addItem(p);
            }
        }

        // Get updates for selected player
        getSelectedPlayerUpdate(player);
    }

    private void getSelectedPlayerUpdate(Player selectedPlayer) {

        // sheetType must be non-null here, since it comes from the arguments. NEWS loads only
        // news; VIDEO and every other value start with videos, and the video callbacks decide
        // whether news follows.
        if(sheetType.equals(PlayerBottomSheetTypes.NEWS)) {

            // Get last 5 news items for selected player
            loadPlayerNews(selectedPlayer);

        } else if(sheetType.equals(PlayerBottomSheetTypes.VIDEO)) {

            // Get last 5 videos for selected player
            loadPlayerVideos(selectedPlayer);

        } else {

            // Get last 5 videos for selected player
            loadPlayerVideos(selectedPlayer);
        }
    }

    private void addFeedsToAdapter(VideoFeed videoFeed, List<News> newsList) {

        // A new adapter replaces the previous player's items each time, so the carousel never
        // mixes updates from two players.
        EFC_PlayerUpdatesAdapter playerUpdatesAdapter = new EFC_PlayerUpdatesAdapter(mContext, this);

        // Turn off progress bar
        progressContainer.setVisibility(View.GONE);

        new LinearSnapHelper().attachToRecyclerView(playerUpdatesRecyclerView);
        // Attaching a SnapHelper sets the fling listener, and attaching another while one is set
        // throws IllegalStateException. Clearing it lets the next call, after another favourite is
        // tapped, attach a fresh helper; snapping still happens when scrolling settles.
        playerUpdatesRecyclerView.setOnFlingListener(null);
        playerUpdatesRecyclerView.setAdapter(playerUpdatesAdapter);
        playerUpdatesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // Pager indicator
        ScrollingPagerIndicator recyclerIndicator = view.findViewById(R.id.player_updates_indicator);
        recyclerIndicator.attachToRecyclerView(playerUpdatesRecyclerView);

        List<Object> updateObjects = new ArrayList<>();

        // The sources are chosen by sheet type: news only, videos only (skipped when the video
        // request failed), or both lists combined.
        if(sheetType.equals(PlayerBottomSheetTypes.NEWS)) {

            updateObjects.addAll(newsList);

        } else if(sheetType.equals(PlayerBottomSheetTypes.VIDEO)) {

            // videoFeed is null when the video request failed, leaving only the empty placeholder.
            if(videoFeed != null) {
                updateObjects.addAll(videoFeed.getItemData());
            }

        } else {

            updateObjects.addAll(newsList);
            if(videoFeed != null) {
                updateObjects.addAll(videoFeed.getItemData());
            }
        }

        // Newest first
        Collections.sort(updateObjects, new Comparator<Object>() {
            @Override
            public int compare(Object first, Object second) {

                String firstDate = "", secondDate = "";

                if(first instanceof News) {
                    News newsItem = (News) first;
                    firstDate = newsItem.getPublishedDateTime();
                }

                if(second instanceof News) {
                    News newsItem = (News) second;
                    secondDate = newsItem.getPublishedDateTime();
                }

                if(first instanceof BrivoLixVideoData) {
                    BrivoLixVideoData videoItem = (BrivoLixVideoData) first;
                    firstDate = videoItem.getPublicationData().getReleaseFrom();
                }

                if(second instanceof BrivoLixVideoData) {
                    BrivoLixVideoData videoItem = (BrivoLixVideoData) second;
                    secondDate = videoItem.getPublicationData().getReleaseFrom();
                }

                // The timestamp strings are compared in reverse lexical order, so the string that
                // sorts later comes first. This yields newest-first only when news and video
                // timestamps share one sortable format. An item of any other type gets an empty
                // string and sorts last.
                return secondDate.compareTo(firstDate);
            }
        });

        if(updateObjects.size() > 0) {

            Log.d(TAG, "UPDATE OBJECTS = " + updateObjects.size());

            // This is the smaller of searchMax and the list size. For example, a mixed sheet with
            // 3 articles and 5 videos sorts 8 items and shows the newest 5; with only 2 items,
            // both are shown.
            int max = searchMax <= updateObjects.size() ? searchMax : updateObjects.size();

            // Add news and video items
            for (Object update : updateObjects.subList(0, max)) {

                if(update instanceof News) {

                    News newsItem = (News) update;
                    Log.d(TAG, "ADDING NEWS");

                    playerUpdatesAdapter.addNews(newsItem);
                }
                if(update instanceof BrivoLixVideoData) {

                    Log.d(TAG, "ADDING VIDEO");

                    BrivoLixVideoData videoItem = (BrivoLixVideoData) update;
                    playerUpdatesAdapter.addVideo(videoItem);
                }
            }
        }

        // When neither source produced anything, one placeholder item is added, so the carousel
        // shows an empty state instead of a blank strip.
        if(playerUpdatesAdapter.getItemCount() == 0) {
            playerUpdatesAdapter.addEmpty();
        }

        // Turn on recyler
        playerUpdatesRecyclerView.setVisibility(View.VISIBLE);
    }

    private void loadPlayerVideos(Player selectedPlayer) {

        // Show the progress bar
        if(selectedPlayer!= null) {

            String playerSearchTerm;

            if (selectedPlayer.getKnownName() != null) {
                playerSearchTerm = selectedPlayer.getKnownName();
            } else {
                playerSearchTerm = selectedPlayer.getSurname();
            }

            progressContainer.setVisibility(View.VISIBLE);

            Uri.Builder uriBuilder = new Uri.Builder();

            // The search path comes from a string resource, and the query parameters below are
            // URL-encoded and appended to it.
            uriBuilder.encodedPath(mContext.getString(R.string.stream_amg_video_search));

            // The search term is the known name, or only the surname, matched against video
            // titles. The news search uses first and last name instead.
            uriBuilder.appendQueryParameter("query", "metaData.title:(" + playerSearchTerm + ")");

            uriBuilder.appendQueryParameter("pageIndex", String.valueOf(0));
            uriBuilder.appendQueryParameter("pageSize", String.valueOf(searchMax));


            String requestUrl = uriBuilder.build().toString();

            Log.d(TAG, requestUrl);

            JsonObjectRequest videoRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    Log.d(TAG, response.toString() );

                    Gson gson = new Gson();
                    // The JSON is parsed into the shared field before news is requested. News is
                    // fetched next even for VIDEO sheets, and addFeedsToAdapter then ignores the
                    // articles.
                    videoFeed = gson.fromJson(response.toString(), VideoFeed.class);

                    // Load news articles for the selected player
                    loadPlayerNews(selectedPlayer);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.d(TAG, error.toString() );

                    // No videos for this player, so show whatever else is available
                    videoFeed = null;
                    // A failed video search on a video-only sheet goes straight to the
                    // placeholder; other sheet types still fetch news so at least articles can
                    // appear.
                    if(sheetType.equals(PlayerBottomSheetTypes.VIDEO)) {
                        addFeedsToAdapter(null, new ArrayList<>());
                    } else {
                        loadPlayerNews(selectedPlayer);
                    }

                }
            });

            // This sets a 5000 ms timeout with the default retry count and backoff multiplier.
            videoRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Submit this request to the okhttp adapter
            OkHttpAdapter.INSTANCE.enqueueRequest(videoRequest);


        }
    }

    private void loadPlayerNews(Player selectedPlayer) {


        if(selectedPlayer!= null) {

            // Name can be "known name" or first and surname
            String playerSearchTerm;

            if (selectedPlayer.getKnownName() != null) {
                playerSearchTerm = selectedPlayer.getKnownName();
            } else {
                // Without a known name, first name and surname are joined with a space, so a
                // missing part shows up as the text "null" rather than a null value.
                playerSearchTerm = selectedPlayer.getFirstName() + " " + selectedPlayer.getSurname();
            }

            // Map.ofEntries builds an immutable map and throws on null values. None of the values
            // can be null here, because the known name is checked and string concatenation never
            // yields null.
            Map<String, String> paramMap = Map.ofEntries(
                    Map.entry("page.number", String.valueOf(1)),
                    Map.entry("page.size", String.valueOf(searchMax)),
                    Map.entry("q", playerSearchTerm),
                    Map.entry("sort", "publishedDateTime:desc")
            );

            // The request also uses a 5000 ms limit. A null result becomes an empty list, so the
            // carousel still renders and can fall back to the placeholder.
            NewsDataService.Companion.newsApiSearch(mContext, paramMap, 5 * 1000, null, result -> {

                List<News> tempNewsList = new ArrayList<>();

                if (result != null) {
                    tempNewsList = NewsDataService.Companion.toNewsList(result);
                }

                // The news result is passed along with whatever videoFeed holds at this point,
                // which is what the video request left there.
                addFeedsToAdapter(videoFeed, tempNewsList);

                // Turn off progress bar
                progressContainer.setVisibility(View.GONE);

                // The callback must return a value; null carries no meaning here.
                return null;
            });
        }
    }

    /**
     * When a FAV player is clicked - update the news for that player
     */
    @Override
    public void FavPlayerClicked(Player player) {

        // The field and the strip are both updated, and addDataToAdapter rebuilds the strip with
        // the new player checked and reloads updates for that player.
        selectedPlayer = player;
        addDataToAdapter(player, favPlayers);
    }

    @Override
    public void onVideoClicked(BrivoLixVideoData videoData) {
        
        // The video player screen is started from the host activity while the sheet stays open
        // beneath it.
        Intent content = new Intent(getActivity(), EFC_VideoPlayerActivity.class);

        Bundle b = new Bundle();
        b.putSerializable("VIDEO_DATA", videoData);

        content.putExtras(b);

        startActivity(content);
    }

    @Override
    public void onNewsItemClicked(View view, News newsItem) {

        Intent contentIntent = new Intent(getActivity(), NativeNewsActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("NEWS_ITEM", newsItem);
        contentIntent.putExtras(b);
        startActivity(contentIntent);
        // The slide animation is set right after startActivity, because that is when
        // overridePendingTransition applies to the transition just started.
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }
}
