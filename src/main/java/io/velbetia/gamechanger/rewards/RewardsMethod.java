/*
 * Subclasses override the calls they support. The defaults here return fixed values such as "0",
 * false and status 4. initialise only stores its callback in the protected field for a subclass to
 * call later, so a caller relying on this base alone waits for answers that never come.
 */
package io.velbetia.gamechanger.rewards;

import android.app.Activity;
import android.content.Context;

import io.velbetia.gamechanger.rewards.club_cash.ClubCashTransactions;

/**
 * Base of the rewards providers. On its own it is the provider of a build without rewards: the
 * user counts as not signed in to rewards (status 4), no points are awarded and no callback is
 * called.
 */
public class RewardsMethod {
    private static final String TAG = "RewardsMethod";
    protected Context context;
    /**
     * Null until initialise runs; a later initialise replaces the earlier callback.
     */
    protected InitialiseCallback initialiseCallback;

    public RewardsMethod(Context context) {
        this.context = context;
    }

    public interface InitialiseCallback {
        void onInitialisionComplete();
        void onInitialisionFailed();
    }

    public interface TransactionsCallback {
        void getTransactionsList(ClubCashTransactions transactions);
    }

    public interface RegistrationCallback {
        void onRegisterComplete();
    }

    public interface AssignPointsCallback {
        void assignPointsSuccess(RewardsActionEnum action);
        void assignPointsError();
    }

    /**
     * Keeps the callback for the provider's answer, which subclasses give once their data arrives.
     */
    public void initialise(InitialiseCallback callback) {
        initialiseCallback = callback;
    }

    /**
     * 1 active, 2 not linked, 3 not activated, 4 not signed in.
     */
    public int rewardsStatus() { return 4; }

    public void openTransactionsList(Activity activity) {}

    public void startRewardsActivity(Activity activity, int requestCode) {}

    public void openRewardsAccount(String url) {}

    public void activateUserAccount(String url) {}

    public void openSpendPoints() {}

    public void getTransactionsList(TransactionsCallback transactionsCallback) {}

    public void registerUserForRewards(Activity activity, RegistrationCallback callback) {}

    /**
     * Neither callback is invoked, so a caller's success or error handling for the action never
     * runs.
     */
    public void allocateRewardPoints(AssignPointsCallback callback, RewardsActionEnum action, String itemId, String value) {}

    /**
     * Uses String.valueOf on the boxed Double: 12.0 gives "12.0" and null gives "null".
     */
    public String getDisplayPoints(Double points) { return String.valueOf(points); }

    public String getRewardsPoints() { return "0"; }

    public String getPendingPoints() { return "0"; }

    /**
     * False means there is no balance to show; getRewardsBalance still answers "0".
     */
    public boolean showRewardsBalance() { return false; }

    public String getRewardsBalance() { return "0"; }

    public void logout() {}
}
