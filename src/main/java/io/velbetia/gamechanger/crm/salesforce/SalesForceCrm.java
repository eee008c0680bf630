/*
 * Tracks content-use counts locally and syncs them, with device details and the favourite player,
 * to a CRM middleware as SalesForce custom field values. recordCRMAction appends a dated entry to
 * a JSON list kept in private preferences. On login, postCRMUpdate prunes entries older than 30
 * days, counts the rest per field and POSTs all fields for the token's subject. A successful POST
 * triggers a GET of the same user, whose segment flags decide which notification topics are
 * subscribed. The context and token are static and shared by every instance.
 */
package io.velbetia.gamechanger.crm.salesforce;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.auth0.android.jwt.JWT;
import com.emarsys.mobileengage.api.event.EventHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.constants.TopicEnum;
import io.velbetia.gamechanger.crm.CRMFields;
import io.velbetia.gamechanger.crm.CrmAction;
import io.velbetia.gamechanger.crm.CrmMethod;
import io.velbetia.gamechanger.helpers.NotificationManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.StringRequest;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesForceCrm extends CrmMethod {
    private static final String TAG = "SalesForceCrm";
    private static final String CRM_ACTIONS_PREFS = "SALES_FORCE_CRM_PREFS";

    // SalesForce CRM Custom field names
    public static final String ACTION_LISTEN_LIVE = "Number_of_Commentary_Listens__c";
    public static final String ACTION_NEWS_READ = "Number_of_Articles_Read__c";
    public static final String ACTION_VIDEO_WATCHED = "Number_of_Videos_Watched__c";
    public static final String ACTION_WOMENS_CONTENT = "Number_of_Womens_Content_Accessed__c";

    /**
     * Static and replaced by each constructor, so preference access and storage lookups use the
     * newest instance's context.
     */
    private static Context mContext;
    private static JWT jwt;

    public SalesForceCrm(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void initialise(Application application, EventHandler eventHandler) {
        super.initialise(application, eventHandler);
        Log.d(TAG, "initialise");
    }

    @Override
    public void login() {
        super.login();

        // Only a non-null token triggers a sync; nothing is queued for later.
        jwt = LoginManager.INSTANCE.getAuthMethod(context).getValidatedToken();

        if (SalesForceCrm.jwt != null)
            postCRMUpdate(SalesForceCrm.jwt);
    }

    @Override
    public void recordCRMAction(int action, String date) {
        Log.d(TAG, "recordCRMAction");

        String fieldName = null;

        // Any other action value leaves fieldName null, and the entry is still stored with that
        // null name.
        switch (action) {
            case CRMFields.ACTION_LISTEN_LIVE:
                fieldName = ACTION_LISTEN_LIVE;
                break;
            case CRMFields.ACTION_NEWS_READ:
                fieldName = ACTION_NEWS_READ;
                break;
            case CRMFields.ACTION_VIDEO_WATCHED:
                fieldName = ACTION_VIDEO_WATCHED;
                break;
            case CRMFields.ACTION_WOMENS_CONTENT:
                fieldName = ACTION_WOMENS_CONTENT;
                break;
        }

        Log.d(TAG, "recordCRMAction - " + fieldName);

        CrmAction crmAction = new CrmAction(fieldName, date);
        // Each call reads the full stored list, appends one entry and writes the whole list back.
        List<CrmAction> crmActions = getCRMActions();
        crmActions.add(crmAction);
        saveCRMActions(crmActions);
    }

    private void postCRMUpdate(JWT jwt) {
        // The subject claim is used both as SSO_Id in the summary and as the user path segment of
        // the request URL.
        String subjectId = jwt.getClaim("sub").asString();

        SimpleDateFormat sdf;
        // Formats the current time in UTC as year-month-day, a literal T, hours:minutes:seconds
        // and a literal Z, with no milliseconds.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = sdf.format(new Date());

        // R.bool.is_tablet is a resource flag, so the Tablet or Phone label comes from the
        // resource qualifiers the device matches.
        Boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        String deviceType = isTablet ? "Tablet" : "Phone";

        List<Map<String, String>> fieldList = new ArrayList<>();

        // The summary is sent as one JSON string inside the Device_Usage_Summary__c field value,
        // not as nested JSON.
        JSONObject deviceSummary = new JSONObject();
        try {
            deviceSummary.put("SSO_Id", subjectId);
            deviceSummary.put("DeviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            deviceSummary.put("DeviceType", "Android " + deviceType);
            deviceSummary.put("DeviceManufacturer", Build.MANUFACTURER);

            deviceSummary.put("Timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Device
        fieldList.add(createMapField("Android_Phone__c", "true"));
        fieldList.add(createMapField("Android_Phone_Last_Accessed__c", timestamp));
        fieldList.add(createMapField("Device_Usage_Summary__c", deviceSummary.toString()));

        // Reading the counters also prunes and rewrites the stored actions, so only fields with at
        // least one recent action are sent; a field with none is left out rather than sent as
        // zero.
        Map<String, Integer> counterMap = getCountersMap();
        for (Map.Entry<String, Integer> entry : counterMap.entrySet()) {
            String key = entry.getKey();
            Integer count = entry.getValue();

            fieldList.add(createMapField(key, String.valueOf(count)));
            Log.d(TAG, key + ": " + count);
        }

        List<Player> players = StorageUtil.getInstance(mContext).getFavouritePlayers();
        // Only the first favourite is sent; its known name wins, else first name and surname
        // joined by a space.
        if (players != null && players.size() > 0) {
            Player favouritePlayer = players.get(0);
            String fullName = favouritePlayer.getKnownName() == null ? favouritePlayer.getFirstName() + " " + favouritePlayer.getSurname() : favouritePlayer.getKnownName();
            fieldList.add(createMapField("Favourite_Player__c", fullName));
        }

        postCRMFields(subjectId, fieldList);
    }

    /**
     * Example: news-read entries aged 5, 12 and 40 days give {Number_of_Articles_Read__c: 2}, and
     * the 40-day entry is removed from storage. An entry exactly 30 days old still counts.
     */
    private Map<String, Integer> getCountersMap() {
        Map<String, Integer> map = new HashMap<>();

        List<CrmAction> crmActions = getCRMActions();

        if (crmActions != null) {
            Iterator<CrmAction> iterator = crmActions.iterator();
            while (iterator.hasNext()) {
                CrmAction crmAction = iterator.next();
                String fieldName = crmAction.getFieldName();

                Log.d(TAG, "Days Since = " + DateUtil.numDaysSince(mContext, crmAction.getDate()));
                if (DateUtil.numDaysSince(mContext, crmAction.getDate()) > 30)
                    iterator.remove();
                else if (map.get(fieldName) != null)
                    map.put(fieldName, map.get(fieldName) + 1);
                else
                    map.put(fieldName, 1);
            }
            // The pruned list is saved here even when nothing was removed.
            saveCRMActions(crmActions);
        }

        return map;
    }

    /**
     * Each field becomes a two-key map, serialised later as {"fieldName": key, "fieldValue":
     * value}.
     */
    private Map<String, String> createMapField(String key, String value) {
        Map<String, String> fieldMap = new HashMap<>();
        try {
            fieldMap.put("fieldName", key);
            fieldMap.put("fieldValue", value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fieldMap;
    }

    private void getDetails(String userId) {
        Log.d(TAG, "getDetails - " + userId);

        Uri.Builder builder = new Uri.Builder();
        // The whole middleware URL is set as an encoded path, then "user" and the id are added as
        // segments; appendPath percent-encodes the id, so a space becomes %20.
        builder.encodedPath(context.getString(R.string.crm_middleware_url));
        builder.appendPath("user");
        builder.appendPath(userId);

        String url = builder.build().toString();

        Log.d(TAG, url);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        try {
                            // data is read as a string and parsed again by Gson; a missing key
                            // throws JSONException, which is only printed.
                            String data = response.getString("data");

                            Gson gson = new Gson();
                            SalesForceResponse salesForceResponse = gson.fromJson(data, SalesForceResponse.class);

                            handleSalesForceResponse(salesForceResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
            }
        });

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjReq);
    }

    private void handleSalesForceResponse(SalesForceResponse response) {
        if (response != null) {
            NotificationManager notificationManager = new NotificationManager(mContext);

            // Offer topics are subscribed only if the user has opted into OFFERS_CLUB; when that
            // was never set the default is false.
            boolean enableOffers = notificationManager.getSubscribed(TopicEnum.OFFERS_CLUB.getName(), false);

            if (response.getBaseSegments() != null)
                subscribeToSegmentTopics(notificationManager, response.getBaseSegments(), enableOffers);

            if (response.getRegionalSegments() != null)
                subscribeToSegmentTopics(notificationManager, response.getRegionalSegments(), enableOffers);

            if (response.getAttitudinalSegments() != null)
                subscribeToSegmentTopics(notificationManager, response.getAttitudinalSegments(), enableOffers);
        }
    }

    /**
     * Each key is a topic name; a true value with offers enabled subscribes, anything else
     * unsubscribes. Example: {"a": true, "b": false} with offers off unsubscribes both. A value
     * getBoolean cannot read throws JSONException and that key is skipped.
     */
    private void subscribeToSegmentTopics(NotificationManager notificationManager, JSONObject json, boolean enableOffers) {
        Iterator<String> keys = json.keys();

        while( keys.hasNext() ) {
            String key = keys.next();
            try {
                Boolean subscribed = Boolean.valueOf(json.getBoolean(key));
                if (!subscribed || !enableOffers) {
                    Log.d(TAG, "Unsub from topic - " + key);
                    notificationManager.unsubscribeFromTopic(key);
                } else {
                    Log.d(TAG, "Subscribe to topic - " + key);
                    notificationManager.subscribeToTopic(key);
                }
            } catch (JSONException e) {}
        }
    }

    /**
     * The body is a JSON array of the field maps, for example
     * [{"fieldName":"Android_Phone__c","fieldValue":"true"}, ...], sent to
     * <crm_middleware_url>/user/<userId>.
     */
    private void postCRMFields(String userId, List<Map<String, String>> fieldList) {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(context.getString(R.string.crm_middleware_url));
        builder.appendPath("user");
        builder.appendPath(userId);

        String url = builder.build().toString();

        Log.d(TAG, url);

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        // The GET runs only after the POST succeeds; on a POST error no details
                        // are fetched and nothing is logged.
                        getDetails(userId);
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) { }
                }
        ) {
            @Override
            public byte[] getBody() {
                // JSONArray wraps each map as a JSONObject; the body is rebuilt from fieldList on
                // every getBody call.
                JSONArray jsonArray = new JSONArray(fieldList);
                String body = String.valueOf(jsonArray);
                Log.d(TAG, body);
                // getBytes uses the platform default charset, which on Android is UTF-8, matching
                // the declared content type.
                return body.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=UTF-8";
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        OkHttpAdapter.INSTANCE.enqueueRequest(postRequest);
    }

    /**
     * Stores the whole list as one JSON string under CRM_ACTIONS, replacing any earlier value;
     * apply writes to disk in the background.
     */
    public void saveCRMActions(List<CrmAction> crmActions) {
        SharedPreferences prefs = this.mContext.getSharedPreferences(CRM_ACTIONS_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(crmActions);
        editor.putString("CRM_ACTIONS", json);
        editor.apply();
    }

    /**
     * Returns a new empty list when nothing is stored, so callers can add to the result directly.
     */
    public List<CrmAction> getCRMActions() {
        SharedPreferences prefs = this.mContext.getSharedPreferences(CRM_ACTIONS_PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString("CRM_ACTIONS", null);

        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<CrmAction>>(){}.getType();
            return gson.fromJson(json, type);
        }

        return new ArrayList<>();
    }
}
