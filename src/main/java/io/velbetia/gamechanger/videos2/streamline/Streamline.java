/*
 * Provides a video source backed by an HTTP video API. It works out access levels and user
 * entitlements for videos, requests playback session tokens, runs paged searches, and fetches
 * single videos, live events and categories. Entitlements fetched by getCustomerEntitlements are
 * kept in the userEntitlements field, which checkUserEntitlement and getUserEntitlementLevel read
 * and logout clears, so per-user grants only count once that fetch has delivered. Ad slots
 * observed during init are stored as JSON in private shared preferences, and the static getAdSlots
 * reads them back. Network results arrive later through the callback objects passed in, by way of
 * Retrofit calls, queued JSON requests or LiveData observed against a lifecycle owner.
 */
package io.velbetia.gamechanger.videos2.streamline;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandler;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.retrofit.interfaces.StreamlineEndpoints;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.FilterItem;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.streamline.models.StreamLineData;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineAd;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;
import io.velbetia.gamechanger.videos2.streamline.models.UserEntitlements;
import io.velbetia.gamechanger.videos2.streamline.viewmodels.AdvertSlotsResponse;
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlineAdSlotsViewModel;
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlineSessionCheckResponse;
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlineUserEntitlementsViewHolder;
import io.velbetia.gamechanger.videos2.ui.activities.Videos2PlayerActivity;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LiveAdapter;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2PlayerFragment;
import io.velbetia.gamechanger.viewmodels.CalendarEventsViewModel;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Streamline extends VideosProvider {

    /**
     * Also set as the request tag on search requests, so those requests carry this value as their
     * tag.
     */
    private static final String TAG = "Streamline";
    /**
     * The preference file name and the key below must stay paired, because saveAdSlots writes and
     * getAdSlots reads the same file and key.
     */
    private static final String STREAMLINE_PREFS = "STREAMLINE_PREFS";
    private static final String STREAMLINE_AD_SLOTS = "STREAMLINE_AD_SLOTS";
    /**
     * Written only by the observer in getCustomerEntitlements and reset to null by logout. While
     * it is null, checkUserEntitlement can grant access only through the free, freemium and member
     * rules.
     */
    public UserEntitlements userEntitlements;

    public Streamline(Context context) {
        super(context);
    }

    @Override
    public void init(Application application, LifecycleOwner owner, VideosInitCallback initCallback) {
        super.init(application, owner, initCallback);
        // The ad slot observer is attached only when this boolean resource is true. Otherwise
        // nothing new is stored, and getAdSlots keeps returning whatever an earlier run saved, or
        // null.
        if (this.context.getResources().getBoolean(R.bool.streamline_ads_enabled)) {
            StreamlineAdSlotsViewModel streamlineAdSlotsViewModel = new StreamlineAdSlotsViewModel(application);
            streamlineAdSlotsViewModel.getStreamlineAdResponse().observe(owner, new Observer<AdvertSlotsResponse>() {
                @Override
                public void onChanged(AdvertSlotsResponse advertSlotsResponse) {
                    // Each emission replaces the whole saved list rather than merging with it. The
                    // observer is bound to the owner's lifecycle.
                    saveAdSlots(context, advertSlotsResponse.getData());
                }
            });
        }
    }

    /**
     * Returns the ad slots saved for the Streamline video player.
     *
     * @param context Context
     * @return The saved list of ad slots, or null if none have been saved.
     */
    public static List<StreamlineAd> getAdSlots(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(STREAMLINE_PREFS, Context.MODE_PRIVATE);
        String json = preferences.getString(STREAMLINE_AD_SLOTS, null);
        if (json != null) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds StreamlineAd objects
            // instead of generic maps.
            return gson.fromJson(json, new TypeToken<List<StreamlineAd>>() {}.getType());
        }
        return null;
    }

    public static void saveAdSlots(Context context, List<StreamlineAd> list) {
        Gson gson = new Gson();
        SharedPreferences preferences = context.getSharedPreferences(STREAMLINE_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null list is written as the JSON text "null", which getAdSlots turns back into null.
        editor.putString(STREAMLINE_AD_SLOTS, gson.toJson(list));
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a following getAdSlots call already sees the new list.
        editor.apply();
    }

    /**
     * @param data The video data that will be evaluated.
     * @return String The level of access required by the user to view the supplied video eg, "free", "paid".
     */
    @Override
    public String getEntitlementLevel(Videos2Data data) {
        // The levels are checked in a fixed order: free, then freemium, then member, with paid as
        // the catch-all. For example, ["member","free"] gives "free", ["gold"] gives "paid", and
        // an empty list also gives "paid". A video with no streamline data, or with a null list,
        // counts as "free".
        if (data.getStreamlineVideoData() != null) {
            List<String> entitlements = data.getEntitlements();
            if (entitlements != null) {
                if (entitlements.contains("free")) {
                    return "free";
                } else if (entitlements.contains("freemium")) {
                    return "freemium";
                } else if (entitlements.contains("member")) {
                    return "member";
                } else {
                    return "paid";
                }
            }
        }
        return "free";
    }

    /**
     * Implement the evaluation with Streamline for whether a current user has entitlements to access the supplied video.
     *
     * @param data The video data that will be evaluated.
     * @return The final decision for whether or not the current user has entitlement to access the supplied video.
     */
    @Override
    public boolean checkUserEntitlement(Videos2Data data) {
        // Videos without streamline data, or with a null entitlement list, are always refused.
        if (data.getStreamlineVideoData() != null) {
            List<String> entitlements = data.getEntitlements();
            if (entitlements != null) {
                if (entitlements.contains("free")) {
                    return true;
                } else if (entitlements.contains("freemium")) {
                    // A freemium video is allowed for any logged-in user. If the user is logged
                    // out, the checks fall through to the per-user loop below instead of refusing
                    // straight away.
                    if (LoginManager.INSTANCE.getAuthMethod(this.context).isUserLoggedIn()) {
                        return true;
                    }
                } else if (entitlements.contains("member")) {
                    // The same fall-through happens for a member video when the user is not a paid
                    // member.
                    if (LoginManager.INSTANCE.getAuthMethod(this.context).isPaidMember()) {
                        return true;
                    }
                }

                // Each of the video's entitlement strings is compared with every entitlement the
                // user holds, and the first exact match grants access. For example, video ["gold"]
                // and user ["silver","gold"] gives true. A bypass flag of 1 grants access on the
                // first pass, but only when the video lists at least one entitlement, because an
                // empty list never enters this loop.
                for (String s : entitlements) {
                    if (userEntitlements != null) {
                        if (userEntitlements.getBypassStreamlineSessionChecks() == 1) {
                            return true;
                        }
                        if (userEntitlements.getEntitlements() != null) {
                            for (int j = 0; j < userEntitlements.getEntitlements().size(); j++) {
                                if (s.equals(userEntitlements.getEntitlements().get(j))) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * @return The entitlements of the current user, or null if they have not been fetched.
     */
    @Override
    public List<String> getUserEntitlementLevel() {
        if (userEntitlements != null) {
            return userEntitlements.getEntitlements();
        }
        return null;
    }

    /**
     * Fetch and set the current users entitlements.
     *
     * @param activity                         The activity the entitlements response is observed with.
     * @param customerEntitlementGroupCallback Notified once the entitlements have been set; may be null.
     */
    @Override
    public void getCustomerEntitlements(FragmentActivity activity, CustomerEntitlementCallback customerEntitlementGroupCallback) {
        Log.d(TAG, "getCustomerEntitlements: ");
        // Nothing is requested when there is no activity or no logged-in user ID, and in that case
        // the callback is never called.
        if (activity != null && LoginManager.INSTANCE.getAuthMethod(this.context).getUserID() != null) {
            Log.d(TAG, "getCustomerEntitlements: " + LoginManager.INSTANCE.getAuthMethod(this.context).getUserID());
            StreamlineUserEntitlementsViewHolder viewHolder = new StreamlineUserEntitlementsViewHolder(activity.getApplication(),  LoginManager.INSTANCE.getAuthMethod(this.context).getUserID());
            // The response is observed on the activity's lifecycle. Null responses are ignored,
            // which leaves both the field and the callback untouched.
            viewHolder.getUserEntitlementsResponse().observe(activity, userEntitlementsResponse -> {
                if (userEntitlementsResponse != null) {
                    Gson gson = new Gson();
                    // Replaces any entitlements fetched earlier, so later checkUserEntitlement
                    // calls use the new data.
                    userEntitlements = userEntitlementsResponse.getData().getAttributes();
                    Log.d(TAG, "getCustomerEntitlements: 3 " + gson.toJson(userEntitlements));
                    // The local broadcast with action "entitlements-successful" lets other in-app
                    // receivers react. It is sent before the optional callback runs.
                    Intent intent = new Intent("entitlements-successful");
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                    if (customerEntitlementGroupCallback != null) {
                        customerEntitlementGroupCallback.CustomerEntitlementSuccess();
                    }
                }
            });
        }
    }

    /**
     * Fetch and return the video access token for the given video and user.
     *
     * @param id The video ID that can be used to fetch a video token to authorise playback.
     * @param videoTokenCallback The callback method that returns the video playback token.
     * @param mediaType The type of media that the token will be authorising.
     */
    @Override
    public void getVideoToken(String id, VideoTokenCallback videoTokenCallback, String mediaType) {
        Log.d(TAG, "getVideoToken: " + id + "  :  " + mediaType);
        Uri.Builder builder = new Uri.Builder();
        // encodedPath takes the configured base URL as it is, and "session/check" is appended to
        // it as an already-encoded segment.
        builder.encodedPath(this.context.getString(R.string.streamline_base_api));
        builder.appendEncodedPath("session/check");
        Log.d(TAG, builder.build().toString());

        // Builds a JSON:API-style body of the form
        // {"data":{"attributes":{...},"type":"streamline-session-check"}}.
        JsonObject body = new JsonObject();
        JsonObject data = new JsonObject();
        JsonObject attributes = new JsonObject();

        // The userID attribute is left out entirely for signed-out users, while videoID and
        // mediaType are always sent.
        if (LoginManager.INSTANCE.getAuthMethod(this.context).getUserID() != null) {
            attributes.addProperty("userID", LoginManager.INSTANCE.getAuthMethod(this.context).getUserID());
        }
        attributes.addProperty("videoID", id);
        attributes.addProperty("mediaType", mediaType);

        data.add("attributes", attributes);
        data.addProperty("type", "streamline-session-check");
        body.add("data", data);

        Log.d(TAG, "getVideoToken: " + body);

        if (this.context != null) {
            StreamlineEndpoints api = RetrofitApiManager.INSTANCE
                    .getStreamlineAPI(this.context.getResources())
                    .create(StreamlineEndpoints.class);

            Callback streamlineSessionCheckResponseCallback = new Callback<StreamlineSessionCheckResponse>() {

                @Override
                public void onResponse(Call<StreamlineSessionCheckResponse> call, Response<StreamlineSessionCheckResponse> response) {
                    Log.d(TAG, "getVideoToken: " + response);
                    // On success, the token and the session string from the response attributes
                    // are passed to the callback together with the requested id.
                    if (response.isSuccessful()) {
                        Log.d(TAG, "getVideoToken: " + "SUCCESS");
                        videoTokenCallback.VideoTokenSuccess(
                                response.body().getData().getAttributes().getToken(),
                                id,
                                response.body().getData().getAttributes().getSession());
                    } else {
                        JSONObject error = null;
                        try {
                            // Only the first entry of the JSON:API "errors" array is passed on. A
                            // body that is not JSON, or has no "errors", is passed on as null.
                            error = parseVolleyError(response.errorBody().string());
                        } catch (IOException | RuntimeException e) {
                            Log.e(TAG, "getVideoToken: ", e);
                        }
                        // The error callback always gets the requested id, even when the error
                        // details are null.
                        videoTokenCallback.VideoTokenError(id, error);
                    }
                }

                @Override
                public void onFailure(Call<StreamlineSessionCheckResponse> call, Throwable t) {
                    // On a network failure the error callback is called with no error details.
                    Log.e(TAG, "onFailure: ", t);
                    videoTokenCallback.VideoTokenError(id, null);
                }
            };

            api.postSessionCheck(body)
                    .enqueue(streamlineSessionCheckResponseCallback);
        }
    }

    /**
     * Returns the first object of the top-level "errors" array, or null for null input. For
     * example, {"errors":[{"status":"403"},{"status":"500"}]} gives {"status":"403"}. Text that is
     * not JSON, a missing "errors" key or an empty array raises JSONException, which is rethrown
     * as a RuntimeException. getVideoToken catches that and passes null instead.
     */
    public JSONObject parseVolleyError(String errorString) {
        Log.d(TAG, "parseVolleyError: " + errorString);
        try {
            if (errorString != null) {
                JSONObject object = new JSONObject(errorString);
                JSONArray array = object.getJSONArray("errors");
                return array.getJSONObject(0);
            }
            return null;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @return The fragment used by the provider for video playback.
     */
    @Override
    public Videos2PlayerFragment getPlayerFragment() {
        // A new fragment instance is created on every call.
        return new StreamlinePlayerFragment();
    }

    /**
     * @return The activity class used to display video playback UI.
     */
    @Override
    public Class<?> getPlayerActivity() {
        return Videos2PlayerActivity.class;
    }

    /**
     * When a video is clicked in the RecyclerView the relative
     * video will be passed here for playback.
     *
     * @param activity      The activity that starts the player.
     * @param data          The video data object, the data pertaining to a video item.
     * @param relatedVideos A list of videos that are related to the clicked video, in the event the user
     *                      wants go straight to playing a related video.
     */
    @Override
    public void onVideoClicked(FragmentActivity activity, Videos2Data data, List<Videos2Data> relatedVideos) {
        Log.d(TAG, "onVideoClicked: Streamline");
        Intent videoIntent = new Intent(activity, Videos2PlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DATA", data);
        // The cast requires the list passed in to implement Serializable. Otherwise it throws
        // ClassCastException before the activity starts.
        bundle.putSerializable("RELATED_VIDEOS", (Serializable) relatedVideos);
        videoIntent.putExtras(bundle);
        Streamline.this.startActivityWithIdentityTransfer(activity, videoIntent);
        // The slide transition is applied after startActivity, so it applies to this activity
        // switch.
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    // Starts the activity after letting the Zalbetia identity transfer handler rewrite the intent.
    private void startActivityWithIdentityTransfer(FragmentActivity activity, Intent intent) {
        // In both fallback cases, when no handler is available and when anything is thrown, the
        // intent is started unchanged, so the player still opens.
        try {
            IdentityTransferIntentCallHandler handler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                activity.startActivity(intent);
            } else {
                // The original and rewritten URIs are read only for the debug log, with "null"
                // written in place of a missing URI.
                Uri originalUri = intent == null ? null : intent.getData();
                String original = originalUri == null ? "null" : originalUri.toString();
                Intent transferIntent = handler.handleIntentCall(intent);
                Uri newUri = transferIntent != null ? transferIntent.getData() : null;
                AspectDeclarations.logDebug("Attempting to transfer identity. \nOriginal URI: " + original + "\nNew URI: "
                        + (newUri != null ? newUri.toString() : "null"));
                // The intent returned by the handler is the one started, and it may differ from
                // the intent passed in.
                activity.startActivity(transferIntent);
            }
        } catch (Throwable e) {
            AspectDeclarations.logError(e, "Error transferring identity on Context#startActivity(Intent)");
            activity.startActivity(intent);
        }
    }

    @Override
    public void videoSearch(Context context, String query, String[] searchStringHandlers, HashMap<String, Videos2Filter> filters, VideoSearchCallback videoSearchCallback, int offset, int limit) {
        String searchQuery = this.buildSearchQuery(query, filters, searchStringHandlers);
        Log.d(TAG, "SEARCH QUERY: " + searchQuery);
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(context.getString(R.string.streamline_base_api));
        builder.appendEncodedPath("search/videos");
        builder.appendQueryParameter("page.size", String.valueOf(limit));
        // offset is used as a zero-based page index, and the API takes one-based page numbers. For
        // example, offset 0 with limit 20 sends page.size=20&page.number=1.
        builder.appendQueryParameter("page.number", String.valueOf(offset + 1));
        String url = builder.build().toString();
        // Search query and sort are appended to the built url as raw text.
        if (!searchQuery.isEmpty()) {
            // buildSearchQuery returns a non-empty string in every case, so the query and a
            // newest-first sort on publicationData.startAt are always added.
            url = url + "&q=" + searchQuery;
            url = url + "&sort=publicationData.startAt:desc";
        }
        Log.d(TAG, url);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    Log.d(TAG, response.toString());
                    Gson gson = new Gson();
                    // The whole response is mapped with Gson, and each content item is wrapped as
                    // a Videos2Data tagged "STREAMLINE".
                    StreamLineData streamLineData = gson.fromJson(response.toString(), StreamLineData.class);
                    List<Videos2Data> videoList = new ArrayList<>();
                    if (streamLineData.getData() != null) {
                        for (StreamlineContent content : streamLineData.getData()) {
                            videoList.add(new Videos2Data(content, "STREAMLINE"));
                        }
                    }
                    // Get total count
                    int totalCount = streamLineData.getMeta() != null && streamLineData.getMeta().getTotalCount() != null
                            ? streamLineData.getMeta().getTotalCount()
                            : 0;
                    videoSearchCallback.VideoSearchSuccess(videoList, totalCount);
                },
                error -> videoSearchCallback.VideoSearchError()
        );
        // Uses a 5000 ms timeout with the default retry count and backoff multiplier, the same
        // settings as the other requests here.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setTag(Streamline.TAG);
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }

    /**
     * Builds the search query from the selected filters and the search text.
     * <p>
     * Each selected filter contributes its search handler followed by either the selected
     * item's team ID, its quoted name, or its minimum and maximum video duration.
     *
     * @param query                The search text, may be null or empty.
     * @param filters              The filters by key, may be null.
     * @param searchStringHandlers The fields the search text is matched against, may be null.
     */
    private String buildSearchQuery(String query, HashMap<String, Videos2Filter> filters, String[] searchStringHandlers) {
        // Clauses are joined with %20AND%20, which is an encoded space-AND-space. The first clause
        // opens a "(" that is closed at the end. Example: a category filter with handler
        // tagData.categories: and item "Goals", plus query "final" with handlers {title,
        // description}, gives ((tagData.categories:"Goals")%20AND%20(title:final OR
        // description:final)%20AND%20(_exists_:publicationData.startAt)). Filters are added in
        // HashMap iteration order.
        Log.d(TAG, "buildSearchQuery: " + query);
        String stringQuery = "";
        if (filters != null) {
            for (Map.Entry<String, Videos2Filter> entry : filters.entrySet()) {
                Videos2Filter videos2Filter = entry.getValue();
                if (videos2Filter != null && videos2Filter.getSelectedItem() != null) {
                    stringQuery = stringQuery + ((stringQuery.isEmpty()) ? "(" : "%20AND%20");
                    boolean durationMin = videos2Filter.getSelectedItem().getVideoDurationMin() != null;
                    boolean durationMax = videos2Filter.getSelectedItem().getVideoDurationMax() != null;
                    // Duration bounds are written as separate comparisons. For example, handler
                    // duration: with min 60 and max 300 gives
                    // (duration:>=60)%20AND%20(duration:<=300).
                    if (durationMin || durationMax) {
                        // Video duration filter.
                        if (durationMin) {
                            stringQuery = stringQuery + "(" + videos2Filter.getSearchHandler() + ">=" + videos2Filter.getSelectedItem().getVideoDurationMin() + ")";
                        }
                        if (durationMin && durationMax) {
                            stringQuery = stringQuery + "%20AND%20";
                        }
                        if (durationMax) {
                            stringQuery = stringQuery + "(" + videos2Filter.getSearchHandler() + "<=" + videos2Filter.getSelectedItem().getVideoDurationMax() + ")";
                        }
                    } else {
                        if (videos2Filter.getSelectedItem().getTeamID() != null) {
                            // A team ID goes straight after the handler without quotes, while a
                            // name is wrapped in double quotes.
                            stringQuery = stringQuery + "(" + videos2Filter.getSearchHandler() + videos2Filter.getSelectedItem().getTeamID() + ")";
                        } else {
                            stringQuery = stringQuery + "(" + videos2Filter.getSearchHandler() + "\"" + videos2Filter.getSelectedItem().getName() + "\")";
                        }
                    }
                }
            }
        }
        Log.d(TAG, "buildSearchQuery: " + query);
        if (query != null && !query.isEmpty()) {
            stringQuery = stringQuery + ((stringQuery.isEmpty()) ? "(" : "%20AND%20");
            if (searchStringHandlers != null) {
                String localQuery = "(";
                // The search text is matched against every handler joined with " OR ". For
                // example, handlers {title} and query "cup" give (title:cup).
                for (int i = 0; i < searchStringHandlers.length; i++) {
                    localQuery = localQuery + searchStringHandlers[i] + ":" + query;
                    if (i < searchStringHandlers.length - 1) {
                        localQuery = localQuery + " OR ";
                    }
                }
                localQuery = localQuery + ")";
                stringQuery = stringQuery + localQuery;
            } else {
                stringQuery = stringQuery + "(" + query + ")";
            }
        }

        // Every non-empty query ends with an existence check on publicationData.startAt and the
        // closing parenthesis. With no filters and no text, the bare existence check becomes the
        // whole query.
        stringQuery = stringQuery + ((stringQuery.isEmpty()) ? "" : "%20AND%20(_exists_:publicationData.startAt))");
        if (stringQuery.isEmpty()) {
            stringQuery = "_exists_:publicationData.startAt";
        }

        return stringQuery;
    }


    /**
     * Fetch and return the list of live events.
     *
     * @param activity The activity that will be attached to the view model that gets the live events.
     * @param callback The relative callback for responding the List<Videos2Data> list of live events.
     */
    @Override
    public void getLiveEvents(FragmentActivity activity, LiveEventsCallback callback) {
        Log.d(TAG, "getLiveEvents: HERE");
        // Each call creates a new view model tied to the activity. The callback can run once for
        // every emission while the activity is alive.
        CalendarEventsViewModel viewModel = new CalendarEventsViewModel(activity.getApplication());
        viewModel.getLiveEventsResponse().observe(activity, liveEvents -> {
            Log.d(TAG, "getLiveEvents: " + liveEvents.getData());
            callback.GetLiveEventsSuccess(liveEvents.getData(), liveEvents.getLiveNow());
        });
    }

    @Override
    public void getVideoSingle(String id, GetVideoSingleCallback getVideoSingleCallback) {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(this.context.getString(R.string.streamline_base_api));
        builder.appendEncodedPath("videos");
        // The id is appended as an already-encoded path segment, so it is used exactly as given.
        builder.appendEncodedPath(id);
        String url = builder.build().toString();

        Log.d(TAG, "getVideoSingle: " + url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    Log.d(TAG, response.toString());
                    Gson gson = new Gson();
                    try {
                        // Only the "data" object is mapped. If that key is missing, getJSONObject
                        // throws JSONException, and the error callback runs instead.
                        StreamlineContent streamLineData = gson.fromJson(response.getJSONObject("data").toString(), StreamlineContent.class);
                        getVideoSingleCallback.getVideoSingleSuccess(new Videos2Data(streamLineData, "STREAMLINE"));
                    } catch (JSONException e) {
                        getVideoSingleCallback.getVideoSingleError();
                        e.printStackTrace();
                    }
                },
                error -> {
                    getVideoSingleCallback.getVideoSingleError();
                    Log.d(TAG, error.toString());
                }
        );
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }

    @Override
    public void startLiveAudio(Activity activity, Videos2Data videoData, String streamURLAudio, String audioFeedName) {
        ((MainActivity) activity).playStreamlineAudioFeed(videoData.getStreamlineVideoData(), audioFeedName, videoData.getId(), videoData.getPlaybackId());

    }

    @Override
    public RecyclerView.ViewHolder getLiveEventViewHolder(ViewBinding view, Videos2LiveAdapter.ClickListener clickListener) {
        // The live hero holder receives the provider's context along with the binding and the
        // click listener.
        return new StreamlineLiveHero(view, context, clickListener);
    }

    /**
     * Base64-encodes "userID.videoID" with padding. For example, "u1" and "v9" give "u1.v9", which
     * encodes to "dTEudjk=". Returns null if either part is null.
     */
    public static String buildSessionID(String userID, String videoID) {
        if (userID != null && videoID != null) {
            String toEncode = userID + "." + videoID;
            Base64.Encoder encoder = Base64.getEncoder();
            return encoder.encodeToString(toEncode.getBytes());
        }
        return null;
    }

    @Override
    public void getVideoCategories(Videos2Config videos2Config, VideosInitCallback initCallback) {
        Uri.Builder builder = new Uri.Builder();
        // Categories come from their own configured URL, not from the base API path.
        builder.encodedPath(this.context.getString(R.string.videos2_categories));
        String url = builder.build().toString();
        Log.d(TAG, url);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                (JSONObject response) -> {
                    Log.d(TAG, response.toString());
                    try {
                        Gson gson = new Gson();
                        // The "data" value is read as a JSON string and then mapped to a list of
                        // categories.
                        List<Videos2Category> videos2Categories = gson.fromJson(response.getString("data"), new TypeToken<List<Videos2Category>>() {
                        }.getType());

                        videos2Config.setVideos2Categories(videos2Categories);

                        Videos2Filter categories = this.mapCategoriesToFilter(videos2Categories);
                        // The category filter is put first among the filters, but only when a
                        // filter list already exists. The config is saved in both cases, before
                        // initCategories is called.
                        if (videos2Config.getVideoFilters() != null) videos2Config.getVideoFilters().add(0, categories);
                        this.saveConfig(videos2Config);

                        initCallback.initCategories();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        initCallback.initError();
                    }
                },
                (VolleyError error) -> {
                    initCallback.initError();
                }
        );
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }


    private Videos2Filter mapCategoriesToFilter(List<Videos2Category> videos2Categories) {
        Log.d(TAG, "mapCategoriesToFilter: ");
        List<FilterItem> filterItems = new ArrayList<>();
        for (Videos2Category videos2Category : videos2Categories) {
            // Each named category becomes a filter item that uses its name for both fields, and
            // unnamed categories are skipped. The handler tagData.categories: is later combined in
            // buildSearchQuery as tagData.categories:"Name".
            String name = videos2Category.getAttributes().getName();
            if (name != null)
                filterItems.add(new FilterItem(name, name));
        }

        return new Videos2Filter("Category", "tagData.categories:", filterItems);
    }

    @Override
    public void logout() {
        // Only the cached entitlements are cleared. Saved ad slots stay in preferences.
        userEntitlements = null;
    }
}
