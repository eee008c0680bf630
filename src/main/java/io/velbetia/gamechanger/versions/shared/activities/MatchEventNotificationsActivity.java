/*
 * Lets the user pick which match-event notification topics to receive, with one switch per
 * TopicEnum entry, matched to its topic by the switch's view id. On create, setupTopicSwitches
 * binds the views and routes every switch to onCheckedChanged, and setDefaultTopics then sets each
 * switch from its stored preference. A user toggle stores the topic preference through
 * NotificationManager and subscribes or unsubscribes that topic. Whenever the code itself sets a
 * switch, it first detaches the listener so the change is not handled as a user toggle.
 */
package io.velbetia.gamechanger.versions.shared.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.constants.TopicEnum;
import io.velbetia.gamechanger.helpers.NotificationManager;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;

public class MatchEventNotificationsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private RelativeLayout notificationActivityContainer;
    private AppCompatTextView matchEventsTitle, matchEventsDesc;

    private SwitchCompat lineupsSwitch, kickOffSwitch, goalsSwitch, halfTimeSwitch, fullTimeSwitch, bookingsSwitch, extraTimeSwitch;

    private ImageButton backButton;

    /**
     * Application context, used to build the NotificationManager and the toasts, so neither holds
     * a reference to this activity.
     */
    private Context mContext;
    private NotificationManager notificationManager;
    private Toast toast;

    private static final String TAG = "NotificationsActivity";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_event_notifications);

        mContext = getApplicationContext();
        notificationManager = new NotificationManager(mContext);
        toast = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);

        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean isLandscapeAllowed = getResources().getBoolean(R.bool.landscape_allowed);

        // A phone always gets portrait, and so does a tablet whose landscape_allowed flag is
        // false; only a tablet with the flag true keeps rotation.
        if (!isTablet || !isLandscapeAllowed) {
            // only tablets are allowed to use landscape.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        backButton = findViewById(R.id.toolbar_back);

        backButton.setOnClickListener(view -> onBackPressed());

        setupTopicSwitches();
        setDefaultTopics();
    }
    /**
     * Loads the switch fields with references of the XML and listens for them to be toggled.
     */
    private void setupTopicSwitches() {
        notificationActivityContainer = findViewById(R.id.notification_activity_container);

        // Loads the main background image.
        int resid = getApplicationContext().getResources().getIdentifier("notifications_background_image", "mipmap", getApplicationContext().getPackageName());
        // getIdentifier returns 0 when no such mipmap exists, so the container keeps its layout
        // background in that case.
        if (resid > 0) notificationActivityContainer.setBackgroundResource(resid);

        matchEventsTitle = findViewById(R.id.match_events_title);
        matchEventsDesc = findViewById(R.id.match_events_description);


        lineupsSwitch = findViewById(R.id.notification_switch_lineups);
        kickOffSwitch = findViewById(R.id.notification_switch_kick_off);
        goalsSwitch = findViewById(R.id.notification_switch_goals);
        halfTimeSwitch = findViewById(R.id.notification_switch_half_time);
        fullTimeSwitch = findViewById(R.id.notification_switch_full_time);
        bookingsSwitch = findViewById(R.id.notification_switch_bookings);
        extraTimeSwitch = findViewById(R.id.notification_switch_extra_time);

        lineupsSwitch.setOnCheckedChangeListener(this);
        kickOffSwitch.setOnCheckedChangeListener(this);
        goalsSwitch.setOnCheckedChangeListener(this);
        halfTimeSwitch.setOnCheckedChangeListener(this);
        fullTimeSwitch.setOnCheckedChangeListener(this);
        bookingsSwitch.setOnCheckedChangeListener(this);
        extraTimeSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A switch whose id maps to a TopicEnum toggles only that topic; the id is looked up
        // twice, once to check for null and once to read the name.
        if (TopicEnum.getTopicById(button.getId()) != null) {
            toggleTopic(TopicEnum.getTopicById(button.getId()).getName(), isChecked);
        } else if(button.getId() == R.id.notification_switch_section_match_alerts) {
            toggleSectionNotifications(isChecked, "Match Events", "match_events_master");
        }
    }

    /**
     * Turning a section on does not force its topics on: each switch is set back to that topic's
     * stored choice, which defaults to false, and only topics stored as true are subscribed again.
     * Turning it off unchecks and unsubscribes every topic in the section. Because the listener is
     * detached, toggleTopic never runs here, so the per-topic preferences survive and are restored
     * when the section is switched back on.
     */
    private void toggleSectionNotifications(boolean isChecked, String sectionName, String sectionPreferenceKey) {

        if(isChecked){
            displayToast(sectionName + " Alerts On");
            notificationManager.storeTopicPreference(sectionPreferenceKey, true);
            for(TopicEnum topic : TopicEnum.values()) {
                if(topic.getSection().equals(sectionName)){
                    boolean topicSubscriptionState = notificationManager.getSubscribed(topic.getName(), false);
                    SwitchCompat topicSwitch = findViewById(topic.getButtonId());
                    topicSwitch.setOnCheckedChangeListener(null);
                    topicSwitch.setChecked(topicSubscriptionState);
                    topicSwitch.setOnCheckedChangeListener(this);
                    if(topicSubscriptionState){
                        notificationManager.subscribeToTopic(topic.getName());
                    }
                }
            }
        } else {
            Log.d(TAG, "switchOffMatchEvents");
            displayToast(sectionName + " Alerts Off");
            for(TopicEnum topic : TopicEnum.values()) {
                if(topic.getSection().equals(sectionName)){
                    SwitchCompat topicSwitch = findViewById(topic.getButtonId());
                    topicSwitch.setOnCheckedChangeListener(null);
                    topicSwitch.setChecked(false);
                    topicSwitch.setOnCheckedChangeListener(this);
                    notificationManager.unsubscribeFromTopic(topic.getName());
                }
            }
            // The section flag is stored as false only after every topic in the section has been
            // unsubscribed.
            notificationManager.storeTopicPreference(sectionPreferenceKey, false);
        }
    }

    /**
     * A null topic name is ignored. Otherwise the preference is stored before the subscribe or
     * unsubscribe call, so the stored choice matches the switch whatever that call does.
     */
    private void toggleTopic(String topicName, boolean isChecked) {
        if(topicName != null) {
            notificationManager.storeTopicPreference(topicName, isChecked);
            if(isChecked) {
                notificationManager.subscribeToTopic(topicName);
            } else {
                notificationManager.unsubscribeFromTopic(topicName);
            }
        }
    }

    /**
     * Each call makes a new short toast from the application context; the toast field is not used.
     */
    private void displayToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after setupTopicSwitches, so a switch with a listener already attached would call
     * toggleTopic if it were not detached first.
     */
    private void setDefaultTopics(){

        Log.d(TAG, "setDefaultTopics");

        for(TopicEnum topic : TopicEnum.values()) {
            Log.d(TAG, "DefaultTopics: " + topic.getName());
            SwitchCompat topicSwitch = findViewById(topic.getButtonId());
            // A topic whose switch is not in this layout is skipped.
            if (topicSwitch != null) {
                topicSwitch.setOnCheckedChangeListener(null);
                // For a topic with no stored preference, a default topic is stored as true,
                // subscribed and checked. A non-default topic is left unchecked with nothing
                // stored, so it is checked against its default again on every visit.
                if (!notificationManager.contains(topic.getName())) {
                    Log.d(TAG, "prefs doesnt contain - " + topic.getName());
                    Log.d(TAG, "topic is default - " + topic.isDefault());
                    if(topic.isDefault()) { // Turn on default behavior.
                        notificationManager.storeTopicPreference(topic.getName(), true);
                        notificationManager.subscribeToTopic(topic.getName());
                        topicSwitch.setChecked(true);
                    }
                } else {
                    Log.d(TAG, "prefs contains - " + topic.getName());
                    boolean topicSubscriptionState = notificationManager.getSubscribed(topic.getName(), false);
                    Log.d(TAG, "topic is subscribed - " + topicSubscriptionState);
                    // A stored preference wins over the default: a default topic the user turned
                    // off stays off.
                    topicSwitch.setChecked(topicSubscriptionState);
                }
                topicSwitch.setOnCheckedChangeListener(this);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, then the left-to-right slide replaces the default closing
        // transition.
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with ViewPump so that its inflation interceptors apply to
        // the views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


}
