/*
 * Shows the rewards screen: a hero area that switches between a linked-account view and a
 * not-linked view by the provider's rewards status, plus a list of page rows taken from the stored
 * RewardsScreen. onCreate registers the broadcast receiver, binds the views and creates the
 * adapter. addScreenElements then reads the stored screen, sets the hero through checkRewardsState
 * and filters rows by status in addRewardsPageData. For status 1 it also asks the provider for
 * transactions, which come back through getTransactionsList into the same adapter. A login started
 * from the hero returns through onActivityResult with request code 1099, and the screen is
 * rebuilt.
 */
package io.velbetia.gamechanger.rewards.club_cash;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.rewards.RewardsMethod;
import io.velbetia.gamechanger.rewards.adapters.RewardsPageAdapter;
import io.velbetia.gamechanger.rewards.page_model.RewardsPageDatum;
import io.velbetia.gamechanger.rewards.page_model.RewardsScreen;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Acts as the listener for the page adapter's row actions and as the provider callback for
 * transactions and initialisation, so those results all come back to this activity.
 */
public class ClubCashActivity
        extends BaseActivity
         implements RewardsPageAdapter.RewardsPageListener,
        RewardsMethod.TransactionsCallback, RewardsMethod.InitialiseCallback {
    private static final String TAG = "ClubCashActivity";
    private RewardsPageAdapter mAdapter;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private Activity mActivity;
    private LinearLayoutManager mLinearLayoutManager;
    private ImageButton backButton;
    private RelativeLayout rewardsProgress;
    private CoordinatorLayout rewardsContainer;
    private LinearLayout accountLinkedContainer;
    private LinearLayout notLinkedContainer;
    private AppCompatTextView toolbarTitle;
    private AppCompatTextView notLinkedMessage;
    private AppCompatButton notLinkedButton;
    private AppCompatTextView accountPoints;
    private AppCompatTextView accountPointsLabel;
    private AppCompatTextView accountPending;
    private AppCompatTextView accountPendingLabel;
    private LinearLayout pendingContainer;
    private LinearLayout pointsContainer;
    private AppCompatButton accountButton;
    /**
     * Screen data last read from storage, kept so onInitialisionComplete can redraw the hero
     * without reading storage again.
     */
    private RewardsScreen rewardsScreenData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_club_cash);
        Log.d(TAG, "onCreate: ");
        // The application context is used for broadcasts, the rewards and login managers and the
        // adapter, while mActivity holds the activity itself for showLoginUI, which takes an
        // Activity.
        mContext = getApplicationContext();
        mActivity = this;
        // Order matters: setupUI must bind every view and create mAdapter before addScreenElements
        // writes to them and adds rows.
        registerListeners();
        setupUI();
        addScreenElements();
    }

    /**
     * The same receiver is registered once per action, and unregisterReceiver in onDestroy removes
     * all three registrations together.
     */
    private void registerListeners() {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("entitlements-successful"));
    }

    /**
     * Picks the hero state from the current status and sets the visible button's listener each
     * time, so a later call replaces the earlier click listener rather than adding a second one.
     * Text from the screen data overrides the layout's text only when it is non-null.
     */
    private void checkRewardsState(final RewardsScreen rewardsScreenData) {
        // Status 1 is active, 2 and 3 need activating, anything else is treated as not logged in
        switch (RewardsManager.getInstance(mContext).getRewardsProvider().rewardsStatus()) {
            case 1:
                notLinkedContainer.setVisibility(View.GONE);
                accountLinkedContainer.setVisibility(View.VISIBLE);
                // Pending and total points are read from the provider at the moment this runs, so
                // they only change when the hero is redrawn.
                accountPending.setText(RewardsManager.getInstance(mContext).getRewardsProvider().getPendingPoints());
                accountPoints.setText(RewardsManager.getInstance(mContext).getRewardsProvider().getRewardsPoints());
                if (rewardsScreenData.getHeroActiveButtonText() != null) {
                    accountButton.setText(rewardsScreenData.getHeroActiveButtonText());
                }
                accountButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RewardsManager.getInstance(mContext).getRewardsProvider().openRewardsAccount(rewardsScreenData.getRewardsAccountUrl());
                    }
                });
                break;
            case 2:
            case 3:
                accountLinkedContainer.setVisibility(View.GONE);
                notLinkedContainer.setVisibility(View.VISIBLE);
                if (rewardsScreenData.getHeroRequiresActivatingButtonText() != null) {
                    notLinkedButton.setText(rewardsScreenData.getHeroRequiresActivatingButtonText());
                }
                if (rewardsScreenData.getHeroRequiresActivatingMessage() != null) {
                    notLinkedMessage.setText(rewardsScreenData.getHeroRequiresActivatingMessage());
                }
                // Status 2 and 3 share this branch, and the button passes the activation url from
                // the screen data to the provider.
                notLinkedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RewardsManager.getInstance(mContext).getRewardsProvider().activateUserAccount(rewardsScreenData.getHeroRequiresActivatingButtonUrl());
                    }
                });
                break;
            default:
                accountLinkedContainer.setVisibility(View.GONE);
                notLinkedContainer.setVisibility(View.VISIBLE);
                if (rewardsScreenData.getHeroNotLoggedInButtonText() != null) {
                    notLinkedButton.setText(rewardsScreenData.getHeroNotLoggedInButtonText());
                }
                if (rewardsScreenData.getHeroNotLoggedInMessage() != null) {
                    notLinkedMessage.setText(rewardsScreenData.getHeroNotLoggedInMessage());
                }
                notLinkedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 1099 is the value onActivityResult matches to rebuild the
                        // screen after login, so a change here needs the same change there.
                        LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(mActivity, 1099);
                    }
                });
                break;
        }
    }

    /**
     * Binds the views and installs an empty page adapter; rows are added later by
     * addScreenElements.
     */
    private void setupUI() {
        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle = findViewById(R.id.toolbar_title);
        rewardsProgress = findViewById(R.id.rewards_progress_container);
        rewardsContainer = findViewById(R.id.rewards_container);
        // The content stays hidden while the progress view shows, until addRewardsPageData makes
        // it visible.
        rewardsContainer.setVisibility(View.INVISIBLE);
        accountLinkedContainer = findViewById(R.id.rewards_account_linked_container);
        accountPoints = findViewById(R.id.rewards_account_points);
        accountPointsLabel = findViewById(R.id.rewards_account_points_label);
        accountPending = findViewById(R.id.rewards_account_pending);
        accountPendingLabel = findViewById(R.id.rewards_account_pending_label);
        pendingContainer = findViewById(R.id.rewards_account_balance_container);
        accountButton = findViewById(R.id.rewards_account_account_button);
        notLinkedContainer = findViewById(R.id.rewards_not_linked_container);
        notLinkedMessage = findViewById(R.id.rewards_not_linked_message);
        notLinkedButton = findViewById(R.id.rewards_not_linked_button);
        mRecyclerView = findViewById(R.id.rewards_page_recycler);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new RewardsPageAdapter(mContext, this);
        mRecyclerView.setAdapter(mAdapter);
        setCustomHeaderBackgroundImage();
    }

    /**
     * getIdentifier returns 0 when no mipmap of that name exists in the package, so the header
     * keeps its layout background unless that resource is present.
     */
    private void setCustomHeaderBackgroundImage() {
        LinearLayout rewardHeader = findViewById(R.id.rewards_header);
        int imageResource = mContext.getResources().getIdentifier("notifications_background_image",
                "mipmap", mContext.getPackageName());
        if (imageResource > 0) {
            rewardHeader.setBackgroundResource(imageResource);
        }
    }

    /**
     * If no screen was stored, nothing further runs: the progress view stays visible and the
     * content stays invisible.
     */
    private void addScreenElements() {
        rewardsProgress.setVisibility(View.VISIBLE);
        rewardsScreenData = StorageUtil.getInstance(mContext).getRewardsScreen();
        if (rewardsScreenData != null) {
            checkRewardsState(rewardsScreenData);
            if (rewardsScreenData.getRewardsPageName() != null) {
                toolbarTitle.setText(rewardsScreenData.getRewardsPageName());
            }
            addRewardsPageData(rewardsScreenData.getRewardsPageData());
        }
    }

    /**
     * Rows are added in list order, each only when its target matches the current status. An empty
     * target shows for every status, "active" for 1, "requires-activating" for 2 or 3 and
     * "not-logged-in" for 4; any other target is dropped. For example, with status 3 and rows
     * targeted "", "active" and "requires-activating", the first and third are added.
     */
    private void addRewardsPageData(List<RewardsPageDatum> list) {
        if (list != null) {
            for ( RewardsPageDatum item : list) {
                switch (item.getRowTargetUsers()) {
                    case "":
                        mAdapter.addRow(item);
                        break;
                    case "active":
                        if (RewardsManager.getInstance(mContext).getRewardsProvider().rewardsStatus() == 1) {
                            mAdapter.addRow(item);
                        }
                        break;
                    case "requires-activating":
                        if (RewardsManager.getInstance(mContext).getRewardsProvider().rewardsStatus() == 3
                                || RewardsManager.getInstance(mContext).getRewardsProvider().rewardsStatus() == 2)
                            mAdapter.addRow(item);
                        break;
                    case "not-logged-in":
                        if (RewardsManager.getInstance(mContext).getRewardsProvider().rewardsStatus() == 4) {
                            mAdapter.addRow(item);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Transactions are requested only for an active account; the provider answers through
        // getTransactionsList, and displayTransactionsList appends the result to the adapter.
        if (RewardsManager.getInstance(mContext).getRewardsProvider().rewardsStatus() == 1) {
                RewardsManager.getInstance(mContext).getRewardsProvider().getTransactionsList(this);
        }

        // Also reached when the list is null, so the content is then shown with no page rows.
        rewardsProgress.setVisibility(View.GONE);
        rewardsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Reads as many bytes as available() reports in a single read and decodes them with the
     * platform default charset; an IOException yields null.
     */
    public String inputStreamToString(InputStream inputStream) {
        try {
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes, 0, bytes.length);
            return new String(bytes);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Provider callback for the request made in addRewardsPageData; it passes the result on to be
     * shown.
     */
    @Override
    public void getTransactionsList(ClubCashTransactions newData) {
        Log.d(TAG, "getTransactionsList");
        displayTransactionsList(newData);
    }

    private void displayTransactionsList(ClubCashTransactions newData) {
        // Null data adds nothing to the adapter, and the whole ClubCashTransactions object is
        // handed over for the adapter to render.
        if ((newData != null) && (mAdapter != null)) {
            mAdapter.addTransactionsList(newData);
        }
    }

    /**
     * Only logs the login, logout and entitlements actions it was registered for, and does not
     * redraw the screen.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "login-successful":
                case "logout-successful":
                case "entitlements-successful":
                    Log.d(TAG, "mMessageReceiver - " + intent.getAction());
                    break;
            }
        }
    };

    /**
     * Both the toolbar back button and system back come here; the transition override runs after
     * finish so that the closing activity uses the enter_from_left and exit_to_right animations.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode);
        // After a successful login through the not-logged-in button, the auth method is
        // initialised and the screen is rebuilt into a fresh adapter, so rows from the first
        // build do not remain.
        if (requestCode == 1099 && resultCode == RESULT_OK) {
            Log.d(TAG, "Login Request: RESULT_OK");
            LoginManager.INSTANCE.getAuthMethod(mContext).initialise();
            mAdapter = new RewardsPageAdapter(mContext, this);
            mRecyclerView.setAdapter(mAdapter);
            addScreenElements();
        }
        // super is called for every result, including the login result handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Row action from the page adapter; the provider opens the transactions list and is given this
     * activity.
     */
    @Override
    public void viewAllTransactions() {
        RewardsManager.getInstance(mContext).getRewardsProvider().openTransactionsList(this);
    }

    @Override
    public void openMoreUrl(String url) {
        // Urls that URLUtil rejects, null included, are ignored without any message.
        if (URLUtil.isValidUrl(url)) {
            ChromeTabLauncher.getInstance(this).launchChromeTab(Uri.parse(url));
        }
    }

    /**
     * Redraws only the hero from the stored screen data after the toast; page rows and
     * transactions are not rebuilt here.
     */
    @Override
    public void onInitialisionComplete() {
        Toast.makeText(mContext, "onInitialisionComplete", Toast.LENGTH_SHORT).show();
        checkRewardsState(rewardsScreenData);
    }

    @Override
    public void onInitialisionFailed() {
        // Failure is only logged, and the hero keeps whatever state it last had.
        Log.d(TAG, "onInitialisionFailed");
    }
}
