/*
 * Shows the account screen: the signed-in user's name, membership, customer number and rewards, a
 * row of favourite players, and buttons for login, logout, theme, notifications and account
 * deletion. onCreate requests the Rover unread count and registers one receiver for four local
 * broadcast actions. Those broadcasts either toggle the unread indicator or redraw the signed-in
 * or signed-out state. onViewCreated binds the views, routes every button to onClick, draws the
 * state and builds the favourite row, which onResume rebuilds. The receiver is registered in
 * onCreate and removed in onDestroy, and the root view stored in onCreateView is used by later
 * methods.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.rewards.RewardsActionEnum;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.rewards.RewardsMethod;
import io.velbetia.gamechanger.rover.RoverNotificationsCentre;
import io.velbetia.gamechanger.rover.kotlin.RoverManager;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.efc.activities.EFC_FavPlayerActivity;
import io.velbetia.gamechanger.versions.efc.activities.EFC_ThemeActivity;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_BottomSheetFavPlayerAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.versions.shared.activities.NotificationsActivity;

import java.util.List;

/**
 * Besides handling clicks, it receives the result of reward point allocation through
 * AssignPointsCallback and shows it as a snackbar.
 */
public class EFC_AccountFragment extends BaseFragment
        implements View.OnClickListener, EFC_BottomSheetFavPlayerAdapter.ClickListener, RewardsMethod.AssignPointsCallback {

    private static final String TAG = "AccountFragmentV2";

    /**
     * Request codes for launched activities; only LAUNCH_THEME_ACTIVITY has a branch in
     * onActivityResult, while LAUNCH_REWARDS_ACTIVITY is only handed to the rewards provider.
     */
    private static final int LAUNCH_THEME_ACTIVITY = 3243;
    private static final int LAUNCH_REWARDS_ACTIVITY = 3246;

    /**
     * Root of the inflated layout, set in onCreateView and read by getFavouritePlayers,
     * toggleRoverMessageIndicator and the snackbar callbacks, so none of them may run before the
     * view exists.
     */
    private View view;
    /**
     * Captured in onCreate, which runs after the fragment is attached, and passed to every manager
     * singleton used here.
     */
    private Context mContext;

    private AppCompatTextView username, membership, customerNumber, rewardsLabel, rewardsPoints, rewardsBalance;

    private AppCompatImageButton toolbarBack;
    private LinearLayout membershipContainer, loginButtonsContainer, favPlayersButton, balanceContainer;
    private LinearLayout notificationCenterButton, rewardsContainer;
    private AppCompatButton notificationsButton, logoutButton, authButton, deleteButton, themeButton;

    private EFC_BottomSheetFavPlayerAdapter favPlayersAdapter;
    private RecyclerView favPlayersRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        view = inflater.inflate(R.layout.efc_fragment_account, container, false);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();

        setSystemBar();

        /*  Get Rover Count */
        RoverManager.Companion.getInstance(mContext).getUnreadMessageCount();

        // The same receiver is registered under four separate filters; the single
        // unregisterReceiver call in onDestroy removes all of its registrations at once.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("rover-campaigns-unread-message-count"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("login-successful"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("logout-successful"));

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("entitlements-successful"));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        username = view.findViewById(R.id.account_username);
        membership = view.findViewById(R.id.account_membership);
        customerNumber = view.findViewById(R.id.account_customer_number);
        membershipContainer = view.findViewById(R.id.account_membership_container);
        toolbarBack = view.findViewById(R.id.toolbar_back);
        loginButtonsContainer = view.findViewById(R.id.account_login_buttons_container);
        favPlayersButton = view.findViewById(R.id.account_fav_players_button);
        notificationsButton = view.findViewById(R.id.account_notifications_button);
        logoutButton = view.findViewById(R.id.account_logout_button);
        authButton = view.findViewById(R.id.explore_account_auth_button);
        themeButton = view.findViewById(R.id.account_colour_mode);
        notificationCenterButton = view.findViewById(R.id.account_notification_centre_button);
        rewardsContainer = view.findViewById(R.id.account_rewards_container);
        rewardsPoints = view.findViewById(R.id.account_reward_value);
        rewardsLabel = view.findViewById(R.id.account_reward_label);
        balanceContainer = view.findViewById(R.id.account_rewards_balance_container);
        rewardsBalance = view.findViewById(R.id.account_reward_balance);
        deleteButton = view.findViewById(R.id.account_delete_button);

        // All nine targets share onClick, which tells them apart by view id.
        favPlayersButton.setOnClickListener(this);
        notificationsButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        authButton.setOnClickListener(this);
        themeButton.setOnClickListener(this);
        rewardsContainer.setOnClickListener(this);
        notificationCenterButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        /* Set the current screen state */
        toggleActiveScreenState();

        /*  Create the Fav Players list */
        getFavouritePlayers();
    }

    /**
     * Reads the stored favourite players and, when the list is not null, builds a fresh adapter
     * each time, so calls from onViewCreated and onResume replace the row instead of appending to
     * it. A null list leaves any earlier row as it was, while an empty list still builds an empty
     * row and still requests points.
     */
    private void getFavouritePlayers(){
        List<Player> players = StorageUtil.getInstance(mContext).getFavouritePlayers();
        if(players != null){
            // Requests points for the favourite-player action on every call; the outcome arrives
            // in assignPointsSuccess or assignPointsError.
            RewardsManager.getInstance(mContext).getRewardsProvider().allocateRewardPoints(this,
                    RewardsActionEnum.ACTION_FAVOURITE_PLAYER, null, null);

            favPlayersRecyclerView = view.findViewById(R.id.account_fav_players_button_recycler);
            favPlayersAdapter = new EFC_BottomSheetFavPlayerAdapter(mContext, this);
            // Removing the fling listener and freezing the layout keeps the row from scrolling or
            // reacting to touch.
            favPlayersRecyclerView.setOnFlingListener(null);
            favPlayersRecyclerView.setLayoutFrozen(true);
            favPlayersRecyclerView.setAdapter(favPlayersAdapter);
            favPlayersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // Players are added in the order storage returns them.
            for(Player player : players){
                favPlayersAdapter.addSmall(player);
            }
        }
    }

    /**
     * Chooses between the signed-in and signed-out layouts from the auth method's login flag; it
     * also runs on each login, logout and entitlements broadcast.
     */
    private void toggleActiveScreenState(){
        Log.d(TAG, "toggleActiveScreenState");

        if(LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()){
            Log.d(TAG, "1");
            // A null username keeps the current text, for example "Account" left from an earlier
            // signed-out pass.
            if (LoginManager.INSTANCE.getAuthMethod(mContext).getUsername() != null) {
                username.setText(LoginManager.INSTANCE.getAuthMethod(mContext).getUsername());
            }

            // Paid members see their membership level on the paid background, others see a fixed
            // "Digital Account" label on the freemium background.
            if (LoginManager.INSTANCE.getAuthMethod(mContext).isPaidMember()) {
                membership.setText(LoginManager.INSTANCE.getAuthMethod(mContext).getMembershipLevel());

                membership.setBackgroundResource(R.drawable.background_account_paid);
            } else {
                membership.setText("Digital Account");

                membership.setBackgroundResource(R.drawable.background_account_freemium);
            }

            // The customer number is read from the "customerNumber" claim of the validated token.
            String customerNumberValue = LoginManager.INSTANCE.getAuthMethod(mContext).getValidatedToken()
                    .getClaim("customerNumber").asString();

            // Both a missing claim and the literal text "null" hide the field, so a claim holding
            // "null" never shows as "Customer No: null".
            if (customerNumberValue == null || customerNumberValue.equals("null")) {
                customerNumber.setVisibility(View.GONE);
            } else {
                customerNumber.setText("Customer No: " + customerNumberValue);
                customerNumber.setVisibility(View.VISIBLE);
            }

            // Signed in: the membership block and logout button are shown, the login buttons are
            // hidden, then the rewards area is filled.
            membershipContainer.setVisibility(View.VISIBLE);

            loginButtonsContainer.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);

            handleRewards();
        }else{
            // Signed out: the name falls back to "Account" and the rewards label asks for an
            // account with no points shown.
            username.setText("Account");
            membership.setText("");

            membershipContainer.setVisibility(View.GONE);

            loginButtonsContainer.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.GONE);

            rewardsLabel.setText(mContext.getString(R.string.rewards_account_required));
            rewardsPoints.setText("");
        }
    }

    /**
     * Maps the provider's status code to the rewards area. 1 shows points and, when the provider
     * allows, the balance; 2 shows the link prompt; 3 shows the activate prompt. Any other value
     * leaves the area untouched.
     */
    private void handleRewards(){
        Log.d(TAG, "handleRewards");
        switch(RewardsManager.getInstance(mContext).getRewardsProvider().rewardsStatus()){
            case 1:
                Log.d(TAG, "handleRewards - 1");
                if(RewardsManager.getInstance(mContext).getRewardsProvider().showRewardsBalance()){
                    rewardsBalance.setText(RewardsManager.getInstance(mContext).getRewardsProvider().getRewardsBalance());
                }

                rewardsLabel.setText("Points");
                rewardsPoints.setText(RewardsManager.getInstance(mContext).getRewardsProvider().getRewardsPoints());
                break;
            case 2:
                Log.d(TAG, "handleRewards - 3");
                rewardsLabel.setText(mContext.getString(R.string.rewards_account_link));
                rewardsPoints.setText("");
                break;
            case 3:
                Log.d(TAG, "handleRewards - 2");
                rewardsLabel.setText(mContext.getString(R.string.rewards_account_activate));
                rewardsPoints.setText("");
                break;
        }
    }

    /**
     * Any positive count shows the dot, and zero or a negative count hides it.
     */
    private void toggleRoverMessageIndicator(int count){
        AppCompatImageView indicator = view.findViewById(R.id.rover_unread_message_indicator);
        if(count > 0){
            indicator.setVisibility(View.VISIBLE);
        }else{
            indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.account_delete_button:
                // The delete link comes from a string resource and opens through openLink in a
                // Chrome tab.
                openLink(mContext.getString(R.string.account_button_delete_link));
                break;
            case R.id.account_colour_mode:
                Intent colourModeIntent = new Intent(getActivity(), EFC_ThemeActivity.class);
                // Started for a result so that onActivityResult can restart the screen when the
                // theme changes.
                startActivityForResult(colourModeIntent, LAUNCH_THEME_ACTIVITY);
                break;
            case R.id.account_rewards_container:
                // The provider starts the rewards screen with LAUNCH_REWARDS_ACTIVITY; its result
                // only reaches super.onActivityResult here.
                RewardsManager.getInstance(mContext).getRewardsProvider().startRewardsActivity(getActivity(), LAUNCH_REWARDS_ACTIVITY);
                break;
            case R.id.account_fav_players_button:
                Intent intent = new Intent(getActivity(), EFC_FavPlayerActivity.class);
                startActivity(intent);
                break;
            case R.id.account_notifications_button:
                Intent notificationsIntent = new Intent(getActivity(), NotificationsActivity.class);
                startActivity(notificationsIntent);
                break;
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.explore_account_auth_button:
                // The login UI is started with request code 1099, and the button stays disabled so
                // repeated taps cannot start it again, until onResume re-enables it.
                LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
                authButton.setEnabled(false);
                AnalyticsManager.getInstance(mContext).sendEvent("Account_Login", null);
                break;
            case R.id.account_notification_centre_button:
                Intent notificationCentreIntent = new Intent(getActivity(), RoverNotificationsCentre.class);
                startActivity(notificationCentreIntent);
                break;
            case R.id.account_logout_button:
                // After confirmation, the user is logged out of auth first and rewards second,
                // then the event is sent. The screen is not redrawn here; it changes when the
                // receiver gets "logout-successful".
                new AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                        .setTitle("Logout")
                        .setMessage("Are you sure you want to logout?")

                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                LoginManager.INSTANCE.getAuthMethod(mContext).logout();

                                RewardsManager.getInstance(mContext).getRewardsProvider().logout();

                                AnalyticsManager.getInstance(mContext).sendEvent("Account_Logout", null);
                            }
                        })
                        .setNegativeButton("No", null).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        Log.d(TAG, "onActivityResult: " + requestCode);
        switch(requestCode){
            // On RESULT_OK the host activity finishes and restarts from its own intent with no
            // transition, so the whole screen is inflated again. Any other result code changes
            // nothing.
            case LAUNCH_THEME_ACTIVITY:
                if(resultCode == Activity.RESULT_OK){
                    getActivity().finish();
                    startActivity(getActivity().getIntent());
                    getActivity().overridePendingTransition(0, 0);
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume(){
        super.onResume();

        /*  Update the Fav Players List */
        getFavouritePlayers();

        AnalyticsManager.getInstance(mContext).sendEvent("Account_Screen_Views", null);

        // Re-enables login after returning from the login UI that onClick disabled it for.
        if(authButton != null){
            authButton.setEnabled(true);
        }
    }

    @Override
    public void onDestroy(){
        // Pairs with the registrations in onCreate, so broadcasts stop reaching a destroyed
        // fragment.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * A null link is ignored; otherwise the string is parsed as a Uri and opened in a Chrome tab.
     */
    public void openLink(String link){
        if(link != null){
            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(link));
        }
    }

    /**
     * Handles the four actions registered in onCreate; actions not listed in the switch are
     * ignored.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch(intent.getAction()){
                case "rover-campaigns-unread-message-count":
                    // A missing extra defaults to 0, which hides the indicator.
                    int count = intent.getIntExtra("unreadCount", 0);
                    toggleRoverMessageIndicator(count);
                    break;
                // All three actions fall through to the same redraw, so the screen follows login,
                // logout and entitlement changes without being recreated.
                case "login-successful":
                case "logout-successful":
                case "entitlements-successful":
                    Log.d(TAG, "BroadcastReceiver - " + intent.getAction());
                    toggleActiveScreenState();
                    break;
            }
        }
    };

    @Override
    public void FavPlayerClicked(Player player) {

    }

    @Override
    public void assignPointsSuccess(RewardsActionEnum actionEnum) {
        // Shows a long success snackbar for the action that earned points, anchored to the
        // fragment's root view.
        RewardsManager.getInstance(mContext).showSuccessSnackbar(getActivity(), actionEnum, view, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void assignPointsError(){
        // Shows a long error snackbar anchored to the root view when point allocation fails.
        RewardsManager.getInstance(mContext).showErrorSnackbar(getActivity(), view, Snackbar.LENGTH_LONG).show();
    }
}
