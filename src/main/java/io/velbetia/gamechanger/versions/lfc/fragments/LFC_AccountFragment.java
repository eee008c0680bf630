/*
 * Shows the account screen, switching between logged-in and logged-out layouts, and between a
 * subscribe prompt and a billing button, according to the user's login and entitlement state. The
 * screen is refreshed in onViewCreated, on every onResume, and whenever a local broadcast reports
 * a login, logout or entitlement change. The receiver is registered in onViewCreated and
 * unregistered in onDestroyView. A completed subscription triggers an entitlement fetch, whose
 * success callback re-runs handleSubscribeButton so the purchase shows on screen.
 */
package io.velbetia.gamechanger.versions.lfc.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.billing.BillingManagementActivity;
import io.velbetia.gamechanger.billing.BillingManager;
import io.velbetia.gamechanger.billing.BillingPromptCallback;
import io.velbetia.gamechanger.databinding.LfcAccountFragmentBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.versions.shared.activities.MatchEventNotificationsActivity;
import io.velbetia.gamechanger.versions.shared.activities.NotificationsActivity;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;

import java.util.HashMap;

public class LFC_AccountFragment extends Fragment {

    private static final String TAG = "LFC_AccountFragment";
    private View view;
    private Context mContext;
    private LfcAccountFragmentBinding binding;

    /**
     * Any of the three registered actions refreshes both the login layout and the subscribe area;
     * other actions fall through unhandled.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) { // intent can contain anydata
            switch (intent.getAction()){
                case "logout-successful":
                case "login-successful":
                case "entitlements-successful":
                    Log.d(TAG, "mMessageReceiver - " + intent.getAction());
                    toggleActiveScreenState();
                    handleSubscribeButton();
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LfcAccountFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext is set here, before every other method that reads it runs. Registering here
        // pairs with unregistering in onDestroyView.
        mContext = getContext();
        registerForBroadcasts();
        toggleActiveScreenState();
        handleSubscribeButton();
    }

    /**
     * A null entitlement level, or one not containing "subscriber", counts as no subscription.
     * Otherwise billing is initialised and purchases are queried asynchronously, and the billing
     * button appears only once a non-null result arrives. Because this runs from several places,
     * the click listeners are reassigned on each call.
     */
    private void handleSubscribeButton() {
        // Show subscribe prompt if user does not have an active subscription
        if(Videos2Manager.getInstance(mContext).getVideosProvider().getUserEntitlementLevel() == null
                || !Videos2Manager.getInstance(mContext).getVideosProvider().getUserEntitlementLevel().contains("subscriber")) {
            binding.subscribeContainer.setVisibility(View.VISIBLE);
            // setup button to callback to the videos2 package pop the subscribe prompt
            binding.subscribeButton.setOnClickListener(view -> {
                Videos2Manager.getInstance(mContext).getVideosProvider().showSubscribePrompt(getActivity(), subscribePromptCallback);

            });

        } else {
            binding.subscribeContainer.setVisibility(View.GONE);
            // Billing setup needs an attached activity; when detached, the subscribe container is
            // hidden and nothing else happens.
            if(getActivity() != null){
                BillingManager billingManager = BillingManager.getInstance(getActivity());
                billingManager.initialise(() -> {
                    billingManager.queryPurchases(purchases -> {
                                if(purchases != null){
                                    binding.accountBillingButton.setVisibility(View.VISIBLE);
                                    binding.accountBillingButton.setOnClickListener(view -> {
                                        openBillingScreen();
                                    });
                                }
                        });
                });

            }
        }
    }

    /**
     * Opens billing management only when billing is enabled. It first sets the primary and
     * secondary fonts, loaded from assets, on the billing manager.
     */
    private void openBillingScreen() {
        if(getActivity() != null){
            BillingManager billingManager = BillingManager.getInstance(getActivity());
            if(billingManager.billingEnabled()) {
                billingManager.setCustomFonts(Typeface.createFromAsset(getActivity().getAssets(), mContext.getString(R.string.primary_font)), Typeface.createFromAsset(getActivity().getAssets(), mContext.getString(R.string.secondary_font)));
                Intent billingIntent = new Intent(getActivity(), BillingManagementActivity.class);
                startActivity(billingIntent);
                getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        }
    }

    /**
     * The auth method's current login flag decides which of the two layouts is shown.
     */
    private void toggleActiveScreenState() {
        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
            setLoggedInScreenState();
        } else {
            setLoggedOutScreenState();
        }
    }

    /**
     * Hides the logout button and wires the login and registration buttons to the auth method's
     * UI, each launched from the host activity with its own request code.
     */
    private void setLoggedOutScreenState() {
        binding.loggedInContainer.setVisibility(View.GONE);
        binding.loggedOutContainer.setVisibility(View.VISIBLE);

        // Setup login prompt
        binding.loginButton.setClickable(true);
        binding.loginButton.setOnClickListener(view -> {
            LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
        });

        // Setup register prompt
       binding.registerButton.setClickable(true);
       binding.registerButton.setOnClickListener(view -> {
           LoginManager.INSTANCE.getAuthMethod(mContext).showRegistrationUI(getActivity(), 1089);
       });

       binding.accountLogoutButton.setVisibility(View.GONE);
    }

    /**
     * Shows the first name when the auth method provides one; otherwise the view keeps whatever
     * text it already had.
     */
    private void setLoggedInScreenState() {
        binding.loggedInContainer.setVisibility(View.VISIBLE);
        binding.loggedOutContainer.setVisibility(View.GONE);

        String firstName = LoginManager.INSTANCE.getAuthMethod(mContext).getFirstName();
        if(firstName != null){
            binding.accountUsername.setText(firstName);
        }

        // Configure logout button
        binding.accountLogoutButton.setVisibility(View.VISIBLE);
        binding.accountLogoutButton.setOnClickListener(view -> {
            showLogoutDialog();
        });
    }

    /**
     * On confirmation it logs out and sends a logout analytics event. The layout itself changes
     * only when the receiver gets a matching broadcast, since nothing here refreshes it.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    LoginManager.INSTANCE.getAuthMethod(mContext).logout();
                    AnalyticsManager.getInstance(mContext).sendEvent("logout", null);
                })
                .setNegativeButton("No", null)
                .show();

    }

    /**
     * Opens the topic-based notifications screen when the notification_topics_enabled flag is
     * true, else the match-event one.
     */
    private void openNotificationsScreen() {
        Intent notificationsIntent = mContext.getResources().getBoolean(R.bool.notification_topics_enabled)
                ? new Intent(getActivity(), NotificationsActivity.class)
                : new Intent(getActivity(), MatchEventNotificationsActivity.class);
        startActivity(notificationsIntent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sends a screen_view event each time the screen resumes, then rechecks the subscription
        // so a change made on another screen is shown.
        HashMap<String, String> accountAnalyticMap = new HashMap<>();
        accountAnalyticMap.put("screen_name","Account");
        accountAnalyticMap.put("screen_class","LFC_AccountFragment");
        AnalyticsManager.getInstance(mContext).sendEvent("screen_view", accountAnalyticMap);
        handleSubscribeButton();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super means no broadcast reaches the receiver once the view is
        // being torn down.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    private void registerForBroadcasts() {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("entitlements-successful"));
    }

    /**
     * Passed to showSubscribePrompt. On success it shows a toast and requests fresh entitlements,
     * whose callback below refreshes the subscribe area; a failure is only logged.
     */
    BillingPromptCallback subscribePromptCallback = new BillingPromptCallback(){
        @Override
        public void onSubscribeComplete() {
            Log.d(TAG, "onSubscribeComplete: ");
            Toast.makeText(mContext, "Purchase Confirmed", Toast.LENGTH_SHORT).show();
            Videos2Manager.getInstance(mContext).getVideosProvider().getCustomerEntitlements(getActivity(), customerEntitlementCallback);
        }

        @Override
        public void onSubscribeFailed() {
            Log.d(TAG, "onSubscribeFailed: ");
        }
    };

    /**
     * Runs handleSubscribeButton once entitlements have been fetched, so the subscribe prompt
     * hides for a new subscriber.
     */
    VideosProvider.CustomerEntitlementCallback customerEntitlementCallback = new VideosProvider.CustomerEntitlementCallback() {
        @Override
        public void CustomerEntitlementSuccess() {
            handleSubscribeButton();
        }
    };
}
