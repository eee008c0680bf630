/*
 * Lets the user choose System, Light or Dark colour mode from three rows. Each row tap saves the
 * mode through StorageUtil, sends a Colour_Mode_Selected analytics event, highlights that row and
 * clears the other two backgrounds. Continue returns RESULT_OK with an empty intent and finishes,
 * while the toolbar back button goes through onBackPressed and so leaves the caller with the
 * default cancelled result. Like the player screen, it wraps its base context with ViewPump.
 */
package io.velbetia.gamechanger.versions.efc.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.util.HashMap;

public class EFC_ThemeActivity extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "ThemeActivity";
    private Context mContext;
    private AppCompatButton continueButton;
    private AppCompatImageButton backButton;
    private String themeMode;
    private LinearLayout themeSystemMode;
    private LinearLayout themeLightMode;
    private LinearLayout themeDarkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.efc_activity_theme);
        mContext = getApplicationContext();
        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(this);
        continueButton = findViewById(R.id.ob_preferences_continue);
        continueButton.setOnClickListener(this);
        themeSystemMode = findViewById(R.id.preferences_theme_system_mode);
        themeLightMode = findViewById(R.id.preferences_theme_light_mode);
        themeDarkMode = findViewById(R.id.preferences_theme_dark_mode);
        themeSystemMode.setOnClickListener(this);
        themeLightMode.setOnClickListener(this);
        themeDarkMode.setOnClickListener(this);
        setThemeMode();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.ob_preferences_continue:
                // An empty intent is attached, so the caller learns only that the user continued;
                // the chosen mode is read from storage rather than from the result.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.preferences_theme_system_mode:
                selectThemeMode("System");

                themeSystemMode.setBackgroundResource(R.drawable.background_them_selected);
                // A resource id of 0 removes the background, so exactly one row shows the selected
                // drawable after each tap.
                themeLightMode.setBackgroundResource(0);
                themeDarkMode.setBackgroundResource(0);
                break;
            case R.id.preferences_theme_light_mode:
                selectThemeMode("Light");

                themeLightMode.setBackgroundResource(R.drawable.background_them_selected);
                themeSystemMode.setBackgroundResource(0);
                themeDarkMode.setBackgroundResource(0);
                break;
            case R.id.preferences_theme_dark_mode:
                selectThemeMode("Dark");

                themeDarkMode.setBackgroundResource(R.drawable.background_them_selected);
                themeSystemMode.setBackgroundResource(0);
                themeLightMode.setBackgroundResource(0);
                break;
        }
    }

    /**
     * The same mode string is stored as the preference and sent as the Colour_Mode analytics
     * property, so "System", "Light" and "Dark" must match whatever reads the saved preference.
     */
    private void selectThemeMode(String mode) {
        Log.d(TAG, "Set mode: " + mode);
        StorageUtil.getInstance(mContext).saveThemePreference(mode);
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Colour_Mode", mode);
        AnalyticsManager.getInstance(mContext).sendEvent("Colour_Mode_Selected", properties);
    }

    private void setThemeMode() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
