/*
 * Loads the remote video configuration and content feed over HTTP and caches the config and
 * membership data as JSON in a private SharedPreferences file. It also opens the browse and player
 * screens and shows the sign-in, subscribe and error bottom sheets. init comes first: its success
 * handler saves the config, reports it, then calls getVideoCategories. The filter lookups read
 * that saved config back, so they return null until init has stored one. Membership data arrives
 * separately through a view model and is what handleEntitlementTag reads to style its tag.
 */
package io.velbetia.gamechanger.videos2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.billing.BillingManager;
import io.velbetia.gamechanger.billing.BillingPromptCallback;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.versions.lfc.fragments.LFC_SubscribePromptBottomSheet;
import io.velbetia.gamechanger.videos2.models.FilterItem;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.models.Videos2Collection;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2Content;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.models.Videos2Membership;
import io.velbetia.gamechanger.videos2.models.Videos2MembershipsData;
import io.velbetia.gamechanger.videos2.ui.activities.Videos2BrowseActivity;
import io.velbetia.gamechanger.videos2.ui.activities.Videos2PlayerActivity;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LiveAdapter;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2AuthBottomSheet;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2ErrorBottomSheet;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2PlayerFragment;
import io.velbetia.gamechanger.viewmodels.Videos2MembershipsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideosProvider {

    /**
     * Labels compared with Videos2Filter.getLabel() by getFilterByName and
     * getFilterByNameAndValue.
     */
    public static final String VIDEOS_FILTER_TEAM = "Teams";
    public static final String VIDEOS_FILTER_CATEGORY = "Category";

    public Context context;
    private static final String TAG = "Videos2Provider";
    /**
     * Name of the private preferences file that holds both cached JSON strings under the two keys
     * below.
     */
    private static final String VIDEOS_PROVIDER_PREFS = "VIDEOS_PROVIDER_PREFS";
    private static final String VIDEOS_PROVIDER_CONFIG = "VIDEOS_PROVIDER_CONFIG";
    private static final String VIDEOS_PROVIDER_MEMBERSHIPS = "VIDEOS_PROVIDER_MEMBERSHIPS";

    public VideosProvider(Context context) {
        this.context = context;
    }

    /**
     * Sends the config request and starts observing memberships at once, so the two results can
     * arrive in either order. On success the config is parsed from data.attributes, cached, passed
     * to initSuccess, and then getVideoCategories is called with the same callback. A response
     * missing data or attributes raises JSONException and ends in initError, as does any request
     * error.
     */
    public void init(Application application, LifecycleOwner lifecycleOwner, VideosInitCallback initCallback) {
        Log.d(TAG, "init: ");
        Uri.Builder builder = new Uri.Builder();
        // The resource text goes in as an already encoded path, with no scheme or authority set
        // separately on the builder.
        builder.encodedPath(context.getString(R.string.videos2_config));
        String url = builder.build().toString();
        Log.d(TAG, url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            Log.d(TAG, response.toString());
            try {
                JSONObject jsonObject = response.getJSONObject("data").getJSONObject("attributes");
                Videos2Config videos2Config = new Gson().fromJson(jsonObject.toString(), Videos2Config.class);
                // Saved before initSuccess, so a callback that calls getConfig or getVideoFilters
                // already sees this config.
                saveConfig(videos2Config);
                initCallback.initSuccess(videos2Config);
                getVideoCategories(videos2Config, initCallback);
            } catch (JSONException e) {
                Log.d(TAG, "init: error");
                e.printStackTrace();
                initCallback.initError();
            }
        }, error -> {
            initCallback.initError();
        });
        // Each attempt waits 5000 ms at first; the retry count and backoff multiplier are the
        // policy's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(request);
        // A new view model is built on each init call and observed with the caller's
        // lifecycleOwner. Null responses are skipped, so any memberships cached earlier stay in
        // place.
        Videos2MembershipsViewModel videos2MembershipsViewModel = new Videos2MembershipsViewModel(application);
        videos2MembershipsViewModel.getMembershipsResponse().observe(lifecycleOwner, response -> {
            if (response != null) {
                saveVideosMemberships(response.getData());
            }
        });
    }

    /**
     * Both click handlers open the same browse screen with the same slide animation. Only the
     * extra key differs, "VIDEO_CATEGORY" here and "VIDEO_COLLECTION" below, and the model must be
     * Serializable to go into the bundle.
     */
    public void onCategoryClicked(Activity activity, Videos2Category collectionData) {
        Intent intent = new Intent(activity, Videos2BrowseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_CATEGORY", collectionData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Called right after startActivity so the slide animation applies to that transition.
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    public void onCollectionClicked(Activity activity, Videos2Collection collectionData) {
        Log.d(TAG, "Category was selected - " + collectionData.getTitle());
        Intent intent = new Intent(activity, Videos2BrowseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_COLLECTION", collectionData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * When config or its app feed ID is null, nothing is sent and neither callback runs. Otherwise
     * the feed ID is appended as one encoded path segment, so a base of "/feed" with ID "abc"
     * gives "/feed/abc". The response's data.attributes is parsed into Videos2Content; a missing
     * key or a request error reports ContentFeedError.
     */
    public void getContentFeed(Videos2Config config, ContentFeedCallback contentFeedCallback) {
        if (config != null && config.getAppFeedID() != null) {
            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath(context.getString(R.string.videos2_content_feed));
            builder.appendEncodedPath(config.getAppFeedID());
            String url = builder.build().toString();
            Log.d(TAG, url);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
                Log.d(TAG, "Content: " + response.toString());
                try {
                    JSONObject jsonObject = response.getJSONObject("data").getJSONObject("attributes");
                    Videos2Content videos2Content = new Gson().fromJson(jsonObject.toString(), Videos2Content.class);
                    contentFeedCallback.ContentFeedResponse(videos2Content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    contentFeedCallback.ContentFeedError();
                }
            }, error -> {
                Log.d(TAG, error.toString());
                contentFeedCallback.ContentFeedError();
            });
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            OkHttpAdapter.INSTANCE.enqueueRequest(request);
        }
    }

    /**
     * Returns "free" for every video, a value that matches none of the cases in
     * handleEntitlementTag's switch.
     */
    public String getEntitlementLevel(Videos2Data videoData) {
        return "free";
    }

    /**
     * Returns false for every video, so handleEntitlementTag treats each one as access denied.
     */
    public boolean checkUserEntitlement(Videos2Data videoData) {
        return false;
    }

    public void videoSearch(Context context, String term, String[] filter, HashMap<String, Videos2Filter> filters, VideoSearchCallback callback, int limit, int start) {

    }

    public Class<?> getPlayerActivity() {
        return null;
    }

    public Videos2PlayerFragment getPlayerFragment() {
        return null;
    }

    public List<String> getUserEntitlementLevel() {
        return new ArrayList<>();
    }

    public void getVideoSingle(String videoId, GetVideoSingleCallback callback) {

    }

    /**
     * Returns the first filter whose label equals filterName and that holds an item named
     * filterValue, after marking that item as selected on it. The filter comes from a freshly
     * deserialized config, so the selection is not written back to the cache. A null label or item
     * name throws NullPointerException.
     */
    public Videos2Filter getFilterByNameAndValue(String filterName, String filterValue) {
        List<Videos2Filter> videos2Filters = getVideoFilters();
        if (videos2Filters != null) {
            for (Videos2Filter filter : videos2Filters) {
                if (filter.getLabel().equals(filterName)) {
                    for (FilterItem filterItem : filter.getFilterItemList()) {
                        if (filterItem.getName().equals(filterValue)) {
                            filter.setSelectedItem(filterItem);
                            return filter;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void getVideoToken(String videoID, VideoTokenCallback videoTokenCallback, String pageTitle) {

    }

    /**
     * Searches by label only and selects nothing; returns null when no config is cached or no
     * label matches.
     */
    public Videos2Filter getFilterByName(String filterName) {
        List<Videos2Filter> videos2Filters = getVideoFilters();
        if (videos2Filters != null) {
            for (Videos2Filter filter : videos2Filters) {
                if (filter.getLabel().equals(filterName)) {
                    return filter;
                }
            }
        }
        return null;
    }

    /**
     * Deserializes on every call, so each caller gets its own object; returns null until
     * saveConfig has run.
     */
    public Videos2Config getConfig() {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences(VIDEOS_PROVIDER_PREFS, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(VIDEOS_PROVIDER_CONFIG, null);
        return (json != null) ? gson.fromJson(json, Videos2Config.class) : null;
    }

    /**
     * apply writes to disk in the background, but the in-memory values that getConfig reads change
     * at once.
     */
    public void saveConfig(Videos2Config videos2Config) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = context.getSharedPreferences(VIDEOS_PROVIDER_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(VIDEOS_PROVIDER_CONFIG, gson.toJson(videos2Config));
        editor.apply();
    }

    /**
     * Returns null until init's observer has received a non-null memberships response.
     */
    public Videos2MembershipsData getVideosMemberships() {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences(VIDEOS_PROVIDER_PREFS, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(VIDEOS_PROVIDER_MEMBERSHIPS, null);
        return (json != null) ? gson.fromJson(json, Videos2MembershipsData.class) : null;
    }

    private void saveVideosMemberships(Videos2MembershipsData videos2MembershipsData) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = context.getSharedPreferences(VIDEOS_PROVIDER_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(VIDEOS_PROVIDER_MEMBERSHIPS, gson.toJson(videos2MembershipsData));
        editor.apply();
    }

    public void getCustomerEntitlements(FragmentActivity activity, CustomerEntitlementCallback customerEntitlementCallback) {

    }

    /**
     * Returns null rather than an empty list when there is no cached config or it has no filter
     * list, which the two lookups above check for.
     */
    public List<Videos2Filter> getVideoFilters() {
        Videos2Config videos2Config = getConfig();
        if (videos2Config != null && videos2Config.getVideoFilters() != null) {
            return videos2Config.getVideoFilters();
        }
        return null;
    }

    // Shows the membership tag for the video's entitlement level when the user has no access to it.
    public void handleEntitlementTag(Videos2Data videoData, AppCompatTextView entitlementPill) {
        // Hidden first so a view reused for another video does not keep an older tag; it becomes
        // visible again only if every check below passes.
        entitlementPill.setVisibility(View.GONE);
        // Goes through the manager's provider instance rather than this one, so whatever that
        // instance returns from checkUserEntitlement, getVideosMemberships and getEntitlementLevel
        // decides the result.
        boolean accessDenied = !Videos2Manager.getInstance(context).getVideosProvider().checkUserEntitlement(videoData);
        if (accessDenied) {
            Videos2MembershipsData videos2MembershipsData = Videos2Manager.getInstance(context).getVideosProvider().getVideosMemberships();
            if (videos2MembershipsData != null) {
                Videos2Membership videos2Membership = null;
                String entitlementLevel = Videos2Manager.getInstance(context).getVideosProvider().getEntitlementLevel(videoData);
                // Maps "member", "paid" and "freemium" to their membership entries; any other
                // level leaves the membership null and the tag stays hidden.
                switch (entitlementLevel) {
                    case "member":
                        videos2Membership = videos2MembershipsData.getMember();
                        break;
                    case "paid":
                        videos2Membership = videos2MembershipsData.getSubscriber();
                        break;
                    case "freemium":
                        videos2Membership = videos2MembershipsData.getFreemium();
                        break;
                }
                if (videos2Membership != null) {
                    entitlementPill.setText(videos2Membership.getTitle());
                    // Null or empty colour strings are skipped and keep the view's current
                    // colours. A value Color.parseColor cannot read, such as anything not in a
                    // form like "#RRGGBB" or "#AARRGGBB", throws IllegalArgumentException.
                    if (videos2Membership.getBackgroundColour() != null && !videos2Membership.getBackgroundColour().isEmpty()) {
                        entitlementPill.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(videos2Membership.getBackgroundColour())));
                    }
                    if (videos2Membership.getTextColour() != null && !videos2Membership.getTextColour().isEmpty()) {
                        entitlementPill.setTextColor(Color.parseColor(videos2Membership.getTextColour()));
                        // Tints the compound icons with the same colour as the text.
                        setDrawableColor(entitlementPill, Color.parseColor(videos2Membership.getTextColour()));
                    }
                    entitlementPill.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * getCompoundDrawables gives four slots (left, top, right, bottom). SRC_IN keeps each present
     * drawable's shape but fills it with the given colour; empty slots are null and are skipped.
     */
    private void setDrawableColor(AppCompatTextView textView, int color) {
        Drawable[] drawables = textView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public void onVideoClicked(FragmentActivity activity, Videos2Data videoData, List<Videos2Data> videos) {

    }

    /**
     * Passes the ID to the player screen as the "VIDEO_ID" extra, using the same slide animation
     * as the browse screens.
     */
    public void onVideoByID(FragmentActivity activity, String id) {
        Intent intent = new Intent(activity, Videos2PlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_ID", id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    public void getVideoCategories(Videos2Config appConfig, VideosInitCallback initCallback) {

    }

    public void getLiveEvents(FragmentActivity activity, LiveEventsCallback liveEventsCallback) {
    }

    public RecyclerView.ViewHolder getLiveEventViewHolder(ViewBinding binding, Videos2LiveAdapter.ClickListener listener) {
        return null;
    }

    public void startLiveAudio(Activity context, Videos2Data videoData, String currentVideoContentId, String pageTitle) {
    }

    public void logout() {

    }

    /**
     * show can throw IllegalStateException once the activity has saved its state. That exception
     * is caught and logged, so the prompt is dropped instead of crashing the app; a null activity
     * shows nothing.
     */
    public void showLoginPrompt(FragmentActivity activity) {
        Log.d(TAG, "showLoginPrompt: ");
        if (null != activity) {
            try {
                Videos2AuthBottomSheet.newInstance().show(activity.getSupportFragmentManager(), "Videos2AuthBottomSheet");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The sheet opens at 90 percent of screen height and only when billing is enabled. When
     * billing is disabled nothing is shown and billingPromptCallback is never handed to a sheet.
     */
    public void showSubscribePrompt(FragmentActivity activity, BillingPromptCallback billingPromptCallback) {
        Log.d(TAG, "showSubscribePrompt: ");
        if (null != activity) {
            try {
                boolean isBillingEnabled = BillingManager.getInstance(activity).billingEnabled();
                if (isBillingEnabled) {
                    LFC_SubscribePromptBottomSheet subscribePromptBottomSheet = LFC_SubscribePromptBottomSheet.newInstance();
                    subscribePromptBottomSheet.setScreenHeightPercent(90);
                    subscribePromptBottomSheet.setSubscribePromptCallback(billingPromptCallback);
                    subscribePromptBottomSheet.show(activity.getSupportFragmentManager(), "LFC_SubscribePromptBottomSheet");
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the two prompts above, an IllegalStateException from show is not caught here.
     */
    public void showErrorPrompt(FragmentActivity activity, JSONObject errorObject) {
        Log.d(TAG, "showErrorPrompt: ");
        if (null != activity) {
            Videos2ErrorBottomSheet.newInstance(errorObject).show(activity.getSupportFragmentManager(), "Videos2ErrorBottomSheet");
        }
    }

    public interface VideoSearchCallback {
        void VideoSearchError();

        void VideoSearchSuccess(List<Videos2Data> videos2DataList, int totalResults);
    }

    public interface LiveEventsCallback {
        void GetLiveEventsError();

        void GetLiveEventsSuccess(List<Videos2Data> videos2DataList, boolean hasMore);
    }

    public interface ContentFeedCallback {
        void ContentFeedError();

        void ContentFeedResponse(Videos2Content videos2Content);
    }

    public interface GetVideoSingleCallback {
        void getVideoSingleError();

        void getVideoSingleSuccess(Videos2Data videos2Data);
    }

    public interface VideoTokenCallback {
        void VideoTokenError(String assetId, JSONObject error);

        void VideoTokenSuccess(String token, String assetId, String mediaType);
    }

    public interface CustomerEntitlementCallback {
        void CustomerEntitlementSuccess();
    }

    public interface VideosInitCallback {
        void initSuccess(Videos2Config config);

        void initError();

        void initCategories();
    }
}
