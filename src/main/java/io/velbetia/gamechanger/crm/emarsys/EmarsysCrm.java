/*
 * Connects the app to the Emarsys SDK: initialise configures it with the app code, creates the
 * promotions notification channel and routes in-app and push events to one handler. Login reads
 * the subject claim from the validated auth token and sets it as the Emarsys contact after a
 * delay, while logout clears it. enableNotifications saves the user's choice in private
 * preferences, which notificationsEnabled reads back. It then either clears the contact and push
 * token, or re-runs setup, fetches the Firebase token and logs in again. The context and token are
 * static, so every instance shares them and the newest overwrites them.
 */
package io.velbetia.gamechanger.crm.emarsys;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.auth0.android.jwt.JWT;
import com.emarsys.Emarsys;
import com.emarsys.config.EmarsysConfig;
import com.emarsys.core.api.result.CompletionListener;
import com.emarsys.mobileengage.api.event.EventHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.velbetia.gamechanger.MyApplication;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.crm.CrmManager;
import io.velbetia.gamechanger.crm.CrmMethod;

import java.util.Map;

public class EmarsysCrm extends CrmMethod {
    private static final String TAG = "EmarsysCrm";
    private static final String CRM_PREFS = "EMARSYS_CRM_PREFS";

    /**
     * Static, so the context passed to the newest constructor is what every instance uses for
     * system services and preferences.
     */
    private static Context mContext;
    private static JWT jwt;

    public EmarsysCrm(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void initialise(Application application, EventHandler eventHandler) {
        super.initialise(application, eventHandler);
        EmarsysConfig config = new EmarsysConfig.Builder()
                .application(application)
                .applicationCode(application.getApplicationContext().getString(R.string.emarsys_application_code))
                .build();

        createNotificationChannels();
        Emarsys.setup(config);

        /*
         * The eventHandlers are used by MobileEngage.
         *
         * InApp event handler is to process incoming messages, and actions from Remote messages are sent to
         * the Push.setNotificationEventHandler handler
         */

        Emarsys.getInApp().setEventHandler(eventHandler);
        Emarsys.getPush().setNotificationEventHandler(eventHandler);
    }

    private void createNotificationChannels() {
        String channelId = "promotions";
        String name = "Promotions";
        String description = "Receive personalised retail, ticketing, membership, rewards and selected partnership promotions.";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        createNotificationChannel(channelId, name, description, importance);
    }

    /**
     * Creating a channel with an id that already exists does not add a duplicate, so initialise
     * can run more than once.
     */
    private void createNotificationChannel(String channelId, String name, String description, Integer importance) {
        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
        notificationChannel.setDescription(description);

        notificationManager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void login() {
        super.login();

        Log.d(TAG, "login");

        // When no token comes back, login does nothing further with Emarsys.
        jwt = LoginManager.INSTANCE.getAuthMethod(context).getValidatedToken();

        Log.d(TAG, "login: " + (jwt != null ? "token present" : "no token"));

        if (jwt != null) {
            // Claim "sub" is used as the contact value, read with asString.
            String email = jwt.getClaim("sub").asString();

            if (email != null) {
                // new Handler() binds to the calling thread's Looper, so login must run on a
                // thread that has one, such as the main thread; setContact runs 3000 ms after
                // login returns.
                Handler handler = new Handler();
                handler.postDelayed(() -> Emarsys.setContact(14004, email, error -> {
                    Log.d(TAG, "setContact - onCompleted ");
                }), 3000);
            }
        }
    }

    @Override
    public void logout() {
        super.logout();

        Log.d(TAG, "logout");

        // The listener logs whatever errorCause holds, so a failed clear is not passed on to the
        // caller.
        Emarsys.clearContact(new CompletionListener() {
            @Override
            public void onCompleted(Throwable errorCause) {
                Log.d(TAG, "contact cleared");
            }
        });
    }

    @Override
    public void trackCustomEvent(String eventName, Map<String, String> params) {
        Emarsys.trackCustomEvent(eventName, params, new CompletionListener() {
            @Override
            public void onCompleted(Throwable errorCause) {
                Log.d(TAG, "trackCustomEvent: " + eventName);
            }
        });
    }

    @Override
    public void enableGeolocation() {
        Emarsys.getGeofence().enable(new CompletionListener() {
            @Override
            public void onCompleted(Throwable errorCause) {

                Log.d(TAG, "Geofence enabled");

            }
        });
    }

    @Override
    public void enableNotifications(Application application, boolean enabled) {
        super.enableNotifications(application, enabled);

        // The choice is saved before any SDK call, so notificationsEnabled reflects it even if the
        // calls below fail.
        saveEnabledStatus(enabled);

        if (!enabled) {
            Log.d(TAG, "Notifications disabled, clear user and push token");

            // The push token is cleared only inside the contact-clear callback, so the two steps
            // always run in that order, whether or not the first reported an error.
            Emarsys.clearContact(new CompletionListener() {
                @Override
                public void onCompleted(Throwable errorCause) {
                    Log.d(TAG, "contact cleared");
                    Emarsys.getPush().clearPushToken(new CompletionListener() {
                        @Override
                        public void onCompleted(Throwable errorCause) {
                            Log.d(TAG, "push token cleared");
                        }
                    });
                }
            });
        } else {
            Log.d(TAG, "Notifications enabled");
            // The cast requires the application to be a MyApplication, which is also passed as the
            // EventHandler argument below.
            MyApplication gcApplication = (MyApplication) application;

            // Initialise the CRM provider again before setting the push token and contact
            CrmManager.getInstance(mContext).getCrmProvider().initialise(gcApplication, gcApplication);
            // The Firebase token is set asynchronously, so its order relative to the delayed
            // setContact queued by login is not fixed.
            setPushToken();
            login();
        }
    }

    /**
     * Written with apply, so later reads see the value at once while the disk write happens in the
     * background.
     */
    public void saveEnabledStatus(boolean enabled) {
        SharedPreferences prefs = this.mContext.getSharedPreferences(CRM_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("NOTIFICATIONS_ENABLED", enabled);
        editor.apply();
    }

    @Override
    public boolean notificationsEnabled() {
        SharedPreferences prefs = this.mContext.getSharedPreferences(CRM_PREFS, Context.MODE_PRIVATE);
        // Defaults to true, so a user who never changed the setting counts as enabled.
        boolean enabled = prefs.getBoolean("NOTIFICATIONS_ENABLED", true);
        if (enabled) { Log.d(TAG, "CRM notifications enabled by user"); }

        return enabled;
    }

    private void setPushToken() {
        Log.d(TAG, "setPushToken");

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure the problem is only logged and no push token is sent to
                        // Emarsys.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        Emarsys.getPush().setPushToken(token, new CompletionListener() {
                            @Override
                            public void onCompleted(Throwable e) {
                                Log.d(TAG, "PUSH TOKEN SET...");
                            }
                        });
                    }
                });
    }
}
