/*
 * In onCreate it reads the ticket info and customer number from the intent, and a pager adapter
 * then builds the pages from those two fields while an indicator follows the pager. Back leaves
 * with a slide to the right, and ViewPump wraps the base context for view inflation.
 */
package io.velbetia.gamechanger.ticketing.fortress;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.TicketingFortressMatchTicketActivityBinding;
import io.velbetia.gamechanger.databinding.TicketingMatchTicketFragmentBinding;
import io.velbetia.gamechanger.ticketing.fortress.models.AggregatedTicketInfo;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;

/**
 * Match ticket screen: one page per ticket bought for the match, showing the match and the
 * customer number passed in TICKET_INFO and CUSTOMER_NUMBER. Match tickets cannot be added to a
 * wallet, so that button stays hidden.
 */
public class FortressMatchTicketActivity extends BaseActivity {

    private static final String TAG = "FortressMatchTicket";
    private TicketingFortressMatchTicketActivityBinding binding;
    private AggregatedTicketInfo ticketInfo;
    private String customerNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TicketingFortressMatchTicketActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the tickets out of screenshots and the recent-apps preview, as the season ticket
        // screen does.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Portrait is forced unless both is_tablet and landscape_allowed are true, so a phone, or
        // a tablet without landscape allowed, stays upright.
        if (!getResources().getBoolean(R.bool.is_tablet) || !getResources().getBoolean(R.bool.landscape_allowed)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Either extra may be missing: the adapter then shows no pages, and the customer number
        // field keeps its layout text.
        ticketInfo = (AggregatedTicketInfo) getIntent().getSerializableExtra("TICKET_INFO");
        customerNumber = getIntent().getStringExtra("CUSTOMER_NUMBER");

        binding.ticketingAddToWalletContainer.setVisibility(View.GONE);
        // The adapter reads the fields set just above, so they must be assigned before it is
        // attached.
        binding.matchTicketViewPager.setAdapter(new MatchTicketPagerAdapter());
        binding.indicator.attachToPager(binding.matchTicketViewPager);
        binding.toolbarBack.setOnClickListener(v -> onBackPressed());
    }

    private class MatchTicketPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A missing matched product also gives 0 pages, which keeps instantiateItem from
            // reading its fields.
            if (ticketInfo == null || ticketInfo.getMatchedProduct() == null) {
                return 0;
            }
            // The count is boxed and may be null: 3 tickets give three identical pages, and null
            // gives none.
            Integer count = ticketInfo.getNumberOfTicketsPurchased();
            return count != null ? count : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Every page shows the same product and customer data; position is not used.
            TicketingMatchTicketFragmentBinding page = TicketingMatchTicketFragmentBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            page.matchTicketName.setText(ticketInfo.getMatchedProduct().getPrDTitle());
            page.matchTicketOpponent.setText(ticketInfo.getMatchedProduct().getPrDTeams());
            page.matchTicketKickoff.setText(DateUtil.formatTicketTime(ticketInfo.getMatchedProduct().getPrDValidDate()));
            page.matchTicketProductCode.setText(ticketInfo.getProductCode());
            if (customerNumber != null) {
                page.matchTicketCustomerNumber.setText(customerNumber);
            }
            // PagerAdapter needs the page added to the container here and returned as its key;
            // isViewFromObject then matches pages by identity.
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the leaving activity uses these slide animations instead of
        // the default transition.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
}
