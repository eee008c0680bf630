// Stand-in for the Kaltura player SDK's player view (not served), not the real SDK: it shows
// nothing and plays nothing.
package com.kaltura.playersdk;

import android.content.Context;
import android.widget.FrameLayout;

public class PlayerViewController extends FrameLayout {

    public PlayerViewController(Context context) {
        super(context);
    }

    public void initWithConfiguration(KPPlayerConfig configuration) {
    }
}
