/*
 * Sets up the app's process-wide services when Android creates the process: Firebase, lifecycle
 * tracking, a default font through ViewPump, the CRM provider, WorkManager, Rover and push
 * messaging, in that order. onCreate first stores the instance in a static field that getInstance
 * and getAppContext hand out. The last step starts the push token worker and asks Firebase for the
 * current token asynchronously, saving and registering it only when it differs from the stored
 * one.
 */
package io.velbetia.gamechanger;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.emarsys.mobileengage.api.event.EventHandler;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.instacart.truetime.time.TrueTimeImpl;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.velbetia.gamechanger.crm.CrmManager;
import io.velbetia.gamechanger.helpers.ApplicationLifecycleHandler;
import io.velbetia.gamechanger.notifications.PushTokenManager;
import io.velbetia.gamechanger.rover.kotlin.RoverManager;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * Exposes a static instance of the application and its context.
 */
public class MyApplication extends Application implements EventHandler, Configuration.Provider {

    public static TrueTimeImpl trueTime;
    /**
     * Holds the latest token from the Firebase callback; null until that callback succeeds.
     */
    public static String pushToken;
    private static final String TAG = "MyApplication";

    /**
     * Set at the start of onCreate; before then getInstance returns null and getAppContext throws
     * NullPointerException.
     */
    private static MyApplication mInstance;
    private Application myApplication;
    private ApplicationLifecycleHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // myApplication is the same object; it is what the CRM provider, Rover and StorageUtil
        // receive.
        myApplication = this;

        mInstance = this;

        // Normally FirebaseInitProvider has set up the default app already and this returns it;
        // without that provider the app is made from the google-services values in the resources.
        FirebaseApp.initializeApp(this);

        // One ApplicationLifecycleHandler receives both activity lifecycle events and component
        // callbacks such as configuration and low-memory changes.
        registerActivityLifecycleCallbacks(handler = new ApplicationLifecycleHandler());
        registerComponentCallbacks(handler);

      // Installs a ViewPump interceptor so inflated views get the font named by
      // R.string.primary_font by default, with R.attr.fontPath as the attribute a view can use to
      // choose another.
      ViewPump.init(ViewPump.builder()
              .addInterceptor(new CalligraphyInterceptor(
                      new CalligraphyConfig.Builder()
                              .setDefaultFontPath(getApplicationContext().getString(R.string.primary_font))
                              .setFontAttrId(R.attr.fontPath)
                              .build()))
              .build());

        // The CRM provider comes from the manager's singleton and receives this object in both
        // arguments.
        CrmManager.getInstance(this.getApplicationContext()).getCrmProvider().initialise(this.myApplication, this);

        Configuration configuration =
                new Configuration.Builder()
                        .build();
        // Initialises WorkManager by hand with a default configuration; this must run before the
        // push token worker is started below, which relies on WorkManager. A second call in one
        // process would throw, as when a test host creates the application once per test.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(getApplicationContext(), configuration);
        }

      RoverManager.Companion.getInstance(getApplicationContext()).init(this.myApplication);
      pushTokenManagement();
    }

    private void pushTokenManagement() {

      PushTokenManager pushTokenManager = new PushTokenManager();
      pushTokenManager.startPushTokenWorker(getAppContext());

      //Start by fetching the latest pushToken and registering with the API
      FirebaseMessaging.getInstance().getToken()
              .addOnCompleteListener(task -> {
                // On failure only a warning is logged; pushToken and the stored token stay as they
                // were.
                if(!task.isSuccessful()) {
                  Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                  return;
                }
                pushToken = task.getResult();
                Log.d(TAG, "PUSH TOKEN received");
                String storedToken = StorageUtil.getInstance(myApplication).getPushToken();
                // A null stored token, as on first launch, never equals the new one, so the token
                // is saved and registered; an unchanged token does nothing.
                if(pushToken.equals(storedToken)){
                  /*
                  token has not changed... do nothing
                   */
                } else {
                  Log.d(TAG, "PushToken: HERE");
                  //update SharedPrefs and register with API
                  StorageUtil.getInstance(myApplication).savePushToken(pushToken);
                  pushTokenManager.registerToken(getApplicationContext(), pushToken);
                }
              });
    }

    // UTILS
    private void clearSharedPrefsForTesting() {
        // Builds the shared_prefs path from the package name under /data/data and deletes every
        // file in it, clearing all SharedPreferences files of this app.
        File sharedPreferencesDir = new File("/data/data/" + getPackageName() + "/shared_prefs/");
        File[] sharedPreferenceFiles = sharedPreferencesDir.listFiles();
        for (File file : sharedPreferenceFiles) {
            file.delete();
        }
    }

    public static void printHashKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // Hashes each signing certificate with SHA (SHA-1 in Java) and logs it in Base64;
                // flag 0 is Base64.DEFAULT, which ends the text with a line break.
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(digest.digest(), 0));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }

    /**
     * Returns singleton class instance
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Returns the application context
     */
    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Supplies the configuration WorkManager requests from a Configuration.Provider
        // application, with logging from INFO level up.
        return new Configuration.Builder()
                .setMinimumLoggingLevel(android.util.Log.INFO)
                .build();
    }

    public static TrueTimeImpl getTrueTime() {
      return  trueTime;
    }

    @Override
    public void handleEvent(Context context, final String eventName, final JSONObject payload) {
        // Only logs the event; a null payload would throw on toString.
        Log.d(TAG, "handleEvent: " + eventName + " ||| " + payload.toString());
    }
}
