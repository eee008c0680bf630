/*
 * Shows one player's detail screen for a Player and team id passed in the launching intent.
 * onCreate reads both extras and scans the saved teams to set hidePlayerStats. It then fills the
 * header (photo, names, shirt number, favourite star, kit button), builds the tabs, and requests
 * fresh player details; the callback fills the three key-stat slots through showPlayerKeyStats.
 * hidePlayerStats is shared state: it is settled before setupPlayerDetailTabs and before the
 * request starts, and when true it drops both the Stats tab and the stat strip. App bar scrolling
 * toggles the toolbar name, and touches on the collapsing toolbar go through a GestureDetector
 * whose horizontal swipes reach goToPreviousPlayer and goToNextPlayer.
 */
package io.velbetia.gamechanger.versions.efc.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.apis.gamechanger.OldVolleyRequests;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_ParentTabsPagerAdapter;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class EFC_PlayerActivity extends BaseActivity {

    /**
     * Log tag shared by the activity and its inner gesture listener.
     */
    private static final String TAG = "PlayerDetailActivity";
    /**
     * Application context, used for storage, resources, the pager adapter and the Custom Tabs
     * launch; the launch from this context is why FLAG_ACTIVITY_NEW_TASK is set on the kit button.
     */
    private Context mContext;

    private AppCompatTextView playerFirstName, playerSurname, playerNumber, toolbarPlayerName;
    private Toolbar toolbar;
    private FloatingActionButton playerKitButton;
    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    private CustomTabLayout tabLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private String teamID;
    private AppCompatImageButton backButton;
    private AppCompatImageView playerFavStar;
    private AppCompatImageView playerImage;
    private GestureDetector mDetector;
    private Player player;
    /**
     * Starts false and is only ever set to true, when a saved team whose id equals TEAM_ID has
     * hidePlayerStats equal to Boolean.TRUE; a null or false attribute leaves it false.
     */
    private boolean hidePlayerStats;

    private LinearLayout playerStatContainer;
    private AppCompatTextView playerStatKey1, playerStatKey2, playerStatKey3;
    private AppCompatTextView playerStatValue1, playerStatValue2, playerStatValue3;

    /**
     * Last known app bar position, kept so the toolbar name's visibility is touched only when the
     * position category changes, not on every offset callback.
     */
    private enum State {EXPANDED, COLLAPSED, IDLE};
    private State state;
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // AppBarLayout reports 0 when fully expanded and offsets down to minus the total
            // scroll range as it collapses.
            if (verticalOffset == 0) {
                // state starts null, so the first callback always sets visibility.
                // toolbarPlayerName is assigned in onCreate before this listener is added.
                if (state != State.EXPANDED) {
                    toolbarPlayerName.setVisibility(View.GONE);
                }
                state = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != State.COLLAPSED) {
                    toolbarPlayerName.setVisibility(View.VISIBLE);
                }
                state = State.COLLAPSED;
            } else {
                if (state != State.IDLE) {
                    toolbarPlayerName.setVisibility(View.GONE);
                }
                state = State.IDLE;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.efc_activity_player_detail);
        mContext = getApplicationContext();

        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean landscapeAllowed = getResources().getBoolean(R.bool.landscape_allowed);

        // Portrait is forced unless both resource flags are true: a phone is locked whatever
        // landscape_allowed says, and so is a tablet whose landscape_allowed is false.
        if (!isTablet || !landscapeAllowed) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Fed from the collapsing toolbar's touch listener set below, so only touches on the
        // header area are seen as swipes.
        mDetector = new GestureDetector(this, new MyGestureListener());
        playerKitButton = findViewById(R.id.player_detail_shirt);
        // Hidden by default and shown only when the player's profile data carries a primary retail
        // link.
        playerKitButton.setVisibility(View.GONE);
        // Toolbar back button
        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(v -> onBackPressed());

        appBarLayout = findViewById(R.id.appbar);
        // The listener dereferences toolbarPlayerName, so it is bound before the listener is
        // added. Keep that in mind if the order changes.
        toolbarPlayerName = findViewById(R.id.player_name_toolbar);
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);

        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setOnTouchListener(touchListener);

        toolbar = findViewById(R.id.toolbar);
        Intent intent = getIntent();

        player = (Player) intent.getSerializableExtra("PLAYER");
        teamID = intent.getStringExtra("TEAM_ID");

        // Both extras are required; if either is missing, the layout stays unbound and no details
        // request is made.
        if (player != null && teamID != null) {

            List<Team> savedTeams = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();
            // Every saved team is checked; a matching team can only turn the flag on, so a later
            // non-matching team never clears it.
            for (Team team : savedTeams) {
                Log.d(TAG, "onCreate:  " + team.getId() + "   |   " + teamID);
                if (team.getId().equals(teamID)) {
                    if (Boolean.TRUE.equals(team.getAttributes().hidePlayerStats)) {
                        hidePlayerStats = true;
                    }
                }
            }

            playerImage = findViewById(R.id.player_detail_image);
            if (isTablet) {
                playerImage.setScaleType(ImageView.ScaleType.FIT_END);
            } else {
                playerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // With no profile data, the image is neither loaded nor given the placeholder, and the
            // kit button stays hidden.
            if (player.getPlayerProfileData() != null) {
                if (player.getPlayerProfileData().getPrimaryRetailLink() != null) {
                    playerKitButton.setVisibility(View.VISIBLE);
                    playerKitButton.setOnClickListener(v -> {
                        Log.d(TAG, "Buy shirt link");

                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(mContext.getResources().getColor(R.color.colorPrimary));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        customTabsIntent.launchUrl(mContext, Uri.parse(player.getPlayerProfileData().getPrimaryRetailLink()));
                    });
                }

                if (player.getPlayerProfileData().getPlayerProfileImage() != null) {
                    // The image address is the handler base URL with the profile image value
                    // appended unchanged.
                    String playerPhotoURL = GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getPlayerProfileImage();
                    Log.d(TAG, playerPhotoURL);
                    Glide.with(this)
                            .load(playerPhotoURL)
                            .dontAnimate()
                            .listener(new RequestListener<Drawable>() {
                                // Both outcomes resume any postponed enter transition, so the
                                // screen still animates in when the photo fails to load; returning
                                // false leaves Glide's normal handling of the result in place.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    supportStartPostponedEnterTransition();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    supportStartPostponedEnterTransition();
                                    return false;
                                }
                            })
                            .into(playerImage);
                } else {
                    playerImage.setImageResource(R.drawable.squad_placeholder);
                }
            }

            toolbarPlayerName = findViewById(R.id.player_name_toolbar);

            playerFirstName = findViewById(R.id.player_detail_firstname);
            playerSurname = findViewById(R.id.player_detail_surname);

            playerFavStar = findViewById(R.id.player_detail_favourite_star);

            // A known name replaces the two-part name: the first-name view is hidden and emptied,
            // and the surname view shows the known name; otherwise the toolbar shows "First
            // Surname".
            if (player.getKnownName() != null) {
                toolbarPlayerName.setText(player.getKnownName());
                playerFirstName.setVisibility(View.GONE);
                playerFirstName.setText("");
                playerSurname.setText(player.getKnownName());
            } else {
                toolbarPlayerName.setText(player.getFirstName() + " " + player.getSurname());
                playerFirstName.setVisibility(View.VISIBLE);
                playerFirstName.setText(player.getFirstName());
                playerSurname.setText(player.getSurname());
            }

            // The star stays hidden unless a stored favourite has the same player id; a null
            // favourites list leaves it hidden.
            playerFavStar.setVisibility(View.GONE);
            List<Player> savedPlayers = StorageUtil.getInstance(mContext).getFavouritePlayers();
            if (savedPlayers != null) {
                for (Player eachPlayer : savedPlayers) {
                    if (eachPlayer.getPlayerID().equals(player.getPlayerID())) {
                        playerFavStar.setVisibility(View.VISIBLE);
                    }
                }
            }

            playerNumber = findViewById(R.id.player_detail_number);
            playerNumber.setText(player.getShirtNumber());
            tabLayout = findViewById(R.id.tabs);
            viewPager = findViewById(R.id.viewpager);
            // Tabs are built from the player passed in the intent, before the refreshed details
            // arrive.
            setupPlayerDetailTabs(player);

            // The stat strip is filled only from the refreshed Player delivered to this callback;
            // the callback returns Unit.INSTANCE because the request takes a Kotlin function.
            OldVolleyRequests.INSTANCE.loadPlayerDetails(player.getPlayerID(), teamID, refreshedPlayer -> {
                showPlayerKeyStats(refreshedPlayer);
                return Unit.INSTANCE;
            });
        }

    }

    /**
     * Looks the stat views up on each call, then either hides the whole strip or fills three
     * key/value pairs chosen by position. Only an exact "Goalkeeper" match gets keeper stats; any
     * other position gets appearances, goals and assists. Each null stat shows "0", so null goals
     * and 3 assists display Goals "0" and Assists "3".
     */
    private void showPlayerKeyStats(Player player) {
        playerStatContainer = findViewById(R.id.player_detail_stat_container);
        playerStatValue1 = findViewById(R.id.player_detail_stat_1_value);
        playerStatValue2 = findViewById(R.id.player_detail_stat_2_value);
        playerStatValue3 = findViewById(R.id.player_detail_stat_3_value);
        playerStatKey1 = findViewById(R.id.player_detail_stat_1_key);
        playerStatKey2 = findViewById(R.id.player_detail_stat_2_key);
        playerStatKey3 = findViewById(R.id.player_detail_stat_3_key);

        if (hidePlayerStats) {
            playerStatContainer.setVisibility(View.GONE);
        } else {
            if (player.getPosition().equals("Goalkeeper")) {
                playerStatKey1.setText("Appearances");
                playerStatValue1.setText(player.getPlayerStats().getAppearances() != null ? String.valueOf(player.getPlayerStats().getAppearances()) : "0");
                playerStatKey2.setText("Clean Sheets");
                playerStatValue2.setText(player.getPlayerStats().getCleanSheets()!= null ? String.valueOf(player.getPlayerStats().getCleanSheets()) : "0");
                playerStatKey3.setText("Goals Conceded");
                playerStatValue3.setText(player.getPlayerStats().getGoalsConceded()!= null ? String.valueOf(player.getPlayerStats().getGoalsConceded()) : "0");
            } else {
                playerStatKey1.setText("Appearances");
                playerStatValue1.setText(player.getPlayerStats().getAppearances() != null ? String.valueOf(player.getPlayerStats().getAppearances()) : "0");
                playerStatKey2.setText("Goals");
                playerStatValue2.setText(player.getPlayerStats().getGoals()!= null ? String.valueOf(player.getPlayerStats().getGoals()) : "0");
                playerStatKey3.setText("Assists");
                playerStatValue3.setText(player.getPlayerStats().getGoalAssists()!= null ? String.valueOf(player.getPlayerStats().getGoalAssists()) : "0");
            }
        }
    }

    private void goToPreviousPlayer() {
        Log.d(TAG, "goToPreviousPlayer");
    }

    private void goToNextPlayer() {
        Log.d(TAG, "goToNextPlayer");
    }

    /**
     * Builds one tab per title, hands the player and team id to the pager adapter in a shared
     * Bundle, and keeps every page alive by setting the offscreen limit to the title count. With
     * stats hidden there are two titles, Bio and Articles, so the limit is 2.
     */
    private void setupPlayerDetailTabs(Player player) {


        // The spaces around Stats matter: removeStatsTab removes by this exact string, so changing
        // one without the other stops the tab from being dropped.
        String[] tabTitles = new String[]{"Bio", " Stats ", "Articles"};

        if(hidePlayerStats){
            tabTitles = removeStatsTab(tabTitles);
        }

        tabLayout.removeAllTabs();
        for(int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        Bundle args = new Bundle();
        args.putSerializable("PLAYER", player);
        args.putString("TEAM_ID", teamID);
        EFC_ParentTabsPagerAdapter adapter = new EFC_ParentTabsPagerAdapter(
                getSupportFragmentManager(),
                tabTitles,
                mContext,
                args,
                isDarkTheme()
        );
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Copies into an ArrayList because the list from Arrays.asList is fixed-size; remove(Object)
     * drops the first equal title, and an array without " Stats " comes back with the same titles.
     */
    private String[] removeStatsTab(String[] tabTitles) {
        ArrayList<String> tabs = new ArrayList<>(Arrays.asList(tabTitles));
        tabs.remove(" Stats ");
        return tabs.toArray(new String[0]);
    }


    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Within the MyGestureListener class you can now manage the
            // event.getAction() codes.

            // Note that we are now calling the gesture detectors onTouchEvent.
            // And given we've set this all to return true this will all work.
            return mDetector.onTouchEvent(event);
        }
    };

    /**
     * The toolbar back button also routes here, so both paths share the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Both thresholds are in pixels. The second one is checked against the per-event scroll
         * delta. For example, a drag of 30px in total with a last step of
         * 25px counts as a swipe.
         */
        private static final int SWIPE_THRESHOLD = 20;
        private static final int SWIPE_STEP_THRESHOLD = 20;

        /**
         * Returning true on down is what lets GestureDetector go on to report scroll and fling
         * events for the same gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            Log.d(TAG, "onDown: ");

            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.i(TAG, "onSingleTapConfirmed: ");
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.i(TAG, "onLongPress: ");
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.i(TAG, "onDoubleTap: ");
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.i(TAG, "onScroll: ");
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(distanceX) > SWIPE_STEP_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(distanceY) > SWIPE_STEP_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d(TAG, "onFling: ");
            return true;
        }

        /**
         * A rightward drag is mapped to the previous player and a leftward drag to the next.
         */
        public void onSwipeRight() {
            Log.d(TAG, "onSwipeRight");
            goToPreviousPlayer();
        }

        public void onSwipeLeft() {
            Log.d(TAG, "onSwipeLeft");
            goToNextPlayer();
        }

        public void onSwipeTop() {
            Log.d(TAG, "onSwipeTop");
        }

        public void onSwipeBottom() {
            Log.d(TAG, "onSwipeBottom");
        }
    }

    /**
     * Wrapping the base context lets ViewPump's inflation interceptors act on the views this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
