/*
 * Stand-in for the Rover SDK's inbox view (io.rover.sdk.notifications.ui.InboxListView), not the
 * real SDK: an empty view with the member RoverNotificationsCentre calls.
 */
package io.rover.sdk.notifications.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InboxListView extends FrameLayout {
    public InboxListView(Context context) {
        super(context);
    }

    public InboxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
    }
}
