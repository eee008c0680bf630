/*
 * Shows the signed-in user's season passes in a swipeable pager, optionally headed by a membership
 * card page, and lets the user add the pass on screen to a wallet. onCreate reads the passes and
 * the starting page from the launching Intent, builds the adapter and keeps the add-to-wallet
 * container hidden whenever the membership card page is showing. A tap on the save button turns
 * the pager position into an index into the pass list and hands that pass's id to the ticketing
 * provider together with addToWalletCallback. On success, openWalletLink joins a configured base
 * path, the ticket id and the barcode into one link and opens it in a Chrome tab.
 */
package io.velbetia.gamechanger.ticketing.fortress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.ticketing.TicketingManager;
import io.velbetia.gamechanger.ticketing.TicketingMethod;
import io.velbetia.gamechanger.ticketing.fortress.models.Pass;
import io.velbetia.gamechanger.ticketing.fortress.models.SeasonPasses;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;
import io.velbetia.gamechanger.widgets.KKViewPager;

import java.util.HashMap;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class FortressSeasonTicketActivity extends BaseActivity {

    private static final String TAG = "FortressSeasonTicket";
    private Context mContext;
    private Activity mActivity;
    private SeasonPasses seasonPasses;
    private AppCompatImageButton backButton;
    private RelativeLayout saveToGPay;
    private boolean showMembershipCard;
    private KKViewPager viewPager;
    private FortressSeasonTicketPageAdapter pagerAdapter;
    private LinearLayout addToWalletContainer;
    private String customerNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticketing_fortress_season_ticket_activity);
        // FLAG_SECURE stops screenshots and stops the window from showing on non-secure displays,
        // because the screen shows pass barcodes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mContext = getApplicationContext();
        mActivity = this;

        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean landscapeAllowed = getResources().getBoolean(R.bool.landscape_allowed);
        // lock orientation if not tablet or landscape not enabled
        if (!isTablet || !landscapeAllowed) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        showMembershipCard = mContext.getResources().getBoolean(R.bool.fortress_show_membership_card);
        // The claim name comes from a string resource, so the token must carry a claim under
        // exactly that name.
        customerNumber = LoginManager.INSTANCE.getAuthMethod(mContext).getValidatedToken()
                .getClaim(mContext.getString(R.string.fortress_customer_id)).asString();

        Intent intent = getIntent();
        // getSerializableExtra returns null when the caller sent no "SEASON_PASSES" extra.
        seasonPasses = (SeasonPasses) intent.getSerializableExtra("SEASON_PASSES");
        // Defaults to page 0, which is the membership card page whenever showMembershipCard is
        // true.
        int startingPage = intent.getIntExtra("STARTING_POSITION", 0);

        saveToGPay = findViewById(R.id.season_pass_save_to_gpay);
        saveToGPay.setOnClickListener(saveToGPayListener);

        addToWalletContainer = findViewById(R.id.ticketing_add_to_wallet_container);
        // The page listener is attached only after setCurrentItem, so it is never told about the
        // starting page; this check sets the first visibility. INVISIBLE rather than GONE keeps
        // the container's space, so the pager does not move when it reappears.
        if (showMembershipCard && startingPage == 0) {
            addToWalletContainer.setVisibility(View.INVISIBLE);
        }

        // Prepare adapter for viewPager
        viewPager = findViewById(R.id.season_ticket_view_pager);

        // If hiding all season tickets, pass a null seasonPasses object.
        if (!mContext.getResources().getBoolean(R.bool.fortress_hide_season_tickets)) {
            pagerAdapter = new FortressSeasonTicketPageAdapter(getSupportFragmentManager(), mContext, seasonPasses, showMembershipCard);
        } else {
            pagerAdapter = new FortressSeasonTicketPageAdapter(getSupportFragmentManager(), mContext, null, showMembershipCard);
        }
        viewPager.setAdapter(pagerAdapter);

        // Runs before addOnPageChangeListener, which is why onPageSelected does not handle the
        // starting page.
        viewPager.setCurrentItem(startingPage);
        viewPager.setAnimationEnabled(true);
        viewPager.setFadeEnabled(true);
        viewPager.setFadeFactor(0.6f);
        // Hide the Add to Wallet button if the user is on the Membership Card page
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // no-op
            }

            @Override
            public void onPageSelected(int position) {
                // With the card shown, page 0 hides the button and pages 1 and up show it. With
                // the card off, every page shows it.
                if (showMembershipCard && position == 0) {
                    addToWalletContainer.setVisibility(View.INVISIBLE);
                } else {
                    addToWalletContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // no-op
            }
        });

        ScrollingPagerIndicator indicator = findViewById(R.id.indicator);
        indicator.attachToPager(viewPager);

        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the toolbar button gets the same slide-out
                // animation as the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * Add the season ticket to the user's wallet
     */
    private View.OnClickListener saveToGPayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Adjusts position based on if the Membership Card is visible.
            // If so, subtract 1 to use as an index for the Season Tickets array.
            int position;
            // The pager index runs one ahead of the pass list when the card page comes first. With
            // the card shown, page 2 maps to pass 1. Without it, page 2 maps to pass 2.
            if (showMembershipCard) {
                position = viewPager.getCurrentItem() - 1;
            } else {
                position = viewPager.getCurrentItem();
            }
            Pass pass = seasonPasses.getPasses().get(position);
            // Only a null entry in the list stops the request, and nothing is shown to the user in
            // that case.
            if (pass != null) {
                HashMap<String, String> validatedParams = new HashMap<String, String>();
                // The pass id is sent under the "Customer Number" key, and this map is the only
                // data the provider receives.
                validatedParams.put("Customer Number", pass.getId());
                // The outcome comes back through addToWalletCallback, which either opens the
                // wallet link or shows a toast.
                TicketingManager.getInstance(mContext).getTicketingProvider().addSeasonTicketToWallet(mContext, addToWalletCallback, validatedParams);
            }
        }
    };

    /**
     * Callback to open the wallet link
     */
    private TicketingMethod.AddToWalletCallback addToWalletCallback = new TicketingMethod.AddToWalletCallback() {
        @Override
        public void ticketAddedToWalletSuccess(String barcodeValue, String ticketId) {
            Log.d(TAG, "ticketAddedToWalletSuccess");
            openWalletLink(barcodeValue, ticketId);
        }

        @Override
        public void ticketAddedToWalletError() {
            // The toast uses the application context, because the callback holds no view.
            Toast.makeText(mContext, "This pass cannot be added to your wallet", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Open up the Chrome Tabs for the user to add the pass to their phone
     * @param barcodeValue the barcode text
     * @param ticketID the ticket id
     */
    private void openWalletLink(String barcodeValue, String ticketID) {
        // If the base path resource is empty or ticketID is null, the method returns without
        // opening anything and without telling the user.
        String base = mContext.getString(R.string.fortress_save_season_ticket_to_wallet);
        if (!base.isEmpty() && ticketID != null) {
            Uri.Builder uri = new Uri.Builder();
            // The encoded builder methods add the segments without escaping, so ticketID and barcodeValue go
            // into the path exactly as they are.
            uri.encodedPath(base);
            // Each appendEncodedPath adds a "/" separator as needed. For example, base "a/b",
            // ticket "T1" and barcode "B9" give the path "a/b/T1/B9".
            uri.appendEncodedPath(ticketID);
            uri.appendEncodedPath(barcodeValue);
            Uri urlLink = uri.build();
            Log.d(TAG, "openWalletLink: " + urlLink.toString());
            // The builder set only a path. Reparsing the text lets a scheme and host written in
            // the base resource be read as a scheme and host.
            ChromeTabLauncher.getInstance(mActivity).launchChromeTab(Uri.parse(urlLink.toString()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the finishing activity leaves with the left-to-right
        // slide.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context makes views inflated here pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
}
