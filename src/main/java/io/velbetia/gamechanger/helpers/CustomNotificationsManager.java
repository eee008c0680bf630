/*
 * Keeps notification topic switches in a private preferences file named after the package plus
 * ".notifications". It keeps Firebase Cloud Messaging subscriptions and the Rover tag array in
 * line with those switches. The topic list is the stored config's football categories, with custom
 * categories from a raw resource placed in front for matching paid members. getInstance must be
 * called before the static methods, which read the shared context and preferences. Each subscribe
 * or unsubscribe first stores the switch, then calls Firebase, then sends Rover the array of every
 * topic that is on. A changed push token wipes all stored switches, so defaults apply again.
 */
package io.velbetia.gamechanger.helpers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.MyApplication;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.crm.CrmManager;
import io.velbetia.gamechanger.models.ConfigResponse;
import io.velbetia.gamechanger.models.notifications.NotificationTopic;
import io.velbetia.gamechanger.models.notifications.NotificationTopicCategory;
import io.velbetia.gamechanger.rover.kotlin.RoverManager;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomNotificationsManager {


    private static final String TAG = "CustomNotifManager";

    private static CustomNotificationsManager mInstance;
    private static Context mContext;

    /**
     * One file holds the topic switches (keyed by topic string), the category switches (CATEGORY_
     * prefix) and the PUSH_TOKEN entry, so clearing it resets all three.
     */
    private static SharedPreferences prefs;
    private static String notificationPrefs;

    /**
     * Replaces the stored context on every call, but opens the preferences file only on the first
     * call.
     */
    public static synchronized CustomNotificationsManager getInstance(Context context) {
        mContext = context;
        if (mInstance == null) {
            mInstance = new CustomNotificationsManager();
            notificationPrefs = mContext.getPackageName() + ".notifications";
            prefs = mContext.getSharedPreferences(notificationPrefs,
                    Context.MODE_PRIVATE);
        }
        return mInstance;
    }

    //** Checking PUSH TOKEN and match to preferences. ****//

    public static void checkPushToken(android.app.Application application) {

        // Compares the token held in MyApplication with the stored one; when the token is null,
        // nothing happens.
        String newToken = MyApplication.pushToken;

        if (newToken != null) {
            // For the first token seen, it is only recorded and the existing topic preferences
            // stay as they are.
            if (!prefs.contains("PUSH_TOKEN")){

//                Its the new token
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("PUSH_TOKEN", newToken);
                editor.apply();

//                Invalidate pref if oldToken is different to the newToken.
            } else {
                String oldToken = prefs.getString("PUSH_TOKEN", null);
                if(oldToken != null){
                    if (!oldToken.equals(newToken)){
//                        Clear all shared preferences
                        SharedPreferences.Editor editor = prefs.edit();
                        // clear() empties the whole file, including topic and category switches,
                        // before the new token is written. The next setDefaultTopics call then
                        // finds no stored keys and subscribes every default topic again.
                        editor.clear().apply();
                        editor.putString("PUSH_TOKEN", newToken);
                        editor.apply();
                    }
                }
            }
        }
    }

    //** All notification topic categories. ****//

    public List<NotificationTopicCategory> getNotificationTopicCategories() {

        // Access Storage Utility
        StorageUtil storageUtility = StorageUtil.getInstance(mContext);

        // Returns null when no config is stored or it has no football topic categories. Otherwise
        // the custom categories are inserted at index 0, so they come before the config
        // categories.
        ConfigResponse systemSettings = storageUtility.getConfig();

        // Check for not null.
        if (systemSettings != null && systemSettings.getSport().getFootball().getTopicCategories() != null) {

            List<NotificationTopicCategory> customTopics = loadCustomTopics();
            List<NotificationTopicCategory> categories = systemSettings.getSport().getFootball().getTopicCategories();
            if(customTopics != null) {
                categories.addAll(0, customTopics);
            }
            return categories;
        }

        return null;
    }

    private static List<NotificationTopicCategory> loadCustomTopics() {
        String json = null;
        try {

            // getIdentifier returns 0 when no raw resource has this name, and the method then
            // returns null.
            int topicsId = mContext.getResources().getIdentifier("custom_notification_topics","raw", mContext.getPackageName());

            if(topicsId > 0) {
                InputStream is = mContext.getResources().openRawResource(topicsId);
                // The whole resource is read into one buffer sized by available() and then decoded
                // as UTF-8 JSON.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
                Gson gson = new Gson();

                // The TypeToken keeps the generic element type, so Gson builds
                // NotificationTopicCategory objects rather than generic maps.
                Type listType = new TypeToken<List<NotificationTopicCategory>>(){}.getType();
                List<NotificationTopicCategory> topics = gson.fromJson(json, listType);

                topics = filterCustomTopics(topics);

                return topics;
            }


        } catch (IOException ex) {
            // A read failure is printed and treated the same as a missing resource: the result is
            // null.
            ex.printStackTrace();
            return null;
        }

        return null;
    }

    private static List<NotificationTopicCategory> filterCustomTopics(List<NotificationTopicCategory> topics) {
        Log.d(TAG, "filterCustomTopics");
        List<NotificationTopicCategory> filteredTopics = new ArrayList<NotificationTopicCategory>();
        for(NotificationTopicCategory topic : topics) {
            // A custom category is kept only if it names a user status, the user is logged in and
            // paid, and the membership level equals that status. For example, level "gold" keeps a
            // category with status "gold" and drops one with "silver" or with no status.
            if(topic.getUserStatus() != null &&
                LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn() &&
                LoginManager.INSTANCE.getAuthMethod(mContext).isPaidMember() &&
                LoginManager.INSTANCE.getAuthMethod(mContext).getMembershipLevel().equals(topic.getUserStatus())) {
                filteredTopics.add(topic);
            }
        }

        return filteredTopics;
    }

    public static List<NotificationTopicCategory> getMatchEventsCategory() {
        // Access Storage Utility
        StorageUtil storageUtility = StorageUtil.getInstance(mContext);
        ConfigResponse systemSettings = storageUtility.getConfig();

        List<NotificationTopicCategory> category = new ArrayList<>();

        // Check for not null.
        if (systemSettings != null && systemSettings.getSport().getFootball().getTopicCategories() != null) {
            // Stops at the first category flagged as match events and returns it alone in a
            // one-element list. It returns null if none matches or the config is missing; custom
            // topics are not searched.
            for(NotificationTopicCategory cat : systemSettings.getSport().getFootball().getTopicCategories()){
                if(cat.isMatchEvents()){
                    category.add(cat);
                    return category;
                }
            }
        }
        return null;
    }

    public static List<String> getDeprecatedTopics() {
        // Access Storage Utility
        StorageUtil storageUtility = StorageUtil.getInstance(mContext);
        ConfigResponse systemSettings = storageUtility.getConfig();

        // Check for not null.
        if (systemSettings != null && systemSettings.getSport().getFootball().getDeprecatedTopics() != null) {
            // Deprecated topic names come straight from the config; unsubscribeDeprecatedTopics
            // turns each of them off.
            return systemSettings.getSport().getFootball().getDeprecatedTopics();
        }
        return null;
    }

    public void setDefaultTopics(Application application) {

        Log.d(TAG, "setDefaultTopics");

        // Access notifications
        List<NotificationTopicCategory> categories = getNotificationTopicCategories();
        if (categories != null) {

            // Records whether subscribeToTopic ran, because that call already sends the tag array
            // to Rover.
            boolean subscribedTopics = false;
            for (NotificationTopicCategory category : categories) {
                if (category != null) {
                    if (category.getNotificationTopics() != null) {
                        // A category either lists several topics or carries one topic of its own.
                        // Both branches subscribe a topic only if it is default and has no stored
                        // key yet, so a switch stored as false is never turned back on here.
                        for (NotificationTopic notificationTopic : category.getNotificationTopics()) {

                            // Subscribe topics that have not been shown up before.
                            String topic = notificationTopic.getTopic();
                            Log.d(TAG, "DEFAULT NotificationTopic - " + topic);
                            if (!prefs.contains(topic) && notificationTopic.isDefault()) {
                                subscribeToTopic(topic);
                                subscribedTopics = true;
                            }
                        }
                    } else {
                        if (category.getTopic() != null) {

                            // A single-topic category with a vendor is not subscribed in Firebase.
                            // For "emarsys", the CRM provider's current notification state is read
                            // and applied again; other vendors are left alone.
                            if(category.getVendor() != null) {
                                if(category.getVendor().equals("emarsys")) {
                                    boolean status = CrmManager.getInstance(mContext).getCrmProvider().notificationsEnabled();
                                    CrmManager.getInstance(mContext).getCrmProvider().enableNotifications(application, status);
                                }
                            } else {
                                String topic = category.getTopic();
                                if (!prefs.contains(topic) && category.isDefault()) {
                                    Log.d(TAG, "DEFAULT NotificationTopic - " + topic);
                                    subscribeToTopic(topic);
                                    subscribedTopics = true;
                                }
                            }
                        }
                    }
                }
            }
            if (!subscribedTopics) {
                // Nothing new was subscribed, so send the current topic tags to Rover anyway.
                RoverManager.Companion.getInstance(mContext).sendTopicTagsArray(topicsToStringArray());
            }
        }

        // Runs even when no categories are available, because deprecated topics come from a
        // separate config list.
        unsubscribeDeprecatedTopics();
    }

    public void resubscribeTopics(){
        Log.d(TAG, "resubscribeTopics: ");
        List<NotificationTopicCategory> categories = getNotificationTopicCategories();
        if (categories != null) {
            for (NotificationTopicCategory category : categories) {
                if (category != null) {
                    if (category.getNotificationTopics() != null) {
                        for (NotificationTopic notificationTopic : category.getNotificationTopics()) {
                            String topic = notificationTopic.getTopic();
                            // Only topics stored as true are subscribed again. A topic with no
                            // stored key counts as off here, unlike in topicsToStringArray, which
                            // falls back to the topic's default flag.
                            if (prefs.getBoolean(topic, false)) {
                                subscribeToTopic(topic);
                            }
                        }
                    } else {
                        if (category.getTopic() != null) {
                            String topic = category.getTopic();
                            if (prefs.getBoolean(topic, false)) {
                                subscribeToTopic(topic);
                            }
                        }
                    }
                }
            }
        }
    }

    // Collects all topics whose switches are on (or on by default) as an array of strings.
    public String[] topicsToStringArray() {
        List<String> topicsList = new ArrayList<>();

        List<NotificationTopicCategory> categories = getNotificationTopicCategories();
        if (categories != null) {

            for (NotificationTopicCategory category : categories) {

                if (category.getNotificationTopics() != null) {

                    for (NotificationTopic notificationTopic : category.getNotificationTopics()) {

                        String topic = notificationTopic.getTopic();
                        // A stored value wins; with no stored key, the default flag decides. For
                        // example, a default topic never touched counts as on, while one stored as
                        // false counts as off.
                        if (prefs.getBoolean(topic, notificationTopic.isDefault())) {
                            topicsList.add(topic);
                        }
                    }

                } else {

                    if (category.getTopic() != null) {
                        String topic = category.getTopic();
                        if (prefs.getBoolean(topic, category.isDefault())) {
                            topicsList.add(topic);
                        }
                    }
                }
            }
        }

        String[] topicsArray = new String[topicsList.size()];
        // toArray fills the presized array, so the result is an empty array, not null, when no
        // topic is on.
        topicsArray = topicsList.toArray(topicsArray);

        return topicsArray;
    }

    private void unsubscribeDeprecatedTopics() {
        List<String> deprecatedTopics = getDeprecatedTopics();
        if (deprecatedTopics != null) {
            for(String topic : deprecatedTopics) {
                // Each deprecated topic goes through unsubscribeFromTopic, so it is also stored as
                // false and sent to Rover.
                unsubscribeFromTopic(topic);
            }
        }
    }

    //--- Store Preference
    public void storeTopicPreference(String topic, boolean status) {
        SharedPreferences.Editor editor = prefs.edit();
        // apply updates the in-memory preferences at once and writes to disk later, so reads right
        // after this see the new value.
        editor.putBoolean(topic, status);
        editor.apply();
    }

    public boolean getTopicSwitchState(String topicName) {

        boolean switchState = false;
        // Off unless a preference was stored for this topic.
        if (prefs.contains(topicName)) {

            switchState = prefs.getBoolean(topicName, false);
        }

        return switchState;
    }

    //--- Subscribe or unsubscribe depending on the switch.
    public void handleTopicSwitch(String topicName, boolean isChecked) {

        if (isChecked) {

            subscribeToTopic(topicName);
        } else {

            unsubscribeFromTopic(topicName);
        }
    }

    //------------------------- Categories of topics

    // Checks for CATEGORY_ and needs to be ON or OFF to display the topics
    public boolean getCategorySwitchState(NotificationTopicCategory category) {

        // Categories default to on; their keys are CATEGORY_ plus the category name, in the same
        // file as the topic keys.
        boolean categoryState = true;

        // By default it's true.
        if (prefs.contains("CATEGORY_" + category.getName())) {

            categoryState = prefs.getBoolean("CATEGORY_" + category.getName(), true);
        }

        return categoryState;
    }

    public void handleCategorySwitch(NotificationTopicCategory category, boolean isChecked) {
        Log.d(TAG, "handleCategorySwitch");

        storeTopicPreference("CATEGORY_" + category.getName(), isChecked);

        // Turning a category off stores false for each of its topics and unsubscribes them.
        // Turning it on only stores the category state, so its topics stay off until switched one
        // by one.
        if ((!isChecked) && (category.getNotificationTopics() != null)) {

            for (NotificationTopic topic : category.getNotificationTopics()) {

                // Unsubbed from this topic since the main switch for the category is off.
                unsubscribeFromTopic(topic.getTopic());
            }
        }
    }

    //--- Subscribe to Topic
    public void subscribeToTopic(String topic) {
        // Order matters: the preference is stored before topicsToStringArray runs at the end, so
        // the array sent to Rover already includes this topic.
        Log.d(TAG, "subscribeToTopic: " + topic);

        // We have switched it to ON but not sent.
        storeTopicPreference(topic, true);

        HashMap<String, String> params = new HashMap<>();
        params.put("Topic_Name", topic);
        params.put("Topic_Status", "On");

        // Send Topic to Firebase
        FirebaseMessaging.getInstance().subscribeToTopic(topic)

                .addOnCompleteListener(task -> {
                    // The preference is already true before this asynchronous result arrives; the
                    // listener only logs, and a failure does not change the stored switch.
                    if (task.isSuccessful()) {
                        Log.d(TAG, "Subscribed to topic - " + topic);
                    } else {
                        Log.d(TAG, "Failed to subscribe to topic - " + topic);
                    }
                });

        // Send Topic Array to ROVER
        RoverManager.Companion.getInstance(mContext).sendTopicTagsArray(topicsToStringArray());
    }

    //--- Unsubscribe from Topic
    public void unsubscribeFromTopic(String topic) {
        Log.d(TAG, "unsubscribeFromTopic: " + topic);

        // A null topic is ignored here, whereas subscribeToTopic has no such check.
        if (topic != null) {

            // User has switched it to OFF but not sent.
            storeTopicPreference(topic, false);

            final HashMap<String, String> params = new HashMap<>();
            params.put("Topic_Name", topic);
            params.put("Topic_Status", "Off");

            // Send Topic TAG to Rover
            RoverManager.Companion.getInstance(mContext).toggleTopicTag(topic, false);

            // Send Topic OFF to Firebase
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)

                    .addOnCompleteListener(task -> {
                        // As in subscribeToTopic, the switch is already stored as false, and this
                        // result is only logged.
                        if (task.isSuccessful()) {
                            Log.d(TAG, "Unsubscribed from topic - " + topic);
                        } else {
                            Log.d(TAG, "Failed to unsubscribe from topic - " + topic);
                        }
                    });

            // Send Topic Array to ROVER
            RoverManager.Companion.getInstance(mContext).sendTopicTagsArray(topicsToStringArray());

        }
    }
}
