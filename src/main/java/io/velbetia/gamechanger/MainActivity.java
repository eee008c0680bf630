/*
 * Runs the app's main screen, where each top-level tab is a fragment added once to one container.
 * Tabs switch by hiding the fragment held in `active` and showing another; hidden tabs are capped
 * at STARTED and the shown one is raised to RESUMED. Screens opened from inside a tab are pushed
 * onto the back stack and counted in detailFragmentCount, and that count decides when tab taps,
 * reselections and back presses must pop first. onCreate also wires up a bottom sheet menu read
 * from raw JSON, a slide-up live audio bar bound to MediaPlayerService, local broadcasts,
 * deep-link intents, a token refresh loop, an offline snackbar and a delayed promo overlay check.
 */
package io.velbetia.gamechanger;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.crm.CRMFields;
import io.velbetia.gamechanger.crm.CrmManager;
import io.velbetia.gamechanger.geofence.GeofenceManager;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.CustomNotificationsManager;
import io.velbetia.gamechanger.helpers.MediaPlayerService;
import io.velbetia.gamechanger.helpers.NetworkStateReceiver;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.helpers.UpdateManager;
import io.velbetia.gamechanger.models.MenuOption;
import io.velbetia.gamechanger.models.PromoOverlay;
import io.velbetia.gamechanger.models.RoverExperience;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.onboarding.OnboardingActivity;
import io.velbetia.gamechanger.onboarding.OnboardingManager;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.review.GCReviewManager;
import io.velbetia.gamechanger.rewards.RewardsActionEnum;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.rewards.RewardsMethod;
import io.velbetia.gamechanger.rover.kotlin.RoverManager;
import io.velbetia.gamechanger.ticketing.fortress.FortressTicketingMainFragment;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.NetworkUtil;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.fragments.AV_MainFragment;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_ExploreFragment;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_LatestFragment;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_MatchesFragment;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_NewsHomeFragment;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.LiveVideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.PromoOverlayActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.BottomSheetAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.AccountFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.AggregatedLatestFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.ConnectionErrorFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.LatestFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.LiveFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.TVFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.TeamTabsFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.matches.MatchesFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.NewsTvFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.VideoSectionsFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.VideoSingleSectionFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.SquadsTabsFragment;
import io.velbetia.gamechanger.versions.shared.activities.PageActivity;
import io.velbetia.gamechanger.versions.shared.fragments.ShopFragment;
import io.velbetia.gamechanger.versions.shared.fragments.SocialLinksFragment;
import io.velbetia.gamechanger.versions.shared.fragments.TicketsFragment;
import io.velbetia.gamechanger.versions.shared.fragments.YoutubeListFragment;
import io.velbetia.gamechanger.versions.shared.utils.FragmentGetter;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.streamline.Streamline;
import io.velbetia.gamechanger.videos2.streamline.StreamlineConcurrencyChecker;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2MainFragment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements BaseFragment.FragmentCallbackListener, BottomSheetAdapter.BottomSheetClickListener, MediaPlayerService.MediaControlListener, NetworkStateReceiver.NetworkStateReceiverListener, LoginManager.AuthListener, RewardsMethod.AssignPointsCallback {

    private final static String TAG = "MainActivity";
    private final static String ROVER_TAG = "RoverCallback";
    private final static int RC_APP_UPDATE = 11;

    //Promo Overlay
    private static final int PROMO_OVERLAY_ACTIVITY = 8200;
    /**
     * Set when PromoOverlayActivity is started and cleared when a result with
     * PROMO_OVERLAY_ACTIVITY comes back, whatever its result code. While it is true,
     * checkPromoOverlays shows nothing, so this path never stacks a second overlay over an open
     * one.
     */
    private boolean showingPromoOverlay;

    /**
     * Holds the application context set in onCreate, used for resources, singletons and local
     * broadcasts. Calls that need an activity (dialogs, permission requests, starting activities
     * for a result) use this or mActivity instead.
     */
    private Context mContext;
    private Activity mActivity;

    private AppUpdateManager mAppUpdateManager;

    /**
     * Time in ms of the last back press that showed the exit toast. onBackPressed finishes only if
     * the next press comes within 2000 ms of it.
     */
    private long backPressedTime;

    /**
     * Kept so the exit toast can be cancelled when the second back press actually leaves, rather
     * than lingering after the activity is gone.
     */
    private Toast backToast;

    /**
     * Controls the bottom sheet menu. This class only moves it between EXPANDED and COLLAPSED, and
     * dragging is turned off in setupBottomSheetMenu, so only the nav item handlers open or close
     * it.
     */
    private BottomSheetBehavior sheetBehavior;
    private LinearLayout bottomSheet;
    private CoordinatorLayout coordinatorLayout;
    /**
     * The bottom tab bar. Both user taps and setSelectedItemId calls made by this class reach
     * mOnNavigationItemSelectedListener, or the reselected listener when the id is already
     * selected.
     */
    public BottomNavigationView bottomNavigationView;
    private BottomAppBar bottomAppBar;
    private boolean usesFabMenu;
    private boolean fabMenuCrest = true;
    /**
     * Last item handed to the selection listener, recorded before the network check, so it is set
     * even when the offline branch runs.
     */
    private MenuItem selectedMenuItem;
    /**
     * Id of the item whose icon box was enlarged in icon-only mode. onBottomSheetItemClick passes
     * it back to changeItemIconSize to reset the icon size once a sheet item is chosen.
     */
    private int bottomNavSelectedId;
    /**
     * Read from a boolean resource. When true, customiseBottomNavElements removes the icon tint
     * and the selected item gets a larger icon box instead.
     */
    private boolean bottomNavSelectedIconOnly;

    //Current nav tab id
    private Integer currentSelectedNavigationId;

    //Audio Control bar
    private FrameLayout audioControlContainer;
    /**
     * The audio bar views are assigned in setupAudioControls, which onCreate runs before anything
     * can start playback; the play and close methods rely on them being set.
     */
    private AppCompatTextView audioControlTitle;
    private AppCompatTextView audioControlStatus;
    private AppCompatImageButton audioControlPlayPause;
    private AppCompatImageButton audioControlClose;

    /**
     * The bound MediaPlayerService, set from the LocalBinder in onServiceConnected; it stays null
     * until the first connection, which is why liveAudioPausePlay checks it.
     */
    private MediaPlayerService player;
    /**
     * True from onServiceConnected until liveAudioClosed, onServiceDisconnected or onDestroy
     * clears it. Each play method treats a true value as a request to stop, so calling the same
     * play entry point twice toggles the audio off.
     */
    boolean serviceBound = false;
    /**
     * Both entry ids come from string resources in onCreate. fetchKSession compares the entry id
     * returned with a session against them to decide between opening the video player and starting
     * the audio bar.
     */
    private String liveVideoEntryId;
    private String liveAudioEntryId;
    /**
     * Created fresh each time streamline audio starts, with a socket opened at once. It is stopped
     * by liveAudioClosed and by the service's Stop callback.
     */
    private StreamlineConcurrencyChecker concurrencyChecker;
    /**
     * Fixture carried by the last MESSAGE_LIVE_AUDIO_PLAYER broadcast. It is held until the
     * session arrives in fetchKSession, then passed to playLiveAudio to build the bar title.
     */
    private Fixture liveFixture;
    /**
     * Shown in the audio bar and sent with the STARTED broadcast and the IS_LIVE reply, so other
     * screens can display the same title as this bar.
     */
    private String audioTitle;

    //Fragments
    Fragment active;
    /**
     * Taken at field initialisation and used for every tab switch. onLoadDetailFragment fetches
     * the manager again into a local variable of the same name.
     */
    FragmentManager fm = getSupportFragmentManager();
    /**
     * Tab fragments are created once with the activity. addFragmentsToContainer adds most of them
     * under fixed tags, which the goTo methods and the reselect listener later look up with
     * findFragmentByTag.
     */
    final TVFragment tvFragment = new TVFragment();
    final LatestFragment latestFragment = new LatestFragment();
    final NewsTvFragment newsTvFragment = new NewsTvFragment();
    final MatchesFragment matchesFragment = new MatchesFragment();
    final LiveFragment liveFragment = new LiveFragment();
    final TeamTabsFragment teamTabsFragment = new TeamTabsFragment();
    final SquadsTabsFragment squadsTabsFragment = new SquadsTabsFragment();
    final ConnectionErrorFragment connectionErrorFragment = new ConnectionErrorFragment();

    final VideoSingleSectionFragment videoSingleSectionFragment = new VideoSingleSectionFragment();
    final VideoSectionsFragment videoSectionsFragment = new VideoSectionsFragment();
    final AggregatedLatestFragment aggregatedLatestFragment = new AggregatedLatestFragment();
    final SocialLinksFragment socialLinksFragment = new SocialLinksFragment();
    final AccountFragment accountFragment = new AccountFragment();
    final Videos2MainFragment videos2MainFragment = new Videos2MainFragment();
    /**
     * Two separate instances from the same getter. They differ only in the arguments set in
     * addFragmentsToContainer: the buy menu JSON and title for this one, the main menu JSON and
     * title for moreFragment.
     */
    final Fragment menuFragment = FragmentGetter.Companion.getMenuFragment();
    final Fragment moreFragment = FragmentGetter.Companion.getMenuFragment();
    final YoutubeListFragment youtubeListFragment = new YoutubeListFragment();

    final EFC_LatestFragment EFCLatestFragment = new EFC_LatestFragment();
    final EFC_NewsHomeFragment EFCNewsFragment = new EFC_NewsHomeFragment();
    final EFC_MatchesFragment EFCMatchesFragment = new EFC_MatchesFragment();
    final EFC_ExploreFragment EFCExploreFragment = new EFC_ExploreFragment();
    /**
     * Not final because setOnDataListener can replace it with another instance.
     */
    AV_MainFragment mainFragment = new AV_MainFragment();
    final TicketsFragment ticketsFragment = new TicketsFragment();
    final ShopFragment shopFragment = new ShopFragment();

    final FortressTicketingMainFragment fortressTicketingMainFragment = new FortressTicketingMainFragment();

    /**
     * Number of screens layered over the tabs. onLoadDetailFragment and fragment picks from the
     * bottom sheet increment it, each counted back press decrements it, and every tab selection
     * that pops the whole back stack resets it to 0. While it is above 0, tapping or reselecting a
     * tab pops those screens first.
     */
    private int detailFragmentCount = 0;

    //Network Connectivity
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Built lazily by showOfflineSnackbar on the first loss of network and reused for every later
     * loss.
     */
    private Snackbar offlineSnackbar;
    /**
     * Set by networkUnavailable and cleared by networkAvailable, which only dismisses the snackbar
     * when this flag shows an earlier loss.
     */
    private boolean isOffline = false;

    //Member Session Refresh Handler
    Handler mRefreshHandler = new Handler();
    private final static int TOKEN_REFRESH_INTERVAL = 1200000; //20 minutes in ms

    //Geofence
    private GeofencingClient geofencingClient;
    /**
     * Created only when the geolocation resource flag is on; otherwise it stays null and no
     * permission attempt is made.
     */
    private GeofenceManager geofenceManager;

    //Rover
    private RoverExperience currentRoverExperience;

    /**
     * Order matters in onCreate. setupBottomSheetMenu and setupAudioControls must run before
     * addFragmentsToContainer and the launch intent, because tab selection uses sheetBehavior and
     * bottomNavigationView and playback uses the audio bar views. The fragments must also be
     * committed before processIntent looks them up by tag.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = getApplicationContext();
        mActivity = this;

        boolean translucent = mContext.getResources().getBoolean(R.bool.translucent_status_bar);
        setTranslucentStatus(mContext, translucent);

        // The notification permission is requested only when controls are enabled, on API 33 or
        // later, and not already granted. permissionsCheckInProgress is raised so the delayed
        // promo check stays quiet while the dialog is up. onRequestPermissionsResult clears the
        // flag for any request code, 101 included.
        if (mContext.getResources().getBoolean(R.bool.notification_controls_enabled)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    //Show the dialog to request permission
                    permissionsCheckInProgress = true;
                    ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.POST_NOTIFICATIONS }, 101);
                }
            }
        }

        // Receivers are registered before the auth method is initialised, so any login-successful
        // or logout-successful broadcast sent from here on reaches mMessageReceiver.
        registerBroadcastReceivers();
        // setCallback(this) makes this activity the AuthListener, so session results come back
        // through fetchKSession and errorKSession.
        LoginManager.INSTANCE.setCallback(this).getAuthMethod(mContext).initialise();
        CustomNotificationsManager.getInstance(mContext).setDefaultTopics(getApplication());

        OnboardingManager.getInstance(mContext);


        OnboardingManager.shouldShowRegistrationPrompt(getSupportFragmentManager());
        // The thresholds are set on the monitor before showRateDialogIfMeetsConditions is called,
        // so that check runs against these values.
        GCReviewManager.with(this)
                .setInstallDays(30)
                .setLaunchTimes(4)
                .setRemindInterval(1)
                .setDaysSinceFixture(3)
                .setDebug(false)
                .monitor();


        GCReviewManager.showRateDialogIfMeetsConditions(this);
        liveVideoEntryId = mContext.getString(R.string.samg_live_video_entry_id);
        liveAudioEntryId = mContext.getString(R.string.samg_live_audio_entry_id);
        usesFabMenu = mContext.getResources().getBoolean(R.bool.uses_fab_menu);
        fabMenuCrest = mContext.getResources().getBoolean(R.bool.fab_menu_crest);

        //Portrait mode unless landscape is allowed on a tablet
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean landscapeAllowed = getResources().getBoolean(R.bool.landscape_allowed);

        // Orientation stays free only for a tablet where landscape is allowed. For example, a
        // phone (isTablet false) is locked to portrait, and so is a tablet whose landscape_allowed
        // resource is false.
        if (!isTablet || !landscapeAllowed) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Calling run() directly does the first token refresh now and schedules the next one
        // 1,200,000 ms later. onDestroy removes the pending callback to end the loop.
        if (mRefreshHandler != null) {
            //Start the periodic session refresh
            mRefreshHandlerTask.run();
        }


        // The receiver listens for CONNECTIVITY_ACTION and reports back through networkAvailable
        // and networkUnavailable on this activity.
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        this.registerReceiver(networkStateReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));

        setupBottomSheetMenu();
        setupAudioControls();
        setupGeolocation();
        enableRoverCallbacks();

        addFragmentsToContainer(savedInstanceState);

        // The launch intent goes through the same path as later intents, so deep links work on a
        // cold start, once the nav view and the tab fragments they use exist.
        onNewIntent(getIntent());

        //In-App Update
        UpdateManager updateManager = new UpdateManager(this, findViewById(R.id.container));
        // UpdateManager is handed the container view for any UI it shows and then checks for an
        // in-app update.
        updateManager.checkForUpdates();

        // Runs last so the permission request above has already set permissionsCheckInProgress.
        // The check itself fires 1000 ms later.
        checkPromoOverlays();
    }

    /**
     * Starts the consent SDK with the domain URL and id from resources, a fixed "en-GB" language
     * and no app data. On success it asks a newly built SDK instance whether the banner is due
     * and, if so, shows the SDK UI over this activity. On failure it only logs the response.
     */
    private void startOneTrustCookieConsent() {
        Log.d(TAG, "startOneTrustCookieConsent: ");

        final String domainURL = mContext.getString(R.string.onetrust_domain_url);
        final String domainId = mContext.getString(R.string.onetrust_domain_id);
        final String languageCode = "en-GB";

        final OTPublishersHeadlessSDK otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(this);

        final HashMap<String, Object> appDataMap = null;

        otPublishersHeadlessSDK.startSDK(domainURL, domainId, languageCode, appDataMap, new OTCallback() {
            // Receive callback in case of SDK initialization is successful
            @Override
            public void onSuccess(@NonNull OTResponse response) {
                Log.d(TAG, "onSuccess: " + response.getResponseData());
                if (new OTPublishersHeadlessSDK(mContext).shouldShowBanner()) {

                    // Show banner based on data received in response
                    new OTPublishersHeadlessSDK(mContext).setupUI(MainActivity.this, 0);
                }
            }

            // Receive callback in case of SDK initialization failure
            @Override
            public void onFailure(@NonNull OTResponse response) {
                // Response contains the error information

                response.getResponseCode();
                response.getResponseMessage();
                Log.w(TAG, response.toString());
            }
        });
    }

    private void enableRoverCallbacks() {
        RoverManager.Companion.getInstance(mContext).RoverEnabled();
    }

    /**
     * Runs only when geolocation is enabled. If location permission is already held, Rover and the
     * CRM provider are switched on at once. Otherwise the geofence manager requests it, and a
     * fine-location grant later reaches Rover through onRequestPermissionsResult.
     */
    private void setupGeolocation() {
        if (mContext.getResources().getBoolean(R.bool.geolocation_enabled)) {
            geofencingClient = LocationServices.getGeofencingClient(this);
            geofenceManager = new GeofenceManager(this);

            //Enable the location
            if (geofenceManager.checkLocationPermissions()) {
                RoverManager.Companion.getInstance(mContext).makePermissionsAttempt(this);
                CrmManager.getInstance(mContext).getCrmProvider().enableGeolocation();
            } else {
                geofenceManager.makePermissionsAttempt(this);
            }
        }
    }

    /**
     * Adds the tab fragments hidden, then shows one of them: the connection error screen when
     * offline, or the fragment whose tag matches the default_fragment_tag resource.
     */
    private void addFragmentsToContainer(Bundle savedInstanceState) {

        // Each tab is added in its own transaction, hidden and capped at STARTED, so it can build
        // its views but never resumes until selected. Commits are asynchronous, which is why
        // executePendingTransactions runs further down.
        fm.beginTransaction().add(R.id.main_container, aggregatedLatestFragment, "AggregatedLatestFragmentNew").hide(aggregatedLatestFragment).setMaxLifecycle(aggregatedLatestFragment, Lifecycle.State.STARTED).commit();
        Bundle bundle = new Bundle();
        boolean backButton = getResources().getBoolean(R.bool.social_links_back_button_enabled);
        bundle.putBoolean("showBackButton", backButton);
        // Arguments must be set before the fragment is added; here they carry the
        // social_links_back_button_enabled resource as showBackButton.
        socialLinksFragment.setArguments(bundle);
        fm.beginTransaction().add(R.id.main_container, socialLinksFragment, "SocialLinksFragment").hide(socialLinksFragment).setMaxLifecycle(socialLinksFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, videoSectionsFragment, "VideoSectionsFragment").hide(videoSectionsFragment).setMaxLifecycle(videoSectionsFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, videoSingleSectionFragment, "VideoSingleSectionFragment").hide(videoSingleSectionFragment).setMaxLifecycle(videoSingleSectionFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, liveFragment, "LiveFragment").hide(liveFragment).setMaxLifecycle(liveFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, accountFragment, "AccountFragment").hide(accountFragment).setMaxLifecycle(accountFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, squadsTabsFragment, "SquadsTabsFragment").hide(squadsTabsFragment).setMaxLifecycle(squadsTabsFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, newsTvFragment, "NewsTvFragment").hide(newsTvFragment).setMaxLifecycle(newsTvFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, matchesFragment, "MatchesFragment").hide(matchesFragment).setMaxLifecycle(matchesFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, ticketsFragment, "TicketsFragment").hide(ticketsFragment).setMaxLifecycle(ticketsFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, shopFragment, "ShopFragment").hide(shopFragment).setMaxLifecycle(shopFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, tvFragment, "TvFragment").hide(tvFragment).setMaxLifecycle(tvFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, teamTabsFragment, "TeamTabsFragment").hide(teamTabsFragment).setMaxLifecycle(teamTabsFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, latestFragment, "LatestFragment").hide(latestFragment).setMaxLifecycle(latestFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, fortressTicketingMainFragment, "FortressTicketingMainFragment").hide(fortressTicketingMainFragment).setMaxLifecycle(fortressTicketingMainFragment, Lifecycle.State.STARTED).commit();

        // Both menu fragments read their content from the raw JSON resource passed as
        // MENU_RESOURCE, with PAGE_TITLE as the screen title.
        Bundle buyMenuArguments = new Bundle();
        buyMenuArguments.putInt("MENU_RESOURCE", R.raw.buy_menu_data);
        buyMenuArguments.putString("PAGE_TITLE", mContext.getString(R.string.title_buy));
        menuFragment.setArguments(buyMenuArguments);
        fm.beginTransaction().add(R.id.main_container, menuFragment, "GC2_MenuFragment").hide(menuFragment).setMaxLifecycle(menuFragment, Lifecycle.State.STARTED).commit();

        Bundle moreMenuArguments = new Bundle();
        moreMenuArguments.putInt("MENU_RESOURCE", R.raw.main_menu_data);
        moreMenuArguments.putString("PAGE_TITLE", mContext.getString(R.string.title_more));
        moreFragment.setArguments(moreMenuArguments);
        fm.beginTransaction().add(R.id.main_container, moreFragment, "GC2_MenuFragment").hide(moreFragment).setMaxLifecycle(moreFragment, Lifecycle.State.STARTED).commit();


        fm.beginTransaction().add(R.id.main_container, videos2MainFragment, "Videos2MainFragment").hide(videos2MainFragment).setMaxLifecycle(videos2MainFragment, Lifecycle.State.STARTED).commit();
        fm.beginTransaction().add(R.id.main_container, connectionErrorFragment, "ConnectionErrorFragment").hide(connectionErrorFragment).setMaxLifecycle(connectionErrorFragment, Lifecycle.State.STARTED).commit();

        // Forces the queued add transactions to run now, so findFragmentByTag below can find the
        // default tab.
        fm.executePendingTransactions();
        String defaultTag = mContext.getResources().getString(R.string.default_fragment_tag);
        // Without a network, the connection error fragment becomes active and is resumed, and the
        // default tab is left hidden.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            //NO INTERNET
            fm.beginTransaction().show(connectionErrorFragment).setMaxLifecycle(connectionErrorFragment, Lifecycle.State.RESUMED).commit();
            active = connectionErrorFragment;
        } else {
            Log.d(TAG, "addFragmentsToContainer: HERE");
            // If no added fragment carries the default tag, nothing is shown and active stays
            // unset.
            Fragment newActiveFragment = fm.findFragmentByTag(defaultTag);

            if (newActiveFragment != null) {
                // On a fresh launch the default tab is shown. When the activity is rebuilt from
                // saved state it is left hidden but still raised to RESUMED.
                if (savedInstanceState == null) {
                    fm.beginTransaction().show(newActiveFragment).setMaxLifecycle(newActiveFragment, Lifecycle.State.RESUMED).commit();
                } else {
                    fm.beginTransaction().hide(newActiveFragment).setMaxLifecycle(newActiveFragment, Lifecycle.State.RESUMED).commit();
                }
                active = newActiveFragment;
                Log.d(TAG, "addFragmentsToContainer: " + active);
            }
        }
    }

    /**
     * One receiver handles all eight actions through the switch in mMessageReceiver. The single
     * unregisterReceiver call in onDestroy removes every one of these filters.
     */
    private void registerBroadcastReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MESSAGE_LIVE_AUDIO_PLAYER"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MESSAGE_LIVE_VIDEO_PLAYER"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("LIVE_AUDIO_PLAYER_PLAY_FROM_MATCH_CENTRE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("LIVE_AUDIO_PLAYER_CLOSE_FROM_MATCH_CENTRE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("LIVE_AUDIO_PLAYER_IS_LIVE_CHECK"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("ONBOARDING_COMPLETE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
    }

    private void setupBottomSheetMenu() {
        //Setup bottom navigation bar elements
        coordinatorLayout = findViewById(R.id.coordinator);
        bottomSheet = findViewById(R.id.bottom_sheet);
        bottomNavigationView = findViewById(R.id.navigation);
        bottomAppBar = findViewById(R.id.bottom_app_bar);

        // When the videos config has a non-empty brand name, the videos tab is retitled with it.
        // The tab keeps its resource title when there is no config, no brand name, or no such item
        // in this menu.
        Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();
        if (config != null) {
            if (config.getBrandName() != null && !config.getBrandName().isEmpty()) {
                MenuItem item = bottomNavigationView.getMenu().findItem(R.id.navigation_videos_2);
                if (item != null) {
                    item.setTitle(config.getBrandName());
                }
            }
        }

        bottomNavSelectedIconOnly = mContext.getResources().getBoolean(R.bool.bottom_nav_selected_item_icon_only);

        // Listeners are attached before customiseBottomNavElements reads the selected item id.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        bottomNavigationView.setOnNavigationItemReselectedListener(onNavigationItemReselectedListener);
        applyBottomNavFont();

        customiseBottomNavElements(bottomNavigationView);

        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet is not draggable, so it opens and closes only through the
        // navigation_bottom_sheet handlers in the two listeners.
        sheetBehavior.setDraggable(false);

        // Default tab id, used to restore the selection when the sheet closes, a link or activity
        // opens from the sheet, or back leaves a sheet-chosen screen. Each tab case in the
        // selection listener overwrites it.
        currentSelectedNavigationId = R.id.navigation_aggregated_latest;
        loadBottomSheetMenu();
    }

    /**
     * A ColorStateList uses the first spec that matches a view's state. An enabled item therefore
     * matches the first entry and gets the pill colour, and a disabled one matches the second and
     * gets white.
     */
    public void enableBottomNavIndicator() {
        //enable the indicator
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[]{
                getResources().getColor(R.color.bottom_nav_pill_color),
                Color.WHITE,
                Color.WHITE,
                Color.WHITE
        };

        bottomNavigationView.setItemActiveIndicatorColor(new ColorStateList(states, colors));
    }

    /**
     * Every entry is transparent, so no pill is drawn whatever state an item is in. This is used
     * while a screen chosen from the bottom sheet is showing and no tab is meant to look selected.
     */
    public void disableBottomNavIndicator() {
        //Disable the indicator
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[]{
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT
        };

        bottomNavigationView.setItemActiveIndicatorColor(new ColorStateList(states, colors));
    }

    /**
     * Only in icon-only mode: dropping the tint list keeps icons in their own drawable colours,
     * and the currently selected item is enlarged and recorded in bottomNavSelectedId.
     */
    private void customiseBottomNavElements(BottomNavigationView bottomNavigationView) {
        if (bottomNavSelectedIconOnly) {
            bottomNavigationView.setItemIconTintList(null);
            changeItemIconSize(bottomNavigationView.getSelectedItemId(), true);
            bottomNavSelectedId = bottomNavigationView.getSelectedItemId();
        }
    }

    /**
     * Icon size is always set to 24 dp. For the active item, its icon view's box is also set to 40
     * x 40 dp. For example, at a display density of 3.0 that is an icon size of 72 px and a 120 x
     * 120 px box, each truncated by the int cast.
     */
    private void changeItemIconSize(int selectedId, boolean activeItem) {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

        if (activeItem) {
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
            bottomNavigationView.setItemIconSize(iconSize);
            // Each item view inside the menu view carries its menu item id, so
            // findViewById(selectedId) finds the item and then its icon view. An id that is not in
            // the menu would give null here.
            View view = bottomNavigationMenuView.findViewById(selectedId).findViewById(R.id.navigation_bar_item_icon_view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);
            view.setLayoutParams(layoutParams);
        } else {
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
            bottomNavigationView.setItemIconSize(iconSize);
        }
    }

    /**
     * The typeface is loaded from the asset path named by a string resource and applied to both
     * the small and the large label of every item, so a label keeps the font whether its item is
     * selected or not.
     */
    private void applyBottomNavFont() {
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.bottom_nav_font));
        for (int i = 0; i < bottomNavigationView.getChildCount(); i++) {
            View v = bottomNavigationView.getChildAt(i);
            if (v instanceof BottomNavigationMenuView) {
                BottomNavigationMenuView menuView = (BottomNavigationMenuView) v;

                for (int j = 0; j < menuView.getChildCount(); j++) {
                    View item = menuView.getChildAt(j);

                    View smallLabel = item.findViewById(R.id.navigation_bar_item_small_label_view);
                    if (smallLabel instanceof TextView) {
                        TextView textView = (TextView) smallLabel;
                        textView.setTypeface(typeface, Typeface.NORMAL);
                        // getDimension already returns pixels, so the size is applied as
                        // COMPLEX_UNIT_PX to avoid scaling it a second time.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.bottom_nav_text_size));
                    }

                    View largeLabel = item.findViewById(R.id.navigation_bar_item_large_label_view);
                    if (largeLabel instanceof TextView) {
                        TextView textView = (TextView) largeLabel;
                        textView.setTypeface(typeface, Typeface.NORMAL);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.bottom_nav_text_size));

                    }
                }
            }
        }
    }

    /**
     * Reads the bottom_sheet_menu raw JSON, decodes it as UTF-8 and maps it to MenuOption objects
     * for the grid. On an IOException the stack trace is printed and no menu is shown.
     */
    private void loadBottomSheetMenu() {
        try {
            // get menu list JSON file from resources
            InputStream is = mContext.getResources().openRawResource(R.raw.bottom_sheet_menu);
            // The buffer is sized from available() and filled by a single read, so the whole
            // resource is expected to be available in one go.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");

            //convert to List<MenuOption>
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<MenuOption> generic type at runtime,
            // so Gson builds MenuOption objects instead of untyped maps.
            Type type = new TypeToken<List<MenuOption>>() {
            }.getType();
            List<MenuOption> menuOptions = gson.fromJson(json, type);

            displayBottomSheetMenu(menuOptions);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The column count comes from an integer resource. The adapter calls back
     * onBottomSheetItemClick on this activity, and a null list leaves the recycler without an
     * adapter.
     */
    private void displayBottomSheetMenu(List<MenuOption> menuItems) {
        if (menuItems != null) {
            int columnCount = mContext.getResources().getInteger(R.integer.bottom_sheet_item_count);
            RecyclerView recyclerViewList = findViewById(R.id.bottom_sheet_recycler);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, columnCount);

            recyclerViewList.setLayoutManager(layoutManager);
            BottomSheetAdapter adapter = new BottomSheetAdapter(mContext, menuItems, this);
            recyclerViewList.setAdapter(adapter);
        }
    }


    /**
     * Finishes this instance and starts a new one with the same launch intent, so any deep-link
     * extras in that intent are processed again.
     */
    public void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * If the nav bar has an account item, it is selected, which goes through the selection
     * listener like a tap. Otherwise a new AccountFragment with SHOW_BACK_BUTTON is pushed as a
     * detail screen.
     */
    public void goToAccountTab() {
        Log.d(TAG, "goToAccountTab: ");
        boolean activeTab = false;
        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.navigation_account) {
                setSelectedItem(R.id.navigation_account);
                activeTab = true;
            }
        }
        if (!activeTab) {
            //Show the account screen in a detail fragment
            Bundle bundle = new Bundle();
            bundle.putBoolean("SHOW_BACK_BUTTON", true);
            AccountFragment fragment = new AccountFragment();
            fragment.setArguments(bundle);
            onLoadDetailFragment(fragment, "AccountFragment");
        }
    }

    /**
     * The new TicketsFragment is only used when the nav bar has no tickets_v2 item. Otherwise the
     * existing tab is selected instead.
     */
    public void goToTicketingTab() {
        TicketsFragment tickets = new TicketsFragment();
        boolean activeTab = false;
        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.navigation_tickets_v2) {
                setSelectedItem(R.id.navigation_tickets_v2);
                activeTab = true;
            }
        }
        if (!activeTab) {
            onLoadDetailFragment(tickets, "TicketsFragment");
        }
    }


    /**
     * Does nothing unless the TvFragment tab was added. The inner tab is chosen first, then the TV
     * item is selected if this menu has one; there is no detail-screen fallback.
     */
    public void goToTVTab(String tabName) {
        TVFragment tvFragment = (TVFragment) getSupportFragmentManager().findFragmentByTag("TvFragment");
        if (tvFragment != null) {
            tvFragment.selectTab(tabName);
            Menu menu = bottomNavigationView.getMenu();
            for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                if (menuItem.getItemId() == R.id.navigation_tv) {
                    setSelectedItem(R.id.navigation_tv);
                }
            }
        }
    }

    /**
     * The tab index and sort order are applied to the added TeamTabsFragment before its tab is
     * selected. When the nav bar has no team tabs item, a new instance with the same index and
     * sort is pushed as a detail screen instead.
     */
    public void goToTeamsTabAtIndex(int index, String sortBy) {
        Log.d(TAG, "goToTeamsTabAtIndex");
        boolean activeTab = false;
        TeamTabsFragment teamTabsFragment = (TeamTabsFragment) getSupportFragmentManager().findFragmentByTag("TeamTabsFragment");
        teamTabsFragment.selectTabIndex(index, sortBy);

        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.navigation_team_tabs) {
                setSelectedItem(R.id.navigation_team_tabs);
                activeTab = true;
            }
        }
        if (!activeTab) {
            //Show the team tabs in a detail fragment
            TeamTabsFragment fragment = new TeamTabsFragment();
            fragment.selectTabIndex(index, sortBy);
            onLoadDetailFragment(fragment, "TeamTabsFragment");
        }
    }

    /**
     * The fragment from FragmentGetter is pushed as a detail screen under the "NewsTvFragment"
     * tag. The bundle built here is not attached to it.
     */
    public void showAllNews() {
        Bundle bundle = new Bundle();
        bundle.putString("ONE_TAB_SCREEN_TITLE", "News");

        Fragment fragment = FragmentGetter.Companion.getNewsTvFragment();
        onLoadDetailFragment(fragment, "NewsTvFragment");
    }


    /**
     * Same pattern as goToTeamsTabAtIndex: pick the inner tab on the added NewsTvFragment and
     * select its nav item, or push a new instance at that index when the menu lacks the item.
     */
    public void goToNewsVideoTabs(int index) {
        Log.d(TAG, "goToNewsVideoTabs");
        boolean activeTab = false;
        NewsTvFragment newsTvFragment = (NewsTvFragment) getSupportFragmentManager().findFragmentByTag("NewsTvFragment");
        newsTvFragment.selectTabIndex(index);

        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.navigation_news_tv) {
                setSelectedItem(R.id.navigation_news_tv);
                activeTab = true;
            }
        }
        if (!activeTab) {
            //Show the news/video tabs in a detail fragment
            NewsTvFragment fragment = new NewsTvFragment();
            fragment.selectTabIndex(index);
            onLoadDetailFragment(fragment, "NewsTvFragment");
        }
    }


    /**
     * Picks the inner tab on the added MatchesFragment and selects navigation_matches directly,
     * without checking the menu and without a detail fallback.
     */
    public void goToMatchesTabs(int index) {
        Log.d(TAG, "goToMatchesTabs");
        MatchesFragment matchesFragment = (MatchesFragment) getSupportFragmentManager().findFragmentByTag("MatchesFragment");
        matchesFragment.selectTabIndex(index);
        setSelectedItem(R.id.navigation_matches);
    }

    public void goToSelectedMenuItem() {
    }


    /**
     * Handles a tap on the tab that is already selected.
     */
    private BottomNavigationView.OnNavigationItemReselectedListener onNavigationItemReselectedListener = new BottomNavigationView.OnNavigationItemReselectedListener() {
        @Override
        public void onNavigationItemReselected(@NonNull MenuItem menuItem) {
            // With detail screens open, the selection handler is re-run for the same item. That
            // pops the whole back stack and shows the tab again, so reselecting returns to the
            // tab's root.
            if (detailFragmentCount > 0) {
                mOnNavigationItemSelectedListener.onNavigationItemSelected(menuItem);
                detailFragmentCount = 0;
            } else {
                switch (menuItem.getItemId()) {
                    case R.id.navigation_latest:
                        LatestFragment latestFragment = (LatestFragment) getSupportFragmentManager().findFragmentByTag("LatestFragment");
                        latestFragment.onNavigationReselected();
                        break;

                    // Lets the home-style tabs react to a second tap, through their own
                    // onNavigationReselected.
                    case R.id.navigation_aggregated_latest:
                        AggregatedLatestFragment aggregatedLatestFragment = (AggregatedLatestFragment) getSupportFragmentManager().findFragmentByTag("AggregatedLatestFragmentNew");
                        aggregatedLatestFragment.onNavigationReselected();
                        break;

                    // Toggles the sheet. Opening makes the group checkable again and restores the
                    // pill. Closing reselects the previous tab, unless a sheet-chosen screen is
                    // showing; then the menu is left uncheckable with no pill.
                    case R.id.navigation_bottom_sheet:
                        Log.d(TAG, "onNavigationItemReselected: " + sheetBehavior.getState());
                        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                            bottomNavigationView.getMenu().setGroupCheckable(0, true, true);
                            enableBottomNavIndicator();
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            AnalyticsManager.getInstance(mContext).sendEvent("Menu_Opened", null);
                        } else {
                            if (!inMoreFragment) {
                                bottomNavigationView.setSelectedItemId(currentSelectedNavigationId);
                            } else {
                                //Set the menu to be non-checkable in this fragment
                                bottomNavigationView.getMenu().setGroupCheckable(0, false, true);
                                disableBottomNavIndicator();
                            }
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        break;
                }
            }
        }
    };

    /**
     * True while a fragment picked from the bottom sheet is showing. onBackPressed then returns to
     * currentSelectedNavigationId instead of counting a detail pop, and every tab case below
     * clears it.
     */
    private Boolean inMoreFragment = false;
    /**
     * Central tab switcher. It returns true to show the item as selected and false to leave the
     * selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if (bottomNavSelectedIconOnly) {
                changeItemIconSize(item.getItemId(), true);
            }
            selectedMenuItem = item;

            // Online, every tap first restores a checkable group and the pill, which a sheet pick
            // may have turned off.
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                enableBottomNavIndicator();
                bottomNavigationView.getMenu().setGroupCheckable(0, true, true);
                // Each tab case follows the same steps. Pop any detail screens, hide the active
                // fragment, show the target raised to RESUMED, collapse the sheet, record the id
                // for later restores and clear inMoreFragment.
                switch (item.getItemId()) {
                    case R.id.navigation_news_tv:
                        if (detailFragmentCount > 0) {
                            // replace() in onLoadDetailFragment removed the tab fragments from the
                            // container, and popping every back stack entry with INCLUSIVE re-adds
                            // them. The hide/show below therefore acts on fragments that are back
                            // in place.
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(newsTvFragment).setMaxLifecycle(newsTvFragment, Lifecycle.State.RESUMED).commit();
                        active = newsTvFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_squad:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(squadsTabsFragment).setMaxLifecycle(squadsTabsFragment, Lifecycle.State.RESUMED).commit();
                        active = squadsTabsFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_aggregated_latest:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(aggregatedLatestFragment).setMaxLifecycle(aggregatedLatestFragment, Lifecycle.State.RESUMED).commit();
                        active = aggregatedLatestFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_latest:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(latestFragment).setMaxLifecycle(latestFragment, Lifecycle.State.RESUMED).commit();
                        active = latestFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        // Only this case also updates bottomNavSelectedId, the id used to reset
                        // icon sizes after a sheet pick.
                        bottomNavSelectedId = R.id.navigation_latest;
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;


                    case R.id.navigation_matches_v2:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(EFCMatchesFragment).setMaxLifecycle(EFCMatchesFragment, Lifecycle.State.RESUMED).commit();
                        active = EFCMatchesFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;


                    case R.id.navigation_matches:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(matchesFragment).setMaxLifecycle(matchesFragment, Lifecycle.State.RESUMED).commit();
                        active = matchesFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_tickets_v2:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(ticketsFragment).setMaxLifecycle(ticketsFragment, Lifecycle.State.RESUMED).commit();
                        active = ticketsFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_shop_v2:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(shopFragment).setMaxLifecycle(shopFragment, Lifecycle.State.RESUMED).commit();
                        active = shopFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_in_app_ticketing:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(fortressTicketingMainFragment).setMaxLifecycle(fortressTicketingMainFragment, Lifecycle.State.RESUMED).commit();
                        active = fortressTicketingMainFragment;
                        // The fortress ticketing screen is told it was selected after it is shown.
                        fortressTicketingMainFragment.onScreenSelected();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_videos_2:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(videos2MainFragment).setMaxLifecycle(videos2MainFragment, Lifecycle.State.RESUMED).commit();
                        active = videos2MainFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_video_sections:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(videoSectionsFragment).setMaxLifecycle(videoSectionsFragment, Lifecycle.State.RESUMED).commit();
                        active = videoSectionsFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;


                    case R.id.navigation_youtube:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(youtubeListFragment).setMaxLifecycle(youtubeListFragment, Lifecycle.State.RESUMED).commit();
                        active = youtubeListFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_tv:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(tvFragment).setMaxLifecycle(tvFragment, Lifecycle.State.RESUMED).commit();
                        active = tvFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_account:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(accountFragment).setMaxLifecycle(accountFragment, Lifecycle.State.RESUMED).commit();
                        active = accountFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_live:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(liveFragment).setMaxLifecycle(liveFragment, Lifecycle.State.RESUMED).commit();
                        active = liveFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;


                    case R.id.navigation_latest_v2:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(EFCLatestFragment).setMaxLifecycle(EFCLatestFragment, Lifecycle.State.RESUMED).commit();
                        active = EFCLatestFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_news_v2:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(EFCNewsFragment).setMaxLifecycle(EFCNewsFragment, Lifecycle.State.RESUMED).commit();
                        active = EFCNewsFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_explore_v2:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(EFCExploreFragment).setMaxLifecycle(EFCExploreFragment, Lifecycle.State.RESUMED).commit();
                        active = EFCExploreFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_team_tabs:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(teamTabsFragment).setMaxLifecycle(teamTabsFragment, Lifecycle.State.RESUMED).commit();
                        active = teamTabsFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_menu:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(menuFragment).setMaxLifecycle(menuFragment, Lifecycle.State.RESUMED).commit();
                        active = menuFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    case R.id.navigation_more:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        fm.beginTransaction().hide(active).show(moreFragment).setMaxLifecycle(moreFragment, Lifecycle.State.RESUMED).commit();
                        active = moreFragment;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        currentSelectedNavigationId = item.getItemId();
                        inMoreFragment = false;
                        return true;

                    // Selecting the sheet item does not overwrite currentSelectedNavigationId, so
                    // closing the sheet can return to the tab that was showing before it opened.
                    case R.id.navigation_bottom_sheet:
                        if (detailFragmentCount > 0) {
                            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            detailFragmentCount = 0;
                        }
                        Log.d(TAG, "onNavigationItemSelected: " + sheetBehavior.getState());
                        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            AnalyticsManager.getInstance(mContext).sendEvent("Menu_Opened", null);
                        } else {
                            if (!inMoreFragment) {
                                // setSelectedItemId re-enters this listener with the stored tab
                                // id, which runs that tab's case and collapses the sheet.
                                bottomNavigationView.setSelectedItemId(currentSelectedNavigationId);
                            } else {
                                //Set the menu to be non-checkable in this fragment
                                bottomNavigationView.getMenu().setGroupCheckable(0, false, true);
                                disableBottomNavIndicator();
                            }
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        return true;
                }
                // Ids not handled above return false, so the nav bar keeps its previous selection,
                // although their id is still recorded.
                if (detailFragmentCount > 0) {
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    detailFragmentCount = 0;
                }
                currentSelectedNavigationId = item.getItemId();
                inMoreFragment = false;
                return false;
            } else {
                Log.d(TAG, "onNavigationItemSelected: HERE");
                if (item.getItemId() == R.id.navigation_in_app_ticketing) {
                    fm.beginTransaction().hide(active).show(fortressTicketingMainFragment).setMaxLifecycle(fortressTicketingMainFragment, Lifecycle.State.RESUMED).commit();
                    active = fortressTicketingMainFragment;
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    showNoInternetFragment();
                }
                return true;
            }
        }

    };

    /**
     * The error fragment is raised to RESUMED, swapped in for the active fragment and becomes
     * active. The sheet is collapsed so it does not cover the screen.
     */
    public void showNoInternetFragment() {
        fm.beginTransaction().setMaxLifecycle(connectionErrorFragment, Lifecycle.State.RESUMED).hide(active).show(connectionErrorFragment).commit();
        active = connectionErrorFragment;
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Goes through the same selection listener as a tap, so it pops detail screens and updates
     * currentSelectedNavigationId.
     */
    public void setSelectedItem(int id) {
        bottomNavigationView.setSelectedItemId(id);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Back goes through three cases in turn. A sheet-chosen screen returns to the stored tab. An
     * open detail screen is popped and counted down. Otherwise a double press is needed to leave:
     * a press at 10,000 ms followed by one at 11,500 ms exits because 12,000 > 11,500, while a
     * second press at 12,500 ms shows the toast again and resets the timer.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: ");
        if (inMoreFragment) {
            inMoreFragment = false;
            bottomNavigationView.setSelectedItemId(currentSelectedNavigationId);
        } else if (detailFragmentCount > 0) {
            detailFragmentCount--;
            super.onBackPressed();
        } else {
            if (backPressedTime + 2000 > System.currentTimeMillis()) {
                if (backToast != null) backToast.cancel();
                super.onBackPressed();
            } else {
                backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
                backToast.show();
                backPressedTime = System.currentTimeMillis();
            }
        }
        // The slide-out animation is applied after every branch, including the toast-only one.
        this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_right);

    }

    /**
     * Pushes a screen over the tabs with slide animations: enter and exit for the push, popEnter
     * and popExit for the back navigation.
     */
    @Override
    public void onLoadDetailFragment(Fragment fragment, String tag) {
        Log.d("FRAGS", "onLoadDetailFragment: " + detailFragmentCount);
        // The isAdded guard stops the same instance from being pushed twice, so the count stays
        // equal to the number of back stack entries this method created.
        if (!fragment.isAdded()) {
            detailFragmentCount++;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            // replace() removes every fragment in main_container, tabs included, and the back
            // stack record puts them back when it is popped.
            fragmentTransaction.replace(R.id.main_container, fragment, tag);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();
        }
    }

    /**
     * Lets a fragment's own back button follow exactly the same rules as the system back key.
     */
    @Override
    public void onFragmentBackPressed() {
        onBackPressed();
    }

    /**
     * A sheet option is handled by the first field that is set, checked in this order: fragment,
     * link, activity, page slug, social page. The event is logged with the option title first, and
     * afterwards the icon size is reset and the sheet collapsed whichever branch ran.
     */
    @Override
    public void onBottomSheetItemClick(MenuOption menuOption) {
        Log.d(TAG, "onBottomSheetItemClick");
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("Menu_Title", menuOption.getTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("Menu_Item_Selected", eventAttributes);

        // A fragment option clears the pill and makes the menu uncheckable, so no tab looks
        // selected while the chosen screen shows. inMoreFragment is set for onBackPressed and the
        // sheet toggles.
        if (menuOption.getFragment() != null) {
            //Clear bottom nav background pill
            disableBottomNavIndicator();
            bottomNavigationView.getMenu().setGroupCheckable(0, false, true);
            inMoreFragment = true;
            // popBackStack is asynchronous, so the entry count read on each pass does not drop
            // during the loop, and one pop is queued per existing entry.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }

            //Show selected fragment
            switch (menuOption.getFragment()) {
                // Account has its own entry point, which either selects the account tab or pushes
                // an account detail screen.
                case "AccountFragment":
                    goToAccountTab();
                    break;

                default:
                    // Other names are looked up among the fragments already added to the container
                    // by tag. A match is shown as RESUMED, the previous one is capped at STARTED,
                    // and the pick counts as a detail screen. With no match, nothing new is shown
                    // but the menu stays uncheckable.
                    Fragment fragment = fm.findFragmentByTag(menuOption.getFragment());
                    if (fragment != null) {
                        fm.beginTransaction().hide(active).setMaxLifecycle(active, Lifecycle.State.STARTED).show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commit();
                        active = fragment;
                        detailFragmentCount++;
                    }
                    break;
            }
        } else if (menuOption.getLink() != null) {
            //Display the selected link using Custom Chrome tab
            ChromeTabLauncher.getInstance(this).launchChromeTab(Uri.parse(menuOption.getLink()));
            bottomNavigationView.setSelectedItemId(currentSelectedNavigationId);
        } else if (menuOption.getActivity() != null) {
            bottomNavigationView.setSelectedItemId(currentSelectedNavigationId);
            try {
                // The option names a fully qualified activity class. Any failure, such as an
                // unknown class or a failed start, is only logged.
                Intent intent = new Intent(mContext, Class.forName(menuOption.getActivity()));
                startActivity(intent);
                this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        } else if (menuOption.getPageSlug() != null) {
            //Launch a page in the PageActivity
            Intent intent = new Intent(mContext, PageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("PAGE_SLUG", menuOption.getPageSlug());
            intent.putExtras(bundle);
            startActivity(intent);
            this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        } else if (menuOption.getFacebookPage() != null) {
            // Construct the link to the facebook page
            final String facebookUrl = "https://www.facebook.com/" + menuOption.getFacebookPage();

            try {
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo("com.facebook.katana", 0);

                // Fall back to the web link if the app is disabled
                if (!applicationInfo.enabled) {
                    throw new Exception("Facebook is disabled");
                }

                int versionCode = getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                String uri;

                // The installed app's version code picks the URI form: at or above the threshold
                // the web URL is wrapped in the facewebmodal link, and below it the page id link
                // is used.
                if (versionCode >= 3002850) {
                    uri = "fb://facewebmodal/f?href=" + facebookUrl;
                } else {
                    uri = "fb://page/" + menuOption.getFacebookPage();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);

            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
                startActivity(intent);
            }
        }

        // In icon-only mode, the icon size is reset through the id recorded for the last enlarged
        // tab.
        if (bottomNavSelectedIconOnly) {
            changeItemIconSize(bottomNavSelectedId, false);
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Auth callback with a session for a requested entry. The live video id opens the video player
     * with the customer id, the live audio id starts the bar with the fixture stored from the
     * broadcast, and any other id is ignored.
     */
    @Override
    public void fetchKSession(String kSession, String entryId) {
        Log.d(TAG, "fetchKSession:" + entryId + "     " + kSession);

        CurrentCustomerSession customerSession = LoginManager.INSTANCE.getAuthMethod(mContext).getCurrentCustomerSession();
        if (entryId.equals(liveVideoEntryId)) {
            Log.d(TAG, "playLiveVideo:");
            playLiveVideo(entryId, kSession, customerSession.customerId);
        } else if (entryId.equals(liveAudioEntryId)) {
            Log.d(TAG, "playLiveAudio:");
            playLiveAudio(entryId, kSession, liveFixture);
        }
    }


    /**
     * Session errors are shown to the user as a long toast with the provider's message.
     */
    @Override
    public void errorKSession(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
    }

    /**
     * The video player gets the entry id, the session and the customer id (as IZ_SESSION) as
     * serializable extras.
     */
    private void playLiveVideo(String entryId, String kSession, String izSession) {

        Intent intent = new Intent(this, LiveVideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ENTRY_ID", entryId);
        bundle.putSerializable("K_SESSION", kSession);
        bundle.putSerializable("IZ_SESSION", izSession);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Starts live audio for a fixture, or closes it when audio is already bound. The bar slides up
     * to its resting position over 300 ms and switches to the pause icon when the slide ends.
     */
    public void playLiveAudio(String entryId, String kSession, Fixture fixture) {
        if (!serviceBound) {
            if (audioControlContainer != null) {
                audioControlContainer.setVisibility(View.VISIBLE);
                audioControlContainer.animate().
                        translationY(0).setDuration(300).
                        setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                audioControlPlayPause.setImageDrawable(MainActivity.this.getDrawable(R.drawable.ic_pause_black_24dp));
                            }
                        });
            }

            // The title joins the short names of the first two team entries, for example "AAA vs
            // BBB", so the fixture needs at least two of them.
            audioTitle = fixture.getTeamData().get(0).getShortTeamName() + " vs " + fixture.getTeamData().get(1).getShortTeamName();
            audioControlTitle.setText(audioTitle);

            // appendEncodedPath adds a slash only when the path does not already end in one. With
            // partner P1, audio partner A1, entry E1 and UI config U1, the result is
            // <host>/p/P1/sp/A1/playManifest/entryId/E1/format/applehttp/protocol/https/uiConfId/U1/a.m3u8,
            // plus ?ks=<session> when a session is given.
            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.encodedPath("https://open.http.mp.brivolix.com/p/");
            uriBuilder.appendEncodedPath(mContext.getString(R.string.stream_amg_partner_id));
            uriBuilder.appendEncodedPath("sp/");
            uriBuilder.appendEncodedPath(mContext.getString(R.string.stream_amg_audio_partner_id));
            uriBuilder.appendEncodedPath("playManifest/entryId/");
            uriBuilder.appendEncodedPath(entryId);
            uriBuilder.appendEncodedPath("format/applehttp/protocol/https/uiConfId/");
            uriBuilder.appendEncodedPath(mContext.getString(R.string.stream_amg_ui_conf_live));

            uriBuilder.appendEncodedPath("a.m3u8");
            if (kSession != null) {
                uriBuilder.appendQueryParameter("ks", kSession);
            }

            String audioUrl = uriBuilder.build().toString();

            Log.d(TAG, "AUDIO URL - " + audioUrl);
            Intent audioServiceIntent = new Intent(this, MediaPlayerService.class);
            audioServiceIntent.putExtra("media", audioUrl);
            audioServiceIntent.putExtra("AUDIO_TITLE", audioTitle);
            // startService keeps the service running on its own, and bindService hands its binder
            // to serviceConnection, where serviceBound is finally set.
            startService(audioServiceIntent);
            bindService(audioServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            liveAudioClosed();
        }
    }

    /**
     * Same flow as playLiveAudio for a stream feed fixture, except that a live-listen CRM action
     * is recorded first and the title falls back when the fixture or its teams are missing.
     */
    public void playStreamFeedAudio(String entryId, String kSession, StreamFixture fixture) {
        if (!serviceBound) {
            // The CRM action is recorded as a live listen with the current date before playback starts.
            CrmManager.getInstance(mContext).getCrmProvider().recordCRMAction(CRMFields.ACTION_LISTEN_LIVE, DateUtil.getDateNow(mContext, null));

            if (audioControlContainer != null) {
                audioControlContainer.setVisibility(View.VISIBLE);
                audioControlContainer.animate().
                        translationY(0).setDuration(300).
                        setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                audioControlPlayPause.setImageDrawable(MainActivity.this.getDrawable(R.drawable.ic_pause_black_24dp));
                            }
                        });
            }

            // Missing fixture data gives "<app name> Live Match" as the title instead of team
            // names.
            if (fixture != null && fixture.getHomeTeam() != null && fixture.getAwayTeam() != null) {
                audioTitle = fixture.getHomeTeam().getName() + " vs " + fixture.getAwayTeam().getName();
                audioControlTitle.setText(audioTitle);
            } else {
                audioTitle = (mContext.getString(R.string.app_name) + " Live Match");
                audioControlTitle.setText(audioTitle);
            }

            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.encodedPath("https://open.http.mp.brivolix.com/p/");
            uriBuilder.appendEncodedPath(mContext.getString(R.string.stream_amg_partner_id));
            uriBuilder.appendEncodedPath("sp/");
            uriBuilder.appendEncodedPath(mContext.getString(R.string.stream_amg_audio_partner_id));
            uriBuilder.appendEncodedPath("playManifest/entryId/");
            uriBuilder.appendEncodedPath(entryId);
            uriBuilder.appendEncodedPath("format/applehttp/protocol/https/uiConfId/");
            uriBuilder.appendEncodedPath(mContext.getString(R.string.stream_amg_ui_conf_live));

            uriBuilder.appendEncodedPath("a.m3u8");
            if (kSession != null) {
                uriBuilder.appendQueryParameter("ks", kSession);
            }

            String audioUrl = uriBuilder.build().toString();

            Log.d(TAG, "AUDIO URL - " + audioUrl);
            Intent audioServiceIntent = new Intent(this, MediaPlayerService.class);
            audioServiceIntent.putExtra("media", audioUrl);
            audioServiceIntent.putExtra("AUDIO_TITLE", audioTitle);
            startService(audioServiceIntent);
            bindService(audioServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            liveAudioClosed();
        }
    }

    /**
     * Streamline variant: it opens a concurrency socket for this user and stream, records the
     * listen, slides up the bar and plays the signed playlist for the playback id. When audio is
     * already bound, it closes it instead.
     */
    public void playStreamlineAudioFeed(StreamlineContent streamlineContent, String audioJWT, String streamId, String playbackId) {
        Log.d(TAG, "playStreamlineAudioFeed: ");
        if (!serviceBound) {

            // The session id is built from the user id and the stream id, and the socket is opened
            // before playback starts.
            String sessionID = Streamline.buildSessionID(LoginManager.INSTANCE.getAuthMethod(mContext).getUserID(), streamId);

            //Start ping check here
            concurrencyChecker = new StreamlineConcurrencyChecker(mContext, sessionID);
            concurrencyChecker.openSocket();

            CrmManager.getInstance(mContext).getCrmProvider().recordCRMAction(CRMFields.ACTION_LISTEN_LIVE, DateUtil.getDateNow(mContext, null));

            if (audioControlContainer != null) {
                Log.d(TAG, "playStreamlineAudioFeed: HERE");
                audioControlContainer.setVisibility(View.VISIBLE);

                audioControlContainer.animate()
                        .translationY(0)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                audioControlPlayPause.setImageDrawable(MainActivity.this.getDrawable(R.drawable.ic_pause_black_24dp));
                            }
                        });
            }

            // A null anywhere in the content's attributes lands in the catch block, which shows a
            // short error toast and starts no playback.
            try {
                audioTitle = streamlineContent.getAttributes().getTitle();
                audioControlTitle.setText(audioTitle);


                Log.d(TAG, "playStreamlineAudioFeed: " + audioTitle);
                Log.d(TAG, "playStreamlineAudioFeed: " + audioControlTitle.getText().toString());
                Uri.Builder uriBuilder = new Uri.Builder();
                // appendPath percent-encodes the segment. Playback id PB1 with token T gives
                // <host>/PB1.m3u8?token=T, and the token is omitted when the JWT is null.
                uriBuilder.encodedPath("https://stream.mux.com/");

                uriBuilder.appendPath(playbackId + ".m3u8");

                if (audioJWT != null) {
                    uriBuilder.appendQueryParameter("token", audioJWT);
                }

                String audioUrl = uriBuilder.build().toString();

                Log.d(TAG, "playStreamlineAudioFeed: AUDIO URL - " + audioUrl);
                Intent audioServiceIntent = new Intent(this, MediaPlayerService.class);
                audioServiceIntent.putExtra("media", audioUrl);
                audioServiceIntent.putExtra("AUDIO_TITLE", audioTitle);
                // The playback id is also passed to the service along with the URL and title.
                audioServiceIntent.putExtra("AUDIO_PLAYBACK_ID", playbackId);

                startService(audioServiceIntent);
                bindService(audioServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (NullPointerException e) {
                Toast.makeText(mContext, "Error accessing live audio", Toast.LENGTH_SHORT).show();
            }
        } else {
            liveAudioClosed();
        }
    }

    /**
     * The bar starts GONE and is only made visible by the play methods. Its two buttons toggle
     * playback and close the audio.
     */
    private void setupAudioControls() {
        Log.d(TAG, "setupAudioControls: ");
        audioControlContainer = findViewById(R.id.audio_control_container);
        audioControlContainer.setVisibility(View.GONE);

        audioControlTitle = findViewById(R.id.audio_control_bar_title);
        audioControlStatus = findViewById(R.id.audio_control_bar_status);
        audioControlPlayPause = findViewById(R.id.audio_control_bar_play_pause);
        audioControlClose = findViewById(R.id.audio_control_bar_close);

        audioControlPlayPause.setOnClickListener((v) -> liveAudioPausePlay());

        audioControlClose.setOnClickListener((v) -> liveAudioClosed());
    }

    /**
     * Does nothing before the first service connection. After that it toggles the service between
     * pause and play, and the service reports back through Pause and Play.
     */
    public void liveAudioPausePlay() {

        if (player != null) {
            if (player.isPlaying()) {
                player.pauseMedia();
            } else {
                player.playMedia();
            }
        }
    }

    /**
     * Stops the concurrency ping, unbinds and stops the service, clears serviceBound, then slides
     * the bar down by its own height over 300 ms and hides it once the animation ends.
     */
    public void liveAudioClosed() {
        if (concurrencyChecker != null) {
            concurrencyChecker.stopPing();
        }
        if (serviceBound) {
            // unbindService does not trigger onServiceDisconnected, which is why serviceBound is
            // cleared below.
            unbindService(serviceConnection);
        }

        if (player != null) {
            player.stopSelf();
        }

        serviceBound = false;
        audioControlContainer.animate().
                translationY(audioControlContainer.getHeight()).setDuration(300).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        audioControlContainer.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Also called from onCreate with the launch intent, so cold starts and later intents are
     * handled in the same way.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    /**
     * Each deep-link extra is checked independently, so one intent carrying several of them starts
     * several screens. After the extras, a VIEW URI or the authorization-response action is
     * handled.
     */
    private void processIntent(Intent intent) {
        Log.d(TAG, "processIntent: " + intent.toString());
        if (intent != null) {
            Fixture fixture = (Fixture) intent.getSerializableExtra("MATCH_CENTRE_DEEPLINK");
            if (fixture != null) {
                Intent matchCentreIntent = new Intent(this, MatchCentreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("FIXTURE_DATA", fixture);
                matchCentreIntent.putExtras(bundle);
                startActivity(matchCentreIntent);
            }

            News newsItem = (News) intent.getSerializableExtra("NEWS_ARTICLE_DEEPLINK");
            if (newsItem != null) {
                Intent newsDetailIntent = new Intent(this, NativeNewsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("NEWS_ITEM", newsItem);
                newsDetailIntent.putExtras(bundle);
                startActivity(newsDetailIntent);
            }

            BrivoLixVideoData videoDataItem = (BrivoLixVideoData) intent.getSerializableExtra("VIDEO_DEEPLINK");
            if (videoDataItem != null) {
                Intent videoDetailIntent = new Intent(this, VideoPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("VIDEO_DATA", videoDataItem);
                videoDetailIntent.putExtras(bundle);
                startActivity(videoDetailIntent);
            }

            Videos2Data streamlineDataItem = (Videos2Data) intent.getSerializableExtra("STREAMLINE_VIDEO_DEEPLINK");
            if (streamlineDataItem != null) {
                // Streamline videos are not opened here; they are handed to the videos provider as
                // a click.
                Videos2Manager.getInstance(mContext).getVideosProvider().onVideoClicked(this, streamlineDataItem, null);
            }


            String action = intent.getAction();
            if (action != null) {
                Log.d(TAG, "ACTION: " + action);

                if (action.equals(Intent.ACTION_VIEW)) {

                    Uri uri = intent.getData();
                    Log.d(TAG, String.valueOf(uri));

                    if (uri != null) {
                        // A registration link opens the login UI with request code 1099 only when
                        // no user is logged in. onActivityResult picks up the result.
                        if (uri.getScheme().equals(mContext.getString(R.string.deeplink_scheme)) && uri.getHost().equals(mContext.getString(R.string.deeplink_host_registration))) {
                            if (!LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                                LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(this, 1099);
                            }
                        } else if (uri.getScheme().equals("https") && uri.getHost().equals(mContext.getString(R.string.deeplink_website_url))) {
                            if (uri.getPathSegments().contains(mContext.getString(R.string.deeplink_news_path).replace("/", ""))) {
                                loadDeepLinkNewsArticle(uri.toString());
                            }
                        }

                        String id = uri.getQueryParameter("id");

                        String campaignID = uri.getQueryParameter("campaignID");

                        if (uri.getScheme().equals("sampleclub") && uri.getHost().equals("experience")) {
                        }

                        if (uri.getScheme().equals("https") && uri.getHost().equals("sampleclub.rover.example")) {
                        }

                        //Handle the ticketing request
                        if (uri.getScheme().equals(mContext.getString(R.string.deeplink_scheme)) && uri.getHost().equals(mContext.getString(R.string.deeplink_ticketinng))) {
                            goToTicketingTab();
                        }

                    }
                }

                // Returned from the login flow: the auth method is initialised again, and
                // onboarding is launched with SKIP_TUTORIAL when the build has onboarding and the
                // user has not completed it.
                if (action.equals("io.velbetia.gamechanger.pulse.HANDLE_AUTHORIZATION_RESPONSE")) {
                    //Continue the login process
                    LoginManager.INSTANCE.getAuthMethod(mContext).initialise();

                    boolean hasOnboarding = mContext.getResources().getBoolean(R.bool.has_onboarding);
                    boolean onboardingComplete = StorageUtil.getInstance(mContext).isOnboardingComplete();

                    if (hasOnboarding && !onboardingComplete) {
                        //Launch the onboarding activity
                        Intent onboardingIntent = new Intent(mContext, OnboardingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("SKIP_TUTORIAL", true);
                        onboardingIntent.putExtras(bundle);
                        startActivity(onboardingIntent);
                    }
                }
            }
        }
    }

    /**
     * Fetches a news item by the deep link's path and opens it natively. Parse errors are logged,
     * and network errors are only logged, so nothing opens in either case.
     */
    private void loadDeepLinkNewsArticle(String deepLinkURL) {
        try {
            Log.d(TAG, "loadDeepLinkNewsArticle");

            Log.d(TAG, deepLinkURL);
            URL url = new URL(deepLinkURL);

            String path = url.getPath();

            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath(GcApiUrlsJvm.NEWS_BY_SLUG);
            builder.appendQueryParameter("postSlug", path);
            String JSONUrl = builder.build().toString();
            Log.d(TAG, JSONUrl);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, JSONUrl, null, (JSONObject response) -> {
                Log.d(TAG, response.toString());
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<News>>() {
                    }.getType();
                    // The article list arrives as a JSON string under "body" and is parsed a
                    // second time with Gson; only the first item is opened.
                    List<News> newsDataItems = gson.fromJson(response.getString("body"), listType);
                    if (newsDataItems != null && !newsDataItems.isEmpty()) {
                        News news = newsDataItems.get(0);
                        if (news != null) {
                            // The content is left out of the intent extra (null, as DeeplinkManager
                            // does), so NativeNewsActivity fetches it by slug.
                            news.setContent(null);
                            Intent newsIntent = new Intent(this, NativeNewsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("NEWS_ITEM", news);
                            newsIntent.putExtras(bundle);
                            startActivity(newsIntent);
                            this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                        }
                    }
                } catch (JsonSyntaxException | JSONException e) {
                    Log.e(TAG, "error parsing: " + response, e);
                }
            }, error -> {
                Log.d(TAG, error.toString());
            });

            // A 5000 ms timeout with the default retry count and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Add the request to the RequestQueue.
            OkHttpAdapter.INSTANCE.enqueueRequest(request);

        } catch (MalformedURLException e) {
            // Handle the exception if the URL is malformed
            e.printStackTrace();
        }
    }

    /**
     * Connects the audio bar to the running service.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            // On connection the service gets this activity as its media control listener,
            // serviceBound becomes true, and LIVE_AUDIO_PLAYER_STARTED is broadcast with the title
            // so other screens can show the playing state.
            MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
            player = binder.getService();
            player.setMediaControlListener(MainActivity.this);
            serviceBound = true;
            Intent intent = new Intent("LIVE_AUDIO_PLAYER_STARTED");
            intent.putExtra("AUDIO_TITLE", audioTitle);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");
            serviceBound = false;
            Intent intent = new Intent("LIVE_AUDIO_PLAYER_CLOSED");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    };

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Local broadcasts from other screens. Audio and video requests go through the auth
            // session first, match centre controls drive the bar, and login or logout fan out to
            // the CRM, rewards, analytics and videos providers.
            switch (intent.getAction()) {
                case "MESSAGE_LIVE_AUDIO_PLAYER":

                    // The fixture is kept for fetchKSession, because the session request only
                    // carries the entry id.
                    liveFixture = (Fixture) intent.getSerializableExtra("FIXTURE_DATA");

                    LoginManager.INSTANCE.getAuthMethod(mContext).getKSession(liveAudioEntryId);
                    break;

                case "MESSAGE_LIVE_VIDEO_PLAYER":
                    // Any audio is closed before a video session is requested, so the two never
                    // play together from here.
                    liveAudioClosed();

                    LoginManager.INSTANCE.getAuthMethod(mContext).getKSession(liveVideoEntryId);

                    break;

                case "LIVE_AUDIO_PLAYER_PLAY_FROM_MATCH_CENTRE":
                    liveAudioPausePlay();
                    break;

                case "LIVE_AUDIO_PLAYER_CLOSE_FROM_MATCH_CENTRE":
                    liveAudioClosed();
                    break;

                case "LIVE_AUDIO_PLAYER_IS_LIVE_CHECK":
                    // Replies with the bound state and the current title, so a screen opened later
                    // can sync its audio controls.
                    Intent returnIntent = new Intent("LIVE_AUDIO_PLAYER_IS_LIVE");
                    returnIntent.putExtra("AUDIO_SERVICE_BOUND", serviceBound);
                    returnIntent.putExtra("AUDIO_TITLE", audioTitle);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(returnIntent);
                    break;

                case "ONBOARDING_COMPLETE":
                    // recreate() rebuilds this activity, so it goes through onCreate again.
                    recreate();
                    break;

                case "login-successful":
                    Log.d(TAG, "Login initialised successfully");
                    // Each provider is started only if the auth method confirms a logged-in user,
                    // with the analytics user id taken from that same method.
                    if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                        CrmManager.getInstance(mContext).getCrmProvider().login();

                        RewardsManager.getInstance(mContext).getRewardsProvider().initialise(null);

                        AnalyticsManager.getInstance(mContext).setUserId(LoginManager.INSTANCE.getAuthMethod(mContext).getUserID());

                    }
                    break;

                case "logout-successful":
                    Log.d(TAG, "Logout");
                    CrmManager.getInstance(mContext).getCrmProvider().logout();
                    AnalyticsManager.getInstance(mContext).logout();
                    Videos2Manager.getInstance(mContext).getVideosProvider().logout();


                    break;
            }
        }
    };

    /**
     * MediaControlListener callbacks from the service. Each one rebroadcasts the state for other
     * screens and sets the bar's play/pause icon to match.
     */
    @Override
    public void Pause() {
        Log.d(TAG, "Pause: ");

        Intent intent = new Intent("LIVE_AUDIO_PLAYER_PAUSED");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        audioControlPlayPause.setImageDrawable(MainActivity.this.getDrawable(R.drawable.ic_play_arrow_black_24dp));
    }

    @Override
    public void Play() {
        Log.d(TAG, "Play: ");
        Intent intent = new Intent("LIVE_AUDIO_PLAYER_PLAY");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        audioControlPlayPause.setImageDrawable(this.getDrawable(R.drawable.ic_pause_black_24dp));
    }

    @Override
    public void Stop() {
        Log.d(TAG, "Stop: ");
        if (concurrencyChecker != null) {
            //close the live feed socket
            concurrencyChecker.stopPing();
        }
        Intent intent = new Intent("LIVE_AUDIO_PLAYER_STOP");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        audioControlPlayPause.setImageDrawable(this.getDrawable(R.drawable.ic_play_arrow_black_24dp));
    }

    @Override
    public void Resume() {
        Log.d(TAG, "Resume: ");

        Intent intent = new Intent("LIVE_AUDIO_PLAYER_RESUME");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        audioControlPlayPause.setImageDrawable(MainActivity.this.getDrawable(R.drawable.ic_pause_black_24dp));

    }

    @Override
    public void Error() {
        Toast.makeText(mContext, "Audio stream is not currently live, please try again closer to kick off", Toast.LENGTH_SHORT).show();
        liveAudioClosed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mRefreshHandler != null) {
            mRefreshHandler.removeCallbacks(mRefreshHandlerTask);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if (serviceBound) {
            unbindService(serviceConnection);
            player.stopSelf();
            serviceBound = false;
        }
    }

    /**
     * Refreshes the login token and reschedules itself every TOKEN_REFRESH_INTERVAL
     */
    Runnable mRefreshHandlerTask = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "RUN THE REFRESH METHOD");
            LoginManager.INSTANCE.getAuthMethod(mContext).refreshToken();
            mRefreshHandler.postDelayed(mRefreshHandlerTask, TOKEN_REFRESH_INTERVAL);
        }
    };

    /**
     * Network state changes
     **/

    @Override
    public void networkAvailable() {
        // Only acts after an earlier loss, so the first connectivity broadcast while online does
        // nothing.
        if (isOffline) {
            if (offlineSnackbar != null && offlineSnackbar.isShown()) {
                offlineSnackbar.dismiss();
            }
            isOffline = false;
        }
    }

    @Override
    public void networkUnavailable() {
        // The flag is set before the snackbar is shown, so the next networkAvailable knows to
        // dismiss it.
        isOffline = true;
        showOfflineSnackbar(mContext.getString(R.string.offline_message));
    }

    /**
     * Shows an indefinite snackbar whose content is replaced by the custom_snackbar layout.
     */
    public void showOfflineSnackbar(String message) {
        if (offlineSnackbar == null) {
            // The message is set only when the snackbar is first built, and later calls reuse that
            // text.
            offlineSnackbar = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_INDEFINITE);
            // Replace the Snackbar's content with the custom layout
            View layout = LayoutInflater.from(this).inflate(R.layout.custom_snackbar, null);
            offlineSnackbar.getView().setPadding(0, 0, 0, 0);

            ((ViewGroup) offlineSnackbar.getView()).removeAllViews();
            ((ViewGroup) offlineSnackbar.getView()).addView(layout);
            TextView tv = layout.findViewById(R.id.text);
            tv.setText(message);
        }
        // Repeated losses while it is on screen do not show it again.
        if (!offlineSnackbar.isShown()) {
            offlineSnackbar.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    public void setOnDataListener(AV_MainFragment mainFragment) {
        // Replaces the AV_MainFragment reference held by this activity.
        this.mainFragment = mainFragment;
    }

    /**
     * Raised while the notification permission dialog is open. It blocks the promo check and is
     * cleared by any permission result.
     */
    private boolean permissionsCheckInProgress = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult - " + requestCode);
        permissionsCheckInProgress = false;

        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            Log.d(TAG, "onRequestPermissionsResult: " + permission);
            Log.d(TAG, "onRequestPermissionsResult: " + grantResult);

            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {

                    RoverManager.Companion.getInstance(mContext).permissionGranted(permission);
                }
            }
        }
    }


    /**
     * When the videos tab exists, its live tab is selected and the tab shown, regardless of
     * startingTab. Otherwise a new Videos2MainFragment with STARTING_TAB is pushed as a detail
     * screen.
     */
    public void goToVideos2Tab(String startingTab) {
        Log.d(TAG, "goToVideos2Tab: " + startingTab);
        boolean activeTab = false;
        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.navigation_videos_2) {
                ((Videos2MainFragment) getSupportFragmentManager().findFragmentByTag("Videos2MainFragment")).selectLiveTab();
                setSelectedItem(R.id.navigation_videos_2);
                activeTab = true;
            }
        }
        if (!activeTab) {
            Bundle bundle = new Bundle();
            bundle.putString("STARTING_TAB", startingTab);
            Fragment fragment = new Videos2MainFragment();
            fragment.setArguments(bundle);
            onLoadDetailFragment(fragment, "Videos2MainFragment");
        }
    }

    @Override
    public void assignPointsSuccess(@NonNull RewardsActionEnum action) {
        RewardsManager.getInstance(mContext).showSuccessSnackbar(this, action, findViewById(android.R.id.content), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void assignPointsError() {
        RewardsManager.getInstance(mContext).showErrorSnackbar(this, findViewById(android.R.id.content), Snackbar.LENGTH_LONG).show();
    }

    public void setCurrentRoverExperience(RoverExperience currentRoverExperience) {
        this.currentRoverExperience = currentRoverExperience;
    }

    //Check for promo overlays
    public void checkPromoOverlays() {
        // Posts the check 1000 ms later on the main thread. It is skipped while the permission
        // dialog or an overlay is open.
        Log.d(TAG, "checkPromoOverlays: 1");
        new Handler().postDelayed(() -> {
            Log.d(TAG, "checkPromoOverlays: 2" + permissionsCheckInProgress + "   " + showingPromoOverlay);
            if (!permissionsCheckInProgress && !showingPromoOverlay) {
                Log.d(TAG, "checkPromoOverlays: 2");
                Set<String> viewedPromos = StorageUtil.getInstance(mContext).getViewedPromoIDs();
                List<PromoOverlay> promoOverlays = StorageUtil.getInstance(mContext).getPromoOverlays();
                if (promoOverlays != null) {
                    Log.d(TAG, "checkPromoOverlays: 3");
                    for (PromoOverlay promoOverlay : promoOverlays) {
                        // Overlays are tried in stored order, and the first one not yet viewed
                        // whose start/end window holds the current time is shown. For example,
                        // with overlays X (viewed) and Y (in window), Y shows; the break means at
                        // most one overlay per check.
                        if (!viewedPromos.contains(promoOverlay.getPromoID())) {
                            Log.d(TAG, "checkPromoOverlays: 4");
                            if (DateUtil.isBetweenDates(mContext, promoOverlay.getStartDateTime(), promoOverlay.getEndDateTime(), 0)) {
                                Log.d(TAG, "checkPromoOverlays: 5");
                                showPromoOverlay(promoOverlay);
                                viewedPromos.add(promoOverlay.getPromoID());
                                break;
                            }
                        }
                    }
                }
                // The viewed set is saved even when nothing was shown, and a shown overlay counts
                // as viewed as soon as it opens.
                StorageUtil.getInstance(mContext).saveViewedPromoIDs(viewedPromos);
            }
        }, 1000);
    }

    /**
     * Opens the overlay for a result, so onActivityResult can clear showingPromoOverlay when it
     * closes.
     */
    private void showPromoOverlay(PromoOverlay promoOverlay) {
        Log.d("PROMO_OVERLAY", "SHOWING PROMO - " + promoOverlay.getTitle());
        Intent promoOverlayIntent = new Intent(mContext, PromoOverlayActivity.class);
        promoOverlayIntent.putExtra("PROMO_OVERLAY", promoOverlay);
        startActivityForResult(promoOverlayIntent, PROMO_OVERLAY_ACTIVITY);
        showingPromoOverlay = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1099 is the code passed to showLoginUI, so a successful login initialises the auth
        // method. A successful 1089 result opens the login UI next, and the promo overlay code
        // clears its flag whatever the result.
        Log.d(TAG, "onActivityResult: " + requestCode);
        if (requestCode == 1099 && resultCode == RESULT_OK) {
            Log.d(TAG, "Login Request: RESULT_OK");
            LoginManager.INSTANCE.getAuthMethod(mContext).initialise();
        }

        if (requestCode == 1089 && resultCode == RESULT_OK) {
            LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(this, 1099);
        }

        //Promo Overlay
        if (requestCode == PROMO_OVERLAY_ACTIVITY) {
            showingPromoOverlay = false;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
