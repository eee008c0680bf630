/*
 * Shows the points balance and a list of transactions for the rewards account. onCreate binds the
 * views, installs an empty RewardsTransactionsAdapter and fills both point labels from the
 * provider. For an active account only, it then requests the transactions. The provider calls back
 * getTransactionsList, which adds one adapter row per entry, or calls addEmpty when there are
 * none.
 */
package io.velbetia.gamechanger.rewards.club_cash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.rewards.RewardsMethod;
import io.velbetia.gamechanger.rewards.adapters.RewardsTransactionsAdapter;
import io.velbetia.gamechanger.utils.ColorUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;

public class ClubCashTransactionsActivity
        extends BaseActivity
        implements RewardsMethod.TransactionsCallback {
    private static final String TAG = "ClubCashTransactions";
    private RewardsTransactionsAdapter mAdapter;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private Activity mActivity;
    private LinearLayoutManager mLinearLayoutManager;
    private ImageButton backButton;
    private AppCompatTextView toolbarTitle;
    private AppCompatTextView accountPoints;
    private AppCompatTextView accountPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_club_cash_transactions);
        // The application context backs the view setup, colours and provider calls; the activity
        // itself is passed only as the transactions callback.
        mContext = getApplicationContext();

        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        accountPoints = findViewById(R.id.rewards_account_points);
        accountPending = findViewById(R.id.rewards_account_pending);
        mRecyclerView = findViewById(R.id.rewards_transaction_recycler);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new RewardsTransactionsAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(ColorUtil.getColorWithAlpha(ContextCompat.getColor(mContext, R.color.colorPrimary), 0.2f));

        // The labels are read once here and are not refreshed when the transactions arrive.
        accountPending.setText(RewardsManager.getInstance(mContext).getRewardsProvider().getPendingPoints());
        accountPoints.setText(RewardsManager.getInstance(mContext).getRewardsProvider().getRewardsPoints());

        // Transactions are only fetched for an active rewards account
        if (RewardsManager.getInstance(mContext).getRewardsProvider().rewardsStatus() == 1) {
            // For any other status no request is made, so the list stays empty and addEmpty is
            // never called.
            RewardsManager.getInstance(mContext).getRewardsProvider().getTransactionsList(this);
        }
    }

    @Override
    public void getTransactionsList(ClubCashTransactions newData) {
        Log.d(TAG, "getTransactionsList");
        displayTransactionsList(newData);
    }

    /**
     * With a non-empty list, each TransactionPoints is appended in the given order; null data, a
     * null list or an empty list all call addEmpty once instead. For example, a response with
     * three entries gives three rows, and a response with zero entries gives only the addEmpty
     * call.
     */
    private void displayTransactionsList(ClubCashTransactions newData) {
        if (mAdapter != null) {
            if ((newData != null) && (newData.getPointsList() != null) && (newData.getPointsList().size() > 0)){
                for (TransactionPoints item : newData.getPointsList()) {
                    mAdapter.addTransaction(item);
                }
            } else {
                mAdapter.addEmpty();
            }
        }
    }

    /**
     * Both the toolbar back button and system back land here; finish is followed by the transition
     * override so the activity exits with the enter_from_left and exit_to_right animations.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
