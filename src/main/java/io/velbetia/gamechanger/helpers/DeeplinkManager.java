/*
 * Turns deep-link data from push messages and Emarsys payloads into Intents aimed at
 * SplashActivity, each tagged with a DEEPLINK_TYPE extra and the ids that type needs. The static
 * deepLinkTo methods later resolve a news, match or video id into a full model object over the
 * network. They then start MainActivity with that object as a Serializable extra and finish the
 * calling activity. The instance methods use the Application stored by getInstance as the context
 * for every intent they build and start, so getInstance must run before any of them.
 */
package io.velbetia.gamechanger.helpers;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.versions.shared.activities.SplashActivity;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class DeeplinkManager {

    private static final String TAG = "DeeplinkManager";

    private static DeeplinkManager mInstance;
    /**
     * Static and set only inside getInstance; every intent built by the instance methods uses it
     * as context.
     */
    private static Application mApp;

    /**
     * Only the first call stores app; later calls return the existing instance and ignore their
     * argument. synchronized keeps two threads from creating two instances.
     */
    public static synchronized DeeplinkManager getInstance(Application app) {
        if (mInstance == null) {
            mInstance = new DeeplinkManager();
            mApp = app;
        }
        return mInstance;
    }

    //GENERIC PENDING INTENTS
    public PendingIntent getFirebaseDeeplinkPendingIntent(FirebaseMessagingService context, RemoteMessage remoteMessage) {
        Log.d(TAG, "getFirebaseDeeplinkPendingIntent: ");
        // Default target when no known key is present: SplashActivity with CLEAR_TOP and no
        // DEEPLINK_TYPE extra.
        Intent intent = new Intent(mApp, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Map<String, String> data = remoteMessage.getData();
        if (data != null) {
            try {
                // The String map is copied into a JSONObject so optString with a null fallback can
                // tell an absent key from a present one.
                JSONObject customData = new JSONObject(data);
                // The checks run in this order and each match replaces intent, so the last present
                // key wins: a message with both url and postSlug ends as a News intent. The
                // replacing intents do not carry the CLEAR_TOP flag.
                if(customData.optString("url", null) != null) {
                    intent = getWebDeeplinkIntent(customData.getString("url"));
                }
                if(customData.optString("roverUrl", null) != null) {
                    intent = getRoverDeeplinkIntent(customData.getString("roverUrl"));
                }
                if(customData.optString("judoUrl", null) != null) {
                    intent = getJudoDeeplinkIntent(customData.getString("judoUrl"));
                }
                // A Match intent needs all three ids; with only one or two present this check is
                // skipped.
                if(customData.optString("matchID", null) != null && customData.optString("seasonID", null) != null && customData.optString("teamID", null) != null) {
                    intent = getMatchCentreDeeplinkIntent(customData.getString("matchID"), customData.getString("seasonID"), customData.getString("teamID"));
                }
                if(customData.optString("postSlug", null) != null) { //news
                    intent = getNewsDeeplinkIntent(customData.getString("postSlug"));
                }
                if(customData.optString("videoEntryId", null) != null) {
                    intent = getVideoDeeplinkIntent(customData.getString("videoEntryId"));
                }
                if(customData.optString("streamlineVideoId", null) != null) {
                    intent = getStreamlineVideoDeeplinkIntent(customData.getString("streamlineVideoId"));
                }
            } catch (JSONException e) {
                // If a getString throws here, intent keeps whatever the earlier checks had set.
                e.printStackTrace();
            }
        }
        if (intent != null) {
            Log.d(TAG, "getFirebaseDeeplinkPendingIntent: HERE");
            // Only messages carrying a notification payload add a title; data-only messages have
            // none.
            if (remoteMessage.getNotification() != null) {
                intent.putExtra("NOTIFICATION_TITLE", remoteMessage.getNotification().getTitle());
            }
            // Marks the intent as built here, whatever its DEEPLINK_TYPE.
            intent.putExtra("DEEPLINK_MANAGER", true);

            // The message's own request code (as its notification id) keeps each message's
            // PendingIntent apart; FLAG_ONE_SHOT makes it usable once. FLAG_IMMUTABLE stops the
            // sender from changing the intent's extras.
            return PendingIntent.getActivity(
                    context,
                    Objects.hashCode(remoteMessage.getMessageId()),
                    intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return null;
        }
    }

    //EMARSYS
    public void handleEmarsysDeeplink(JSONObject customData) {
        if(customData != null) {
            try {
                Log.d(TAG, "customData: " + customData.toString());
                // getString throws JSONException for an absent key, so a payload without
                // app_deeplink is only logged and web_deeplink is never read; only an empty
                // app_deeplink falls through to web_deeplink.
                if(!customData.getString("app_deeplink").isEmpty()) { //check if app_deeplink has value first. If false check for web_deeplink
                    // A string that is not a valid URI throws URISyntaxException, which ends
                    // handling with a log.
                    emarsysAppDeeplink(new URI(customData.getString("app_deeplink")));
                } else {
                    if(!customData.getString("web_deeplink").isEmpty() ) {
                        Intent intent = getWebDeeplinkIntent(customData.getString("web_deeplink"));
                        // The web intent is started at once, not wrapped in a PendingIntent.
                        startFromApp(intent);
                    }
                }
            } catch (JSONException | URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The URI host picks the target and the query supplies the ids: a link with host match and
     * query matchID=7&seasonID=2&teamID=3 gives a Match intent with those values. Any other host
     * does nothing, and a missing parameter yields a null intent that startFromApp skips.
     */
    private void emarsysAppDeeplink(URI appDeeplink) {
         try {
             Map<String, String> paramMap = splitQuery(appDeeplink);
             switch (appDeeplink.getHost()) {
                 case "news":
                     Intent intentNews = getNewsDeeplinkIntent(paramMap.get("postSlug"));
                             startFromApp(intentNews);
                     break;
                 case "match":
                     Intent intentMatch = getMatchCentreDeeplinkIntent(paramMap.get("matchID"), paramMap.get("seasonID"), paramMap.get("teamID"));
                             startFromApp(intentMatch);
                     break;
                 case "video":
                     Intent intentVideo = getVideoDeeplinkIntent(paramMap.get("videoEntryId"));
                     startFromApp(intentVideo);
                     break;
             }
        } catch(UnsupportedEncodingException ex) {
             ex.printStackTrace();
        }
    }

    /**
     * Starting an activity from an Application context, which has no task of its own, needs
     * FLAG_ACTIVITY_NEW_TASK or Android throws. A null intent is dropped silently.
     */
    private void startFromApp(Intent intent) {
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApp.startActivity(intent);
        }
    }

    /**
     * Splits the query on & and each pair on its first =, decoding both sides as UTF-8:
     * a=1&b=x=y&flag gives a→1, b→x=y, flag→"". A repeated key keeps its first position but takes
     * the last value. A URI with no query gives an empty map, never null.
     */
    public static Map<String, String> splitQuery(URI url) throws UnsupportedEncodingException {
            Map<String, String> queryPairs = new LinkedHashMap<String, String>();
            String query = url.getQuery();
            if(query != null) {
                String[] pairs = query.split("&");
                for (String pair : pairs) {
                    int idx = pair.indexOf("=");
                    // A pair without = is kept with an empty value; an empty pair from && stores
                    // the empty key.
                    if (idx < 0) {
                        queryPairs.put(URLDecoder.decode(pair, "UTF-8"), "");
                        continue;
                    }
                    queryPairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
                }
            }
            return queryPairs;
    }

    //SPECIFIC INTENTS
    public Intent getNewsDeeplinkIntent(String postSlug) {
        // Each get…Intent builder has this shape: a null argument gives null, otherwise a
        // SplashActivity intent whose DEEPLINK_TYPE tells the splash screen which extras to read.
        Intent intent = null;
        if (postSlug != null) {
            intent = new Intent(mApp, SplashActivity.class);
            intent.putExtra("DEEPLINK_TYPE", "News");
            intent.putExtra("postSlug", postSlug);
        }
        return intent;
    }

    public Intent getWebDeeplinkIntent(String weblink) {
        Intent intent = null;
        if (weblink != null) {
            intent = new Intent(mApp, SplashActivity.class);
            intent.putExtra("DEEPLINK_TYPE", "Web");
            intent.putExtra("url", weblink);
        }
        return intent;
    }

    public Intent getMatchCentreDeeplinkIntent(String matchID, String seasonID, String teamID) {
        Intent intent = null;
        // The non-short-circuit & still evaluates all three checks; the intent is built only when
        // none of the ids is null.
        if (matchID != null & seasonID != null & teamID != null) {
            intent = new Intent(mApp, SplashActivity.class);
            intent.putExtra("DEEPLINK_TYPE", "Match");
            intent.putExtra("matchID", matchID);
            intent.putExtra("seasonID", seasonID);
            intent.putExtra("teamID", teamID);
        }
        return intent;
    }

    public Intent getVideoDeeplinkIntent(String videoEntryId) {
        Intent intent = null;
        if (videoEntryId != null) {
            intent = new Intent(mApp, SplashActivity.class);
            intent.putExtra("DEEPLINK_TYPE", "Video");
            intent.putExtra("videoEntryId", videoEntryId);
        }
        return intent;
    }

    public Intent getStreamlineVideoDeeplinkIntent(String videoId) {
        Intent intent = null;
        if (videoId != null) {
            intent = new Intent(mApp, SplashActivity.class);
            // Streamline links use their own type and extra key, separate from the Video type.
            intent.putExtra("DEEPLINK_TYPE", "Streamline");
            intent.putExtra("streamlineVideoId", videoId);
        }
        return intent;
    }

    public Intent getRoverDeeplinkIntent(String roverUrl) {
        Intent intent = null;
        if (roverUrl != null) {
            intent = new Intent(mApp, SplashActivity.class);
            intent.putExtra("DEEPLINK_TYPE", "Rover");
            intent.putExtra("roverUrl", roverUrl);
        }
        return intent;
    }

    public Intent getJudoDeeplinkIntent(String judoUrl) {
        Intent intent = null;
        if (judoUrl != null) {
            intent = new Intent(mApp, SplashActivity.class);
            intent.putExtra("DEEPLINK_TYPE", "Judo");
            intent.putExtra("judoUrl", judoUrl);
        }
        return intent;
    }

    //FUNCTIONS TO HANDLE SPECIFIC ENTITY INSTANTIATION

    //MATCH CENTRE
    public static void deepLinkToMatchCentre(Activity activity, String matchId, String seasonId, String teamId) {
        // Does nothing unless all three ids are given. encodedPath takes the fixture URL constant
        // as is, while appendQueryParameter percent-encodes each id.
        if (matchId != null && seasonId != null && teamId != null) {
            Uri.Builder builtUri = new Uri.Builder();
            builtUri.encodedPath(GcApiUrlsJvm.FIXTURE_SINGLE_URL);
            builtUri.appendQueryParameter("matchID", matchId);
            builtUri.appendQueryParameter("seasonID", seasonId);
            builtUri.appendQueryParameter("teamID", teamId);

            String finalMatchCentreURL = builtUri.build().toString();
            Log.d(TAG, finalMatchCentreURL);

            // The request completes asynchronously, so the calling activity stays open until a
            // response or error arrives.
            JsonObjectRequest singleMatchRequest = new JsonObjectRequest(Request.Method.GET, finalMatchCentreURL, null,
                    response -> {
                        Log.d(TAG, response.toString());
                        Gson gson = new Gson();
                        try {
                            // The fixture JSON arrives as a string in the response's body field,
                            // so it is read with getString and parsed a second time by Gson; a
                            // missing body throws and is only logged.
                            Fixture fixture = gson.fromJson(response.getString("body"), Fixture.class);

                            Intent launchActivity = new Intent(activity, MainActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("MATCH_CENTRE_DEEPLINK", fixture);
                            launchActivity.putExtras(bundle);
                            activity.startActivity(launchActivity);
                            // Finishing after the start removes the calling screen from the back
                            // stack, so Back from MainActivity does not return to it.
                            activity.finish();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    },
                    error -> {
                        // On failure the error is only logged; no navigation happens and the
                        // calling activity stays where it is.
                        Log.d(TAG, error.toString());
                    });
            // Each attempt times out after 5000 ms, with the default retry count and backoff
            // multiplier.
            singleMatchRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            OkHttpAdapter.INSTANCE.enqueueRequest(singleMatchRequest);
        }
    }

    //VIDEOS
    public static void deepLinkToVideo(Activity activity, String videoId) {
        if (videoId != null) {
            Uri.Builder builtUri = new Uri.Builder();
            builtUri.encodedPath(activity.getString(R.string.stream_amg_video_search));
            // Filters the search by entry id: videoId abc gives the query value
            // (mediaData.entryId:abc), which appendQueryParameter percent-encodes.
            builtUri.appendQueryParameter("query", "(mediaData.entryId:" + videoId + ")");

            String finalVideoSearchURL = builtUri.build().toString();
            Log.d(TAG, finalVideoSearchURL);

            JsonObjectRequest singleVideoRequest = new JsonObjectRequest(Request.Method.GET, finalVideoSearchURL, null,
                    response -> {
                        Log.d(TAG, response.toString());
                        Gson gson = new Gson();
                        // Unlike the match and news calls, the whole response is the feed; there
                        // is no body wrapper.
                        VideoFeed videoFeed = gson.fromJson(response.toString(), VideoFeed.class);

                        // Only the first search hit is used; an empty result leaves the calling
                        // activity open with no navigation.
                        if (videoFeed != null && videoFeed.getItemData().size() > 0) {
                            BrivoLixVideoData video = videoFeed.getItemData().get(0);
                            if(video != null) {
                                Intent launchActivity = new Intent(activity, MainActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("VIDEO_DEEPLINK", video);
                                launchActivity.putExtras(bundle);
                                activity.startActivity(launchActivity);
                                activity.finish();
                            }
                        }
                    },
                    error -> {
                        Log.d(TAG, error.toString());
                    });

            singleVideoRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            OkHttpAdapter.INSTANCE.enqueueRequest(singleVideoRequest);
        }
    }

    //NEWS ARTICLE FUNCTION
    public static void deepLinkToNewsArticle(Activity activity, String postSlug) {
        if(postSlug != null) {
            Uri.Builder builtUri = new Uri.Builder();
            // Same pattern as the match lookup: the constant path stays as is and the slug is
            // percent-encoded.
            builtUri.encodedPath(GcApiUrlsJvm.NEWS_BY_SLUG);
            builtUri.appendQueryParameter("postSlug", postSlug);

            String finalNewsPostURL = builtUri.build().toString();
            Log.d(TAG, finalNewsPostURL);

            JsonObjectRequest singleNewsPostRequest = new JsonObjectRequest(Request.Method.GET, finalNewsPostURL, null,
                    response -> {
                        Log.d(TAG, response.toString());
                        Gson gson = new Gson();
                        try {
                            // body holds a JSON array as a string. The TypeToken carries the
                            // List<News> type past erasure, so Gson builds News elements rather
                            // than generic maps.
                            List<News> newsList = gson.fromJson(response.getString("body"), new TypeToken<List<News>>(){}.getType());

                            // An empty or null list means no article matched the slug, and nothing
                            // is started.
                            if(newsList != null && !newsList.isEmpty()) {
                                Log.d(TAG, "NEWS ARTICLE DEEP LINK.....");
                                News newsArticle = newsList.get(0);

                                // The content field is dropped before serializing, so MainActivity
                                // receives the article without it in the extras.
                                newsArticle.setContent(null);   //CLEAR CONTENT

                                Intent launchActivity = new Intent(activity, MainActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("NEWS_ARTICLE_DEEPLINK", newsArticle);
                                launchActivity.putExtras(bundle);
                                activity.startActivity(launchActivity);
                                activity.finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    },
                    error -> {
                        Log.d(TAG, error.toString());
                    });

            // Same timeout and retry settings as the match and video requests.
            singleNewsPostRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            OkHttpAdapter.INSTANCE.enqueueRequest(singleNewsPostRequest);
        }
    }
}
