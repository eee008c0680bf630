/*
 * Drives the rewards screen, which shows one of four layouts depending on the rewards provider's
 * status code. onCreate locks the orientation, looks up every view once, then calls
 * checkRewardsState, which toggles the containers and wires the single shared action button for
 * the current status. Linking goes through a terms dialog whose register button passes this
 * activity as the registration callback. onRegisterComplete closes that dialog and reruns
 * checkRewardsState, so the screen moves to the linked layout without being restarted. The points
 * callbacks only show snackbars over the content view.
 */
package io.velbetia.gamechanger.rewards.rewards4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.rewards.RewardsActionEnum;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.rewards.RewardsMethod;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;

/**
 * Implements both rewards callbacks so the provider can report registration and point awards
 * straight back to this screen.
 */
public class RewardsFourActivity extends BaseActivity implements RewardsMethod.RegistrationCallback, RewardsMethod.AssignPointsCallback {

    private static final String TAG = "RewardsFourActivity";

    /**
     * Application context, used for strings and for RewardsManager lookups; the Dialog and the
     * login UI get the activity instead.
     */
    private Context mContext;
    /**
     * Kept so the anonymous click listeners can hand the activity to the login UI.
     */
    private Activity mActivity;

    private ImageButton backButton;

    private LinearLayout accountLinkedContainer;

    private AppCompatTextView accountPoints;
    private AppCompatTextView accountPointsLabel;
    private AppCompatTextView accountBalance;
    private AppCompatTextView accountBalanceLabel;
    private LinearLayout balanceContainer;

    private AppCompatButton accountSpendPointsButton;
    private AppCompatButton accountButton;

    private LinearLayout notLinkedContainer;
    private AppCompatTextView notLinkedMessage;
    private AppCompatButton notLinkedButton;

    private LinearLayout collectPointsContainer;
    private LinearLayout howItWorksContainer;

    /**
     * Assigned only by showDialog and read again in onRegisterComplete, which therefore expects
     * the dialog to have been shown first.
     */
    private Dialog termsDialog;
    private static final int POPUP_ACTIVITY = 9300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_four);
        Log.d(TAG, "onCreate: ");

        mContext = getApplicationContext();
        mActivity = this;

        // Portrait is forced unless both flags are true; for example a tablet with
        // landscape_allowed false is still locked to portrait.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean landscapeAllowed = getResources().getBoolean(R.bool.landscape_allowed);
        if (!(isTablet && landscapeAllowed)) {
            // NOT a tablet or tablet landscape disabled
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        backButton = this.findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        accountLinkedContainer = this.findViewById(R.id.rewards_account_linked_container);

        accountPoints = this.findViewById(R.id.rewards_account_points);

        accountPointsLabel = this.findViewById(R.id.rewards_account_points_label);

        accountBalance = this.findViewById(R.id.rewards_account_balance);

        accountBalanceLabel = this.findViewById(R.id.rewards_account_balance_label);
        balanceContainer = this.findViewById(R.id.rewards_account_balance_container);
        accountSpendPointsButton = this.findViewById(R.id.rewards_account_spend_points_button);

        accountButton = this.findViewById(R.id.rewards_account_account_button);

        notLinkedContainer = this.findViewById(R.id.rewards_not_linked_container);

        notLinkedMessage = this.findViewById(R.id.rewards_not_linked_message);

        notLinkedButton = this.findViewById(R.id.rewards_not_linked_button);

        collectPointsContainer = this.findViewById(R.id.rewards_collect_points_container);

        howItWorksContainer = this.findViewById(R.id.rewards_how_it_works_container);

        // Must run after all findViewById calls above, because every branch writes to these
        // fields.
        checkRewardsState();
    }

    /**
     * Reads the status once and picks a layout; codes 1, 2 and 3 have their own branches and every
     * other value falls to default, the sign-in prompt.
     */
    private void checkRewardsState() {
        RewardsMethod rewardsProvider = RewardsManager.getInstance(mContext).getRewardsProvider();
        int rewardsStatus = rewardsProvider.rewardsStatus();
        switch (rewardsStatus) {
            // The default branch is written first but still only catches codes that no case below
            // matches, and it ends with break so it does not fall into case 3.
            default:
                // any other status: user must sign in first
                collectPointsContainer.setVisibility(View.GONE);
                accountLinkedContainer.setVisibility(View.GONE);
                notLinkedContainer.setVisibility(View.VISIBLE);
                notLinkedMessage.setText(mContext.getString(R.string.rewards_sign_in_required));
                notLinkedButton.setText(mContext.getString(R.string.rewards_button_sign_in));
                notLinkedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The activity and request code 1099 go to the login UI; this class
                        // defines no result handler for that code.
                        LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(mActivity, 1099);
                    }
                });
                break;
            // Activated accounts are not yet reported here, so the shared button opens the
            // activation URL.
            case 3:
                // not activated
                collectPointsContainer.setVisibility(View.GONE);
                accountLinkedContainer.setVisibility(View.GONE);
                notLinkedContainer.setVisibility(View.VISIBLE);
                notLinkedMessage.setText(mContext.getString(R.string.rewards_not_activated));
                notLinkedButton.setText(mContext.getString(R.string.rewards_button_activate));
                notLinkedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RewardsMethod rewardsProvider = RewardsManager.getInstance(mContext).getRewardsProvider();
                        // The provider is fetched again at click time rather than reusing the one
                        // read in checkRewardsState.
                        rewardsProvider.activateUserAccount(mContext.getString(R.string.rewards_activate_url));
                    }
                });
                break;
            // Linking needs the user to accept the terms first, so the button opens the dialog
            // instead of registering directly.
            case 2:
                // not linked
                collectPointsContainer.setVisibility(View.GONE);
                accountLinkedContainer.setVisibility(View.GONE);
                notLinkedContainer.setVisibility(View.VISIBLE);
                notLinkedMessage.setText(mContext.getString(R.string.rewards_not_linked));
                notLinkedButton.setText(mContext.getString(R.string.rewards_button_link));
                notLinkedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog();
                    }
                });
                break;
            // The only branch without break is the last one, so falling off the switch is harmless
            // here.
            case 1:
                notLinkedContainer.setVisibility(View.GONE);
                howItWorksContainer.setVisibility(View.GONE);
                //account is active and linked so show it
                accountLinkedContainer.setVisibility(View.VISIBLE);
                collectPointsContainer.setVisibility(View.VISIBLE);
                // balanceContainer is only switched on here; when the provider says not to show
                // the balance, its visibility is left as the layout declares it.
                if (RewardsManager.getInstance(mContext).getRewardsProvider().showRewardsBalance()) {
                    // show Rewards balance
                    balanceContainer.setVisibility(View.VISIBLE);
                    accountBalance.setText(RewardsManager.getInstance(mContext).getRewardsProvider().getRewardsBalance());
                }
                //show points balance
                accountPoints.setText(RewardsManager.getInstance(mContext).getRewardsProvider().getRewardsPoints());
                // Both account buttons look up the provider again when tapped and leave navigation
                // to the provider.
                accountSpendPointsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RewardsMethod rewardsProvider = RewardsManager.getInstance(mContext).getRewardsProvider();
                        rewardsProvider.openSpendPoints();
                    }
                });
                accountButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RewardsMethod rewardsProvider = RewardsManager.getInstance(mContext).getRewardsProvider();
                        rewardsProvider.openRewardsAccount(mContext.getString(R.string.rewards_account_url));
                    }
                });
        }
    }

    /**
     * Builds a new dialog on every call, replacing the reference kept in termsDialog.
     */
    public void showDialog() {
        // Uses the activity rather than mContext, because a Dialog needs an activity window to
        // attach to.
        termsDialog = new Dialog(this);
        termsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps do not close it; only the close button or
        // onRegisterComplete do.
        termsDialog.setCancelable(false);
        termsDialog.setContentView(R.layout.activity_rewards_four_terms_popup);

        AppCompatTextView termsText = termsDialog.findViewById(R.id.popup_text);
        // LinkMovementMethod makes any links in the terms text respond to taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        AppCompatButton popupButton = termsDialog.findViewById(R.id.popup_button);
        popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardsMethod rewardsProvider = RewardsManager.getInstance(mContext).getRewardsProvider();
                // The activity is passed twice: once as the caller and once as the
                // RegistrationCallback that receives onRegisterComplete.
                rewardsProvider.registerUserForRewards(RewardsFourActivity.this, RewardsFourActivity.this);
            }
        });
        AppCompatImageButton popupClose = termsDialog.findViewById(R.id.toolbar_close);
        popupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termsDialog.dismiss();
            }
        });
        termsDialog.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onRegisterComplete() {
        // Closes the terms dialog before redrawing, then checkRewardsState shows whichever layout
        // the new status selects.
        termsDialog.dismiss();
        checkRewardsState();
    }

    @Override
    public void assignPointsSuccess(RewardsActionEnum action) {
        // RewardsManager builds the snackbar for the awarded action, anchored to the root content
        // view; this call only shows it.
        RewardsManager.getInstance(mContext)
                .showSuccessSnackbar(
                        this,
                        action,
                        findViewById(android.R.id.content),
                        Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void assignPointsError() {
        // Same as the success path but with the manager's error snackbar, which is not tied to an
        // action.
        RewardsManager.getInstance(mContext)
                .showErrorSnackbar(
                        this,
                        findViewById(android.R.id.content),
                        Snackbar.LENGTH_LONG)
                .show();
    }
}
