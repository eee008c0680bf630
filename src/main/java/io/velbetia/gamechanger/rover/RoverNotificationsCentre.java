package io.velbetia.gamechanger.rover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.rover.sdk.notifications.ui.InboxListView;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.rover.kotlin.RoverManager;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;

/**
 * Hosts the Rover inbox list and listens for unread-count broadcasts, which are only logged.
 */
public class RoverNotificationsCentre extends BaseActivity {

    private static final String TAG = "RoverNotificationsCentr";

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rover_notifications_centre);

        mContext = getApplicationContext();

        AppCompatImageButton backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //manually make call to check unreads
        RoverManager.Companion.getInstance(mContext).getUnreadMessageCount();

        // Register to receive unread message count broadcasts
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("rover-campaigns-unread-message-count"));

        final InboxListView inboxList = findViewById(R.id.notificationCenter);
        // The inbox view needs the hosting activity, not the application context, to open
        // messages.
        inboxList.setActivity(this);
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only one action is registered, so other actions never arrive; a null action would
            // throw in the string switch.
            switch (intent.getAction()) {
                case "rover-campaigns-unread-message-count":
                    // A missing extra reads as 0.
                    int count = intent.getIntExtra("unreadCount", 0);
                    Log.d(TAG, "Message count:" + count);
                    break;
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
