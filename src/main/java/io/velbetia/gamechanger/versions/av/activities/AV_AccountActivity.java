/*
 * Shows the account screen: a header that switches between logged-in and logged-out layouts, and a
 * bottom-sheet menu with account, notification, legal and tracking actions. onCreate binds the
 * views, applies the current login state and registers one receiver for three local broadcasts.
 * That receiver and onResume both rerun toggleActiveScreenState, so the header follows login,
 * logout and entitlement changes; onDestroy removes the receiver. Every tap goes through a single
 * onClick switch, which hands off to the auth method, analytics, custom tabs or another screen.
 * The notification and tracking screens are started through identity-transfer helpers, which fall
 * back to the unchanged intent when no transfer can be made.
 */
package io.velbetia.gamechanger.versions.av.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.auth0.android.jwt.JWT;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferContextStartActivityAspect;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandler;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;
import io.velbetia.gamechanger.versions.shared.activities.MatchEventNotificationsActivity;
import io.velbetia.gamechanger.versions.shared.activities.NotificationsActivity;
import io.velbetia.gamechanger.versions.shared.activities.TrackingOptionActivity;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The activity is the click listener for every view it wires with setOnClickListener(this), so
 * each newly wired view needs a matching case in onClick.
 */
public class AV_AccountActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "av_AccountActivity";

    /**
     * Request code passed to the rewards provider. onActivityResult checks only the login code
     * 1099, so a result with this code just passes on to super.
     */
    private static final int LAUNCH_REWARDS_ACTIVITY = 3946;

    /**
     * Holds the same object as this; ChromeTabLauncher is given this reference because it takes an
     * activity.
     */
    private AppCompatActivity mActivity;
    /**
     * Application context, not the activity. It is used for resources, the singletons and
     * LocalBroadcastManager, while the dialog and activity starts use this.
     */
    private Context mContext;

    private LinearLayout headerContainer;
    private LinearLayout loggedInContainer;
    private LinearLayout loggedOutContainer;
    private LinearLayout rewardsBalanceContainer;
    private AppCompatTextView rewardsBalancePoints;

    private AppCompatImageButton backButton;
    private Toolbar toolbar;
    private CardView menuBottomSheet;

    private AppCompatImageView accountCrest;
    private AppCompatTextView accountName;
    private AppCompatTextView accountSubscriber;

    private AppCompatButton accountEditProfile;
    private AppCompatButton loginButton;
    private AppCompatButton registerButton;
    private AppCompatButton logoutButton;
    private AppCompatButton notificationsButton;
    private AppCompatButton fcmTokenButton;
    private AppCompatButton rewardsButton;
    private AppCompatButton termsButton;
    private AppCompatButton privacyButton;
    private AppCompatButton trackingOptionsButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av_activity_account);

        mContext = getApplicationContext();
        mActivity = this;

        // is_tablet is a boolean resource, so its value can change with resource qualifiers. Only
        // configurations where it is false are locked to portrait.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            // restrict orientation to portrait for smaller devices
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(this);

        // Views must be bound before the receiver is registered, because onReceive calls
        // toggleActiveScreenState, which dereferences these fields.
        setupScreenWidgets();

        registerForBroadcasts();
    }

    /**
     * One receiver object is registered three times, once per action filter. The single
     * unregisterReceiver call in onDestroy drops every filter registered for that receiver.
     */
    private void registerForBroadcasts() {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("entitlements-successful"));
    }

    private void setupScreenWidgets() {
        toolbar = findViewById(R.id.toolbar);
        headerContainer = findViewById(R.id.account_header_container);
        loggedInContainer = findViewById(R.id.account_logged_in_container);
        loggedOutContainer = findViewById(R.id.account_logged_out_container);
        rewardsBalanceContainer = findViewById(R.id.account_rewards_balance_container);
        rewardsBalancePoints = findViewById(R.id.account_rewards_balance_value);
        menuBottomSheet = findViewById(R.id.account_menu_bottom_sheet);
        accountCrest = findViewById(R.id.account_crest);
        accountName = findViewById(R.id.account_username);
        accountSubscriber = findViewById(R.id.account_subscriber);
        accountEditProfile = findViewById(R.id.account_edit_profile);
        loginButton = findViewById(R.id.account_login_button);
        registerButton = findViewById(R.id.account_register_button);
        logoutButton = findViewById(R.id.account_logout_button);
        fcmTokenButton = findViewById(R.id.account_fcm_button);
        termsButton = findViewById(R.id.account_terms_button);
        privacyButton = findViewById(R.id.account_privacy_button);
        trackingOptionsButton = findViewById(R.id.account_tracking_options_button);

        notificationsButton = findViewById(R.id.account_notifications_button);
        rewardsButton = findViewById(R.id.account_rewards_button);

        notificationsButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        accountEditProfile.setOnClickListener(this);
        fcmTokenButton.setOnClickListener(this);
        termsButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        trackingOptionsButton.setOnClickListener(this);

        // These calls run after all the findViewById assignments because each one dereferences the
        // fields bound above.
        toggleActiveScreenState();
        toggleRewards();
        toggleDebugState();
        setBottomSheetPeek(menuBottomSheet, headerContainer);
        setCustomBackgroundImage();
    }

    /**
     * The peek is the window height minus the header and toolbar heights, so the sheet first
     * covers the screen below them. For example, a 2000 px window with a 600 px header and a 150
     * px toolbar gives 2000 - (600 + 150) = 1250 px. Before the first layout pass getHeight
     * returns 0, so the calculation is posted to the current thread's looper with a 10 ms delay
     * instead of running inline.
     */
    private void setBottomSheetPeek(CardView menu, LinearLayout header) {
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            BottomSheetBehavior.from(menu).setPeekHeight(getWindowHeight() - (header.getHeight() + toolbar.getHeight()));
        }, 10);
    }

    /**
     * Returns the default display's height in pixels as DisplayMetrics reports it. This is not the
     * measured height of the activity's content view.
     */
    private int getWindowHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        (this).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void setCustomBackgroundImage() {
        Log.d(TAG, "setCustomBackgroundImage");

        LinearLayout buttonContainer = findViewById(R.id.account_buttons_container);

        // getIdentifier returns 0 when the package has no mipmap with this name, so the background
        // is replaced only when such a resource exists.
        int resourceId = mContext.getResources().getIdentifier("notifications_background_image", "mipmap", mContext.getPackageName());
        if (resourceId > 0) {
            buttonContainer.setBackgroundResource(resourceId);
        }
    }

    private void toggleActiveScreenState() {
        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
            JWT decodedToken = LoginManager.INSTANCE.getAuthMethod(mContext).getValidatedToken();
            CurrentCustomerSession customerSession = LoginManager.INSTANCE.getAuthMethod(mContext).getCurrentCustomerSession();
            // If the user counts as logged in but no validated token comes back, neither state is
            // applied and the containers keep whatever visibility they already had.
            if (decodedToken != null) {
                // logged in state
                setLoggedInScreenState(decodedToken, customerSession);
            }
        } else {
            // logged out state
            setLoggedOutScreenState();
        }
        // The peek is recomputed after each state change because the header height depends on
        // which container is now visible.
        setBottomSheetPeek(menuBottomSheet, headerContainer);
    }

    private void setLoggedInScreenState(JWT decodedToken, CurrentCustomerSession customerSession) {
        Log.d(TAG, "setLoggedInScreenState");
        loggedInContainer.setVisibility(View.VISIBLE);
        loggedOutContainer.setVisibility(View.GONE);
        logoutButton.setVisibility(View.VISIBLE);
        accountEditProfile.setVisibility(View.VISIBLE);

        if (decodedToken != null) {
            // The displayed name comes from the auth method's getUsername. It is not read from the
            // decoded token's claims.
            String name = LoginManager.INSTANCE.getAuthMethod(mContext).getUsername();
            accountName.setText(name);
        }

        // A null session leaves the subscriber label unchanged. Otherwise a count of 2 shows the
        // label, and a count of 0 or a null count hides it.
        if (customerSession != null) {
            if (customerSession.customerSubscriptionCount != null) {
                if (customerSession.customerSubscriptionCount > 0) {
                    accountSubscriber.setVisibility(View.VISIBLE);
                } else {
                    accountSubscriber.setVisibility(View.GONE);
                }
            } else {
                accountSubscriber.setVisibility(View.GONE);
            }
        }

        // The rewards balance stays hidden in the logged-in state as well.
        rewardsBalanceContainer.setVisibility(View.GONE);
    }

    private void setLoggedOutScreenState() {
        loggedInContainer.setVisibility(View.GONE);
        loggedOutContainer.setVisibility(View.VISIBLE);
        logoutButton.setVisibility(View.GONE);
        accountEditProfile.setVisibility(View.GONE);
    }

    private void toggleRewards() {
        rewardsButton.setVisibility(View.GONE);
    }

    private void toggleDebugState() {
        // the flag is read, but the FCM token button always stays hidden
        boolean showFcmToken = mContext.getResources().getBoolean(R.bool.fcm_token_button_enabled);
        fcmTokenButton.setVisibility(View.GONE);
    }

    /**
     * The token arrives asynchronously in the completion listener. On failure the listener only
     * logs a warning, and nothing is copied or toasted.
     */
    private void copyFcmToClipboard() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    // Get new FCM registration token
                    String token = task.getResult();
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("FCM Token", token);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, "Copied To Clipboard", Toast.LENGTH_SHORT).show();
                });
    }

    private void openNotificationsScreen() {
        Intent loadNotificationsActivityIntent;
        // The notification_topics_enabled boolean resource chooses the topic-based notifications
        // screen; otherwise the match-event screen opens.
        boolean topicsEnabled = mContext.getResources().getBoolean(R.bool.notification_topics_enabled);
        if (topicsEnabled) {
            loadNotificationsActivityIntent = new Intent(this, NotificationsActivity.class);
        } else {
            loadNotificationsActivityIntent = new Intent(this, MatchEventNotificationsActivity.class);
        }

        // this is passed both as the activity and as the context, and the same intent is passed
        // twice. The helper starts the screen from the context argument and targetIntent.
        transferIdentityForNotifications(this, loadNotificationsActivityIntent,
                IdentityTransferContextStartActivityAspect.aspectOf(), this, loadNotificationsActivityIntent, null);

        // Called right after the start request, so the slide animation applies to that transition.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    private void showLogoutDialog() {
        // The builder gets this rather than mContext because a dialog needs an activity context
        // for its window.
        new AlertDialog.Builder(this)
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // The dialog does not refresh the screen itself. The layout changes only when
                    // a logout-successful broadcast reaches mMessageReceiver, or on the next
                    // onResume.
                    LoginManager.INSTANCE.getAuthMethod(mContext).logout();
                    AnalyticsManager analyticsManager = AnalyticsManager.getInstance(mContext);
                    analyticsManager.sendEvent("Account_Logout", null);
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_login_button:
                AnalyticsManager analyticsManager = AnalyticsManager.getInstance(mContext);
                analyticsManager.sendEvent("Account_Login", null);
                // request code for the login flow
                LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(this, 1099);
                // Disabling the button stops repeat taps from opening the login UI more than once.
                // onResume enables it again when the screen returns.
                loginButton.setEnabled(false);
                break;

            case R.id.account_register_button:
                // request code for the registration flow
                LoginManager.INSTANCE.getAuthMethod(mContext).showRegistrationUI(this, 1089);
                break;

            case R.id.account_logout_button:
                showLogoutDialog();
                break;

            case R.id.account_edit_profile:
                LoginManager.INSTANCE.getAuthMethod(mContext).showProfileUI(this);
                break;

            case R.id.account_fcm_button:
                copyFcmToClipboard();
                break;

            case R.id.account_terms_button:
                String termsUrl = mContext.getString(R.string.account_terms_link);
                // An empty link resource turns the tap into a no-op instead of launching a tab
                // with an empty Uri.
                if (!termsUrl.isEmpty()) {
                    ChromeTabLauncher.getInstance(mActivity).launchChromeTab(Uri.parse(termsUrl));
                }
                break;

            case R.id.account_privacy_button:
                String privacyUrl = mContext.getString(R.string.account_privacy_link);
                if (!privacyUrl.isEmpty()) {
                    ChromeTabLauncher.getInstance(mActivity).launchChromeTab(Uri.parse(privacyUrl));
                }
                break;

            case R.id.account_notifications_button:
                openNotificationsScreen();
                break;

            case R.id.account_rewards_button:
                RewardsManager.getInstance(mContext).getRewardsProvider().startRewardsActivity(this, LAUNCH_REWARDS_ACTIVITY);
                break;

            case R.id.account_tracking_options_button:
                Intent intent = new Intent(mContext, TrackingOptionActivity.class);
                // Uses the same fallback rules as the notifications helper: the original intent is
                // started when no handler exists or the transfer throws.
                transferIdentityForTracking(this, intent,
                        IdentityTransferContextStartActivityAspect.aspectOf(), this, intent, null);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                break;

            case R.id.toolbar_back:
                // Back through the toolbar takes the same path as the system back key, which ends
                // in the finish override below when the activity closes.
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // The login button was disabled when it was tapped, and it is enabled again here once the
        // screen returns.
        if (loginButton != null) {
            loginButton.setEnabled(true);
        }

        // Login state may have changed while another screen was on top, so the header is rebuilt
        // on every resume, not only on broadcasts.
        toggleActiveScreenState();

        AnalyticsManager analyticsManager = AnalyticsManager.getInstance(mContext);
        analyticsManager.sendEvent("Account_Screen_Views", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode);
        // Both the request code and RESULT_OK must match; a cancelled or failed login leaves the
        // auth method as it was.
        if (requestCode == 1099 && resultCode == RESULT_OK) {
            LoginManager.INSTANCE.getAuthMethod(mContext).initialise();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // RESULT_OK and an empty intent are set before super.finish so the caller gets them on
        // every close, including toolbar and system back.
        Intent result = new Intent();
        setResult(Activity.RESULT_OK, result);
        super.finish();
        // The exit animation is set after super.finish so it applies to the closing transition.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Refreshes the screen when the login state or entitlements change.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the three actions in the filters from registerForBroadcasts reach here. Each
            // one triggers the same full rebuild of the header state.
            switch (intent.getAction()) {
                case "login-successful":
                case "logout-successful":
                case "entitlements-successful":
                    Log.d(TAG, "mMessageReceiver - " + intent.getAction());
                    toggleActiveScreenState();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver from all three filters, so no later broadcast calls into a
        // destroyed activity's views.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes view inflation for this activity go through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    //
    // Identity transfer around startActivity: the intent is passed through the
    // identity transfer handler, falling back to the original intent on failure.
    //

    // for notifications
    private static final void startActivityForNotifications(AV_AccountActivity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * The transfer follows one of three paths. With no handler, targetIntent is started unchanged.
     * With a handler, targetIntent is passed to handleIntentCall and the returned intent is
     * started. If any Throwable is thrown along either path, it is logged and targetIntent is
     * started. The start uses context cast to AV_AccountActivity, so context must be this
     * activity.
     */
    private static final void transferIdentityForNotifications(final AV_AccountActivity activity, final Intent intent, final IdentityTransferContextStartActivityAspect aspect, final Context context, final Intent targetIntent, final AroundClosure joinPoint) {
        try {
            final IdentityTransferIntentCallHandler identityTransferIntentCallHandler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (identityTransferIntentCallHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                startActivityForNotifications((AV_AccountActivity) context, targetIntent);
            } else {
                // The original and new data URIs are read only for the debug log. A missing intent
                // or URI is written as the text null.
                final Uri originalData = (targetIntent == null) ? null : targetIntent.getData();
                final String originalUri = (originalData == null) ? "null" : originalData.toString();
                final Intent transferIntent = identityTransferIntentCallHandler.handleIntentCall(targetIntent);
                final Uri newData = (transferIntent == null) ? null : transferIntent.getData();
                AspectDeclarations.logDebug(new StringBuilder().append("Attempting to transfer identity. \nOriginal URI: ").append(originalUri).append("\nNew URI: ").append((newData == null) ? "null" : newData.toString()).toString());
                // An exception from starting the returned intent is caught below, like one from
                // handleIntentCall, and the original intent is then started in its place.
                startActivityForNotifications((AV_AccountActivity) context, transferIntent);
            }
        } catch (Throwable t) {
            AspectDeclarations.logError(t, "Error transferring identity on Context#startActivity(Intent)");
            startActivityForNotifications((AV_AccountActivity) context, targetIntent);
        }
    }

    // for tracking
    private static final void startActivityForTracking(AV_AccountActivity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Follows the same three paths as transferIdentityForNotifications, but starts the screen
     * through startActivityForTracking.
     */
    private static final void transferIdentityForTracking(final AV_AccountActivity activity, final Intent intent, final IdentityTransferContextStartActivityAspect aspect, final Context context, final Intent targetIntent, final AroundClosure joinPoint) {
        try {
            final IdentityTransferIntentCallHandler identityTransferIntentCallHandler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (identityTransferIntentCallHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                startActivityForTracking((AV_AccountActivity) context, targetIntent);
            } else {
                final Uri originalData = (targetIntent == null) ? null : targetIntent.getData();
                final String originalUri = (originalData == null) ? "null" : originalData.toString();
                final Intent transferIntent = identityTransferIntentCallHandler.handleIntentCall(targetIntent);
                final Uri newData = (transferIntent == null) ? null : transferIntent.getData();
                AspectDeclarations.logDebug(new StringBuilder().append("Attempting to transfer identity. \nOriginal URI: ").append(originalUri).append("\nNew URI: ").append((newData == null) ? "null" : newData.toString()).toString());
                startActivityForTracking((AV_AccountActivity) context, transferIntent);
            }
        } catch (Throwable t) {
            AspectDeclarations.logError(t, "Error transferring identity on Context#startActivity(Intent)");
            startActivityForTracking((AV_AccountActivity) context, targetIntent);
        }
    }

}
