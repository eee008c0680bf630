/*
 * Shows one switch for the tracking choice. onCreate loads the layout, applies an optional
 * background image and wires the back button. It then sets the switch from StorageUtil and writes
 * every toggle straight back to it.
 */
package io.velbetia.gamechanger.versions.shared.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;

public class TrackingOptionActivity extends BaseActivity {
    private static final String TAG = "TrackingOption";

    private Context mContext;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tracking_option);

        mContext = getApplicationContext();

        setCustomBackgroundImage();

        setupBackButton();

        setupOptionsSwitch();
    }

    private void setupOptionsSwitch() {
        //Setup the options switch
        SwitchCompat optionsSwitch = findViewById(R.id.tracking_switch);
        // Starts from the stored choice, then saves on every toggle.
        optionsSwitch.setChecked(StorageUtil.getInstance(mContext).isTrackingOption());
        // setChecked runs before this listener is attached, so loading the stored value does not
        // cause a write back.
        optionsSwitch.setOnCheckedChangeListener((compoundButton, isOptedIn) -> {
            handleTrackingOptionChanged(isOptedIn);
        });
    }

    private void handleTrackingOptionChanged(boolean isOptedIn) {
        StorageUtil storageUtil = StorageUtil.getInstance(mContext);
        storageUtil.setTrackingOption(isOptedIn);
    }

    private void setupBackButton() {
        //Setup back button
        AppCompatImageButton backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener((view) -> {
            // Routes through onBackPressed, so this button closes the screen the same way as the
            // system back action.
            onBackPressed();
        });

    }

    private void setCustomBackgroundImage(){
        //Setup initial background image
        RelativeLayout activityContainer = findViewById(R.id.activity_container);
        // getIdentifier returns 0 when no mipmap named notifications_background_image exists in
        // this package, in which case the layout's own background is kept.
        int initialBgID = getApplicationContext().getResources().getIdentifier("notifications_background_image", "mipmap", getApplicationContext().getPackageName());
        if (initialBgID > 0) {
            activityContainer.setBackgroundResource(initialBgID);
        }

    }
}
