/*
 * Hosts a single Videos2BrowseFragment and decides what it browses from the launching intent.
 * onCreate reads the category, collection and video type extras, copies the matching ones into one
 * shared Bundle, passes that bundle to the fragment through addBrowseFragment, and sends a
 * screen_view analytics event for the player, match, playlist or category it found. Fragments are
 * added only on a fresh start, because on recreation the fragment manager restores the ones it
 * already held. Leaving through finish or back plays the enter_from_left and exit_to_right
 * transition.
 */
package io.velbetia.gamechanger.videos2.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2BrowseActivityBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.models.PlayerAttributes;
import io.velbetia.gamechanger.models.PlayerNew;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.models.Videos2Collection;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2BrowseFragment;

import java.util.HashMap;

public class Videos2BrowseActivity extends BaseActivity {

    private static final String TAG = "Videos2BrowseActivity";
    private Videos2BrowseActivityBinding binding;

    private Videos2Category category;
    private Videos2Collection collection;
    private Fragment browseFragment;
    /**
     * Application context, assigned in onCreate before any extra is read and used for every
     * AnalyticsManager.getInstance call, so the record methods must not run before it is set.
     */
    private Context mContext;

    /**
     * Holds "PLAYER", "MATCH" or "PLAYLIST" to choose which extra is forwarded; any other non-null
     * value forwards nothing but still adds the fragment with an empty bundle.
     */
    private String videoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Videos2BrowseActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Log.d(TAG, "onCreate: ");
        mContext = getApplicationContext();

        Intent intent = getIntent();

        // Each extra is null when absent and the cast passes null through, so each later branch
        // tests for null before using it.
        category = (Videos2Category) intent.getSerializableExtra("VIDEO_CATEGORY");
        collection = (Videos2Collection) intent.getSerializableExtra("VIDEO_COLLECTION");
        videoType = intent.getStringExtra("VIDEO_TYPE");

        // One bundle is shared by all branches below, so keys put by an earlier branch are still
        // in it when a later branch adds the fragment.
        Bundle bundle = new Bundle();

        if (videoType != null) {
            if (videoType.equals("PLAYER")) {
                PlayerNew player = (PlayerNew) intent.getSerializableExtra("player");
                bundle.putSerializable("player", player);
                recordPlayerAnalytics(player);

            } else if (videoType.equals("MATCH")) {
                Fixture fixture = (Fixture) intent.getSerializableExtra("fixture");
                bundle.putSerializable("fixture", fixture);
                recordMatchAnalytics(fixture);

            } else if (videoType.equals("PLAYLIST")) {
                // Only the id reaches the fragment; the title is used just for analytics.
                String playlistID = intent.getStringExtra("playlistID");
                String playlistTitle = intent.getStringExtra("playlistTitle");
                bundle.putSerializable("playlistID", playlistID);
                recordPlaylistAnalytics(playlistID, playlistTitle);
            }

            // On recreation savedInstanceState is non-null and the fragment manager restores the
            // fragment it held, so adding one here again would put a second copy in the container.
            if (savedInstanceState == null) {
                addBrowseFragment(bundle);
            }
        }

        if (collection != null) {
            bundle.putSerializable("VIDEO_COLLECTION", collection);
            if (savedInstanceState == null) {
                addBrowseFragment(bundle);
            }
        }

        if (category != null) {
            bundle.putSerializable("VIDEO_CATEGORY", category);
            if (savedInstanceState == null) {
                addBrowseFragment(bundle);
            }
            // Unlike the fragment add, this event is sent on every onCreate, recreation included,
            // and the same holds for the player, match and playlist events above.
            recordCategoryAnalytics(category);
        }
    }

    /**
     * Builds a new fragment on each call and replaces the browseFragment reference; commit()
     * schedules the add rather than running it at once, so the fragment is not yet attached when
     * this method returns.
     */
    private void addBrowseFragment(Bundle bundle) {
        browseFragment = new Videos2BrowseFragment();
        browseFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.container, browseFragment, "Videos2BrowseFragment").commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so these two animations replace the default close
        // transition.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before anything is inflated, so layout inflation in
        // this activity goes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void recordCategoryAnalytics(Videos2Category category) {
        if (category != null) {
            HashMap<String, String> analyticsData = new HashMap<>();
            // Only the category is null-checked; getAttributes() must return a non-null value
            // here.
            analyticsData.put("Category", category.getAttributes().getName());
            analyticsData.put("screen_name", "Browse Video Category");
            analyticsData.put("screen_class", "Videos2BrowseActivity");

            AnalyticsManager.getInstance(mContext).sendEvent("screen_view", analyticsData);
        }
    }


    private void recordMatchAnalytics(Fixture fixture) {
        if (fixture != null) {
            HashMap analyticsData = new HashMap<>();

            analyticsData.put("Match_ID", fixture.getMatchID());
            // Needs at least two entries in getTeamData(); the title joins the first two team
            // names, so teams "Lions" and "Hawks" give "Lions v Hawks".
            analyticsData.put("Match_Title", fixture.getTeamData().get(0).getTeamName() + " v " + fixture.getTeamData().get(1).getTeamName());
            analyticsData.put("screen_name", "Browse Match Videos");
            analyticsData.put("screen_class", "Videos2BrowseActivity");

            AnalyticsManager.getInstance(mContext).sendEvent("screen_view", analyticsData);
        }
    }

    private void recordPlayerAnalytics(PlayerNew player) {
        if (player != null) {

            HashMap<String, String> analyticsData = new HashMap<>();
            PlayerAttributes attributes = player.getAttributes();

            String playerName;

            // Prefers the known name and falls back to the full name only when the known name is
            // null; an empty known name is still used.
            if (attributes.getPlayerKnownName() != null) {
                playerName = attributes.getPlayerKnownName();
            } else {
                playerName = attributes.getPlayerName();
            }

            analyticsData.put("Player_ID", player.getId());
            analyticsData.put("Player_Name", playerName);
            analyticsData.put("screen_name", "Browse Player Videos");
            analyticsData.put("screen_class", "Videos2BrowseActivity");

            AnalyticsManager.getInstance(mContext).sendEvent("screen_view", analyticsData);
        }
    }

    private void recordPlaylistAnalytics(String playlistID, String playlistTitle) {
        // There is no null check here, so a missing playlistID or playlistTitle is stored as a
        // null value in the map.
        HashMap<String, String> analyticsData = new HashMap<>();
        analyticsData.put("Playlist_ID", playlistID);
        analyticsData.put("Playlist_Title", playlistTitle);
        analyticsData.put("screen_name", "Browse Playlist Videos");
        analyticsData.put("screen_class", "Videos2BrowseActivity");

        AnalyticsManager.getInstance(mContext).sendEvent("screen_view", analyticsData);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of default back handling; the finish() override
        // above sets the same transition.
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
