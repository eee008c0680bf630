/*
 * checkForUpdates asks Play for update info. An update downloaded earlier goes straight to the
 * restart snackbar, while an available flexible update starts the flow with the install listener
 * registered. The listener shows the snackbar when the download ends and removes itself once the
 * install finishes or fails. Every path that ends the flow, including the restart action,
 * unregisters it.
 */
package io.velbetia.gamechanger.helpers;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Play in-app update, flexible flow: when Play reports an update, it downloads in the background
 * and a snackbar on the given view offers to restart into it. Without Play (or with no update) the
 * check simply finds nothing.
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";
    /**
     * The update flow's result comes back to the activity under this request code.
     */
    private static final int RC_APP_UPDATE = 11;

    private final Activity mActivity;
    private final View mParentView;
    private final AppUpdateManager mAppUpdateManager;

    /**
     * Kept in a field so the same instance can be registered and later unregistered.
     */
    private final InstallStateUpdatedListener installStateUpdatedListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showCompleteUpdateSnackbar();
        } else if (state.installStatus() == InstallStatus.INSTALLED || state.installStatus() == InstallStatus.FAILED) {
            unregister();
        }
    };

    public UpdateManager(Activity activity, View parentView) {
        mActivity = activity;
        mParentView = parentView;
        mAppUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public void checkForUpdates() {
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Checked first: an update downloaded earlier only needs the restart prompt, so no
            // listener is registered on this path.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showCompleteUpdateSnackbar();
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                startUpdate(appUpdateInfo);
            }
        }).addOnFailureListener(e -> Log.d(TAG, "checkForUpdates: " + e.getMessage()));
    }

    private void startUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            // Registered before the flow starts, so the download's status updates aren't missed.
            mAppUpdateManager.registerListener(installStateUpdatedListener);
            mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, mActivity,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(), RC_APP_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            Log.w(TAG, e);
            unregister();
        }
    }

    private void showCompleteUpdateSnackbar() {
        // Without a view there is no prompt; the download waits until a later check finds it in
        // the downloaded state.
        if (mParentView == null) return;
        // Indefinite: the prompt stays until the user acts on it or it is dismissed.
        Snackbar snackbar = Snackbar.make(mParentView, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> {
            unregister();
            // completeUpdate restarts the app into the new version, so the listener is removed
            // first.
            mAppUpdateManager.completeUpdate();
        });
        snackbar.show();
    }

    private void unregister() {
        mAppUpdateManager.unregisterListener(installStateUpdatedListener);
    }
}
