/*
 * The startup screen runs six network loads in parallel, four through Retrofit callbacks and two
 * as JSON requests on OkHttpAdapter, and each load saves its result through StorageUtil. The
 * shared counter pendingLoads drops by one as each load ends. The last load calls openApp,
 * straight away or after SPONSOR_DISPLAY_MS if the sponsors load put a sponsor on screen. openApp
 * either hands a DEEPLINK_TYPE to a loader and schedules a fallback, or goes straight to
 * startMainActivity. startMainActivity runs at most once: it forwards view links and the optional
 * Streamline video, opens any Web, Judo or Rover target, and finishes.
 */
package io.velbetia.gamechanger.versions.shared.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.apis.GcApiUrls;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.SplashScreenSponsorBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.DeeplinkManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.AttributesWrapper;
import io.velbetia.gamechanger.models.BodyWrapper;
import io.velbetia.gamechanger.models.ConfigResponse;
import io.velbetia.gamechanger.models.DataWrapper;
import io.velbetia.gamechanger.models.EcommerceLink;
import io.velbetia.gamechanger.models.NewsCategory;
import io.velbetia.gamechanger.models.PromoOverlay;
import io.velbetia.gamechanger.models.Sponsor;
import io.velbetia.gamechanger.models.SponsorLocation;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.retrofit.interfaces.GamechangerApi;
import io.velbetia.gamechanger.rover.kotlin.RoverManager;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Data;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. It loads what the rest of the app reads from StorageUtil (config, promo overlays,
 * sponsors, e-commerce links, news categories, teams) while showing the splash sponsor, then opens
 * MainActivity. Push and deep-link launches (DEEPLINK_* extras from DeeplinkManager) are handed on
 * through the DeeplinkManager loaders, which open MainActivity with the loaded item.
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    /**
     * The name of the sponsor location whose first sponsor is shown on this screen.
     */
    private static final String SPLASH_SPONSOR_LOCATION = "splashScreen_App";
    /**
     * How long a sponsor stays on screen once everything has loaded.
     */
    private static final int SPONSOR_DISPLAY_MS = 2000;
    /**
     * The deep-link loaders only leave this screen when their item loads; after this long the app
     * opens without it.
     */
    private static final int DEEPLINK_TIMEOUT_MS = 10000;

    private Context mContext;
    private SplashScreenSponsorBinding binding;
    /**
     * Set to 6 in loadStartupData before any request starts, one for each load; every ending load
     * subtracts one.
     */
    private int pendingLoads;
    /**
     * Read by loadFinished to choose between a delayed and an immediate openApp.
     */
    private boolean sponsorShown = false;
    /**
     * Guards startMainActivity, which can be reached both from a loader result and from the
     * timeout.
     */
    private boolean appOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashScreenSponsorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The application context outlives this activity, so the singletons given it don't keep
        // this screen alive.
        mContext = getApplicationContext();

        // INVISIBLE keeps the views' space in the layout but shows nothing until showSponsor fills
        // them.
        binding.sponsorLogo.setVisibility(View.INVISIBLE);
        binding.sponsorSupportingText.setVisibility(View.INVISIBLE);

        // The analytics event is sent only for launches carrying DeeplinkManager's boolean extra;
        // the title and type values are null when those extras are absent.
        if (getIntent().getBooleanExtra("DEEPLINK_MANAGER", false)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Notification_Title", getIntent().getStringExtra("NOTIFICATION_TITLE"));
            params.put("Notification_Type", getIntent().getStringExtra("DEEPLINK_TYPE"));
            AnalyticsManager.getInstance(mContext).sendEvent("Notification_Opened", params);
        }

        loadStartupData();
    }

    /**
     * Every load counts down pendingLoads when it ends, successfully or not, so a failed request
     * never holds the app back; whatever was stored before stays in place.
     */
    private void loadStartupData() {
        // The counter must equal the number of loads started below; if it were higher openApp
        // would never run, and if lower it would run before every load ended.
        pendingLoads = 6;
        StorageUtil storage = StorageUtil.getInstance(mContext);
        GamechangerApi api = RetrofitApiManager.INSTANCE.getGamechangerApi();

        api.getConfigV2(GcApiUrls.INSTANCE.getCONFIG_V2()).enqueue(new LoadCallback<DataWrapper<AttributesWrapper<ConfigResponse>>>() {
            @Override
            void onLoaded(DataWrapper<AttributesWrapper<ConfigResponse>> body) {
                if (body.getData() != null && body.getData().getAttributes() != null) {
                    storage.saveConfig(body.getData().getAttributes());
                }
            }
        });
        api.sponsorsApi(GcApiUrls.INSTANCE.getSPONSORS_API()).enqueue(new LoadCallback<BodyWrapper<List<SponsorLocation>>>() {
            @Override
            void onLoaded(BodyWrapper<List<SponsorLocation>> body) {
                if (body.getBody() != null) {
                    storage.saveSponsors(body.getBody());
                    // The sponsor appears as soon as the sponsors load ends, while the other loads
                    // may still be running.
                    showSponsor(body.getBody());
                }
            }
        });
        api.ecommerceLinks(GcApiUrls.INSTANCE.getECOMMERCE_LINKS()).enqueue(new LoadCallback<BodyWrapper<List<EcommerceLink>>>() {
            @Override
            void onLoaded(BodyWrapper<List<EcommerceLink>> body) {
                if (body.getBody() != null) {
                    storage.saveEcommerceLinks(body.getBody());
                }
            }
        });
        api.newsCategoriesUrl(GcApiUrls.INSTANCE.getNEWS_CATEGORIES_URL()).enqueue(new LoadCallback<BodyWrapper<List<NewsCategory>>>() {
            @Override
            void onLoaded(BodyWrapper<List<NewsCategory>> body) {
                if (body.getBody() != null) {
                    storage.saveNewsCategories(body.getBody());
                }
            }
        });

        // Promo overlays come as a list under "body", the teams under "data".
        loadJson(GcApiUrls.INSTANCE.getPROMO_OVERLAY_API(), response -> {
            // Parsing errors thrown here are caught in loadJson, which logs them and still counts
            // the load as finished.
            List<PromoOverlay> promoOverlays = new Gson().fromJson(response.getString("body"), new TypeToken<List<PromoOverlay>>() {}.getType());
            storage.savePromoOverlays(promoOverlays);
        });
        loadJson(GcApiUrlsJvm.TEAM_FILTERS_URL, response -> {
            // The stored team list is what SquadsTabsFragment later reads to build its pages.
            List<Team> teams = new Gson().fromJson(response.getString("data"), new TypeToken<List<Team>>() {}.getType());
            storage.saveTeamsListDataV2(teams);
        });
    }

    private interface JsonHandler {
        void handle(JSONObject response) throws Exception;
    }

    private void loadJson(String url, JsonHandler handler) {
        // A handler exception is logged and loadFinished still runs, so a malformed body cannot
        // stall startup.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            try {
                handler.handle(response);
            } catch (Exception e) {
                Log.w(TAG, "loadJson: " + url, e);
            }
            loadFinished();
        }, error -> {
            Log.d(TAG, "loadJson: " + url + " " + error);
            loadFinished();
        });
        // Each request uses a 5000 ms initial timeout with the default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(request);
    }

    /**
     * Wraps a Retrofit callback into a single onLoaded step that receives the body. A null body
     * skips that step, and exceptions are logged. loadFinished runs on every path, whether the
     * response succeeds or fails.
     */
    private abstract class LoadCallback<T> implements Callback<T> {
        abstract void onLoaded(T body) throws Exception;

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            try {
                if (response.body() != null) {
                    onLoaded(response.body());
                }
            } catch (Exception e) {
                Log.w(TAG, "onResponse: " + call.request().url(), e);
            }
            loadFinished();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.d(TAG, "onFailure: " + call.request().url() + " " + t.getMessage());
            loadFinished();
        }
    }

    private void showSponsor(List<SponsorLocation> locations) {
        for (SponsorLocation location : locations) {
            // Only the first location with a matching name and a non-null active value counts; the
            // method returns after it whether or not a sponsor was shown.
            if (SPLASH_SPONSOR_LOCATION.equals(location.getName()) && location.getActive() != null) {
                Sponsor sponsor = location.getSponsor(0);
                // A missing sponsor or image key leaves the views invisible and sponsorShown
                // false, so the app opens without the delay.
                if (sponsor != null && sponsor.getImageKey() != null && !isFinishing()) {
                    // The image URL is IMAGE_HANDLER_URL followed directly by the sponsor's image
                    // key.
                    Glide.with(this).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + sponsor.getImageKey()).fitCenter().into(binding.sponsorLogo);
                    binding.sponsorLogo.setVisibility(View.VISIBLE);
                    if (sponsor.getSupportingText() != null) {
                        binding.sponsorSupportingText.setText(sponsor.getSupportingText());
                        binding.sponsorSupportingText.setVisibility(View.VISIBLE);
                    }
                    sponsorShown = true;
                }
                return;
            }
        }
    }

    private void loadFinished() {
        // With 6 loads, the sixth call brings the counter to 0 and triggers openApp once; any
        // later call would take it below 0, which never matches again.
        pendingLoads--;
        if (pendingLoads == 0) {
            if (sponsorShown) {
                // Gives the sponsor 2000 ms on screen after the last load ends.
                new Handler().postDelayed(this::openApp, SPONSOR_DISPLAY_MS);
            } else {
                openApp();
            }
        }
    }

    /**
     * News, match and video links are loaded by DeeplinkManager, which opens MainActivity with the
     * item and finishes this screen; a Streamline video is loaded here. Every other launch opens
     * MainActivity straight away.
     */
    private void openApp() {
        // openApp can run after the delay, when the user may already have left; a finishing
        // activity stops here.
        if (isFinishing()) return;
        Intent intent = getIntent();
        String type = intent.getStringExtra("DEEPLINK_TYPE");
        // A type that matches no case falls out of the switch to startMainActivity(null).
        if (type != null) {
            switch (type) {
                case "News":
                    DeeplinkManager.deepLinkToNewsArticle(this, intent.getStringExtra("postSlug"));
                    // If the loader has not left this screen within 10 s, the fallback opens
                    // MainActivity without the item; a late fallback stops at the appOpened and
                    // isFinishing checks.
                    openAppLater();
                    return;
                case "Match":
                    DeeplinkManager.deepLinkToMatchCentre(this, intent.getStringExtra("matchID"), intent.getStringExtra("seasonID"), intent.getStringExtra("teamID"));
                    openAppLater();
                    return;
                case "Video":
                    DeeplinkManager.deepLinkToVideo(this, intent.getStringExtra("videoEntryId"));
                    openAppLater();
                    return;
                case "Streamline":
                    // Both outcomes open MainActivity, with the video only on success; whichever
                    // of this callback and the timeout arrives first wins, because of appOpened.
                    Videos2Manager.getInstance(mContext).getVideosProvider().getVideoSingle(intent.getStringExtra("streamlineVideoId"), new VideosProvider.GetVideoSingleCallback() {
                        @Override
                        public void getVideoSingleError() {
                            startMainActivity(null);
                        }

                        @Override
                        public void getVideoSingleSuccess(Videos2Data videos2Data) {
                            startMainActivity(videos2Data);
                        }
                    });
                    openAppLater();
                    return;
            }
        }
        startMainActivity(null);
    }

    private void openAppLater() {
        new Handler().postDelayed(() -> startMainActivity(null), DEEPLINK_TIMEOUT_MS);
    }

    private void startMainActivity(Videos2Data streamlineVideo) {
        if (appOpened || isFinishing()) return;
        // The flag is set before startActivity, so any later caller returns at the check above.
        appOpened = true;
        Intent intent = getIntent();
        Intent mainIntent = new Intent(this, MainActivity.class);
        // A link that opened the app is handed on, and MainActivity routes it.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            mainIntent.setAction(intent.getAction());
            mainIntent.setData(intent.getData());
        }
        if (streamlineVideo != null) {
            mainIntent.putExtra("STREAMLINE_VIDEO_DEEPLINK", streamlineVideo);
        }
        startActivity(mainIntent);

        // A Web, Judo or Rover target opens on top of MainActivity immediately after MainActivity
        // is started.
        String type = intent.getStringExtra("DEEPLINK_TYPE");
        if ("Web".equals(type) && intent.getStringExtra("url") != null) {
            ChromeTabLauncher.getInstance(this).launchChromeTab(Uri.parse(intent.getStringExtra("url")));
        } else if ("Judo".equals(type) && intent.getStringExtra("judoUrl") != null) {
            // There is no Judo SDK in this build, so its experiences open as web pages.
            ChromeTabLauncher.getInstance(this).launchChromeTab(Uri.parse(intent.getStringExtra("judoUrl")));
        } else if ("Rover".equals(type) && intent.getStringExtra("roverUrl") != null) {
            RoverManager.Companion.getInstance(mContext).startExperience(this, intent.getStringExtra("roverUrl"));
        }
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }
}
