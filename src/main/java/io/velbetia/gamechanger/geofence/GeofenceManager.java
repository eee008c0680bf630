/*
 * Wraps the fine-location permission check and request around one activity: a caller checks first,
 * requests only when the check fails, and then learns the outcome in the activity's callback.
 */
package io.velbetia.gamechanger.geofence;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Location permission for the location features (Rover geofences, CRM geolocation). The result of
 * the request reaches the activity's onRequestPermissionsResult.
 */
public class GeofenceManager {

    private static final String TAG = "GeofenceManager";
    private static final int LOCATION_PERMISSION_REQUEST = 102;

    private final Activity mActivity;

    public GeofenceManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * True only when fine location is granted; coarse alone gives false, even though the request
     * asks for both.
     */
    public boolean checkLocationPermissions() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void makePermissionsAttempt(Activity activity) {
        // Asks for fine and coarse together under one request code, which the activity's result
        // callback must match; it uses the passed activity, not the one held from the constructor.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, LOCATION_PERMISSION_REQUEST);
    }
}
