/*
 * Shows a ticketing screen that switches between a logged-out panel with a login button and a
 * logged-in view of season passes and upcoming match tickets, with a side drawer of ticketing
 * links. After the views are wired, a one-time load registers for login broadcasts, asks the
 * ticketing provider for links, and runs the login check. The login check asks for season tickets.
 * Whether that call succeeds or fails, the season-pass display then asks for the user's match
 * tickets, so the two lists always load in that order. Swipe-to-refresh, onResume and the login,
 * logout and entitlement broadcasts all re-enter the chain at the login check.
 */
package io.velbetia.gamechanger.ticketing.fortress;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.TicketingMainFragmentBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.TicketingLink;
import io.velbetia.gamechanger.ticketing.TicketingManager;
import io.velbetia.gamechanger.ticketing.TicketingMethod;
import io.velbetia.gamechanger.ticketing.fortress.models.AggregatedTicketInfo;
import io.velbetia.gamechanger.ticketing.fortress.models.Pass;
import io.velbetia.gamechanger.ticketing.fortress.models.SeasonPasses;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.av.activities.AV_AccountActivity;
import io.velbetia.gamechanger.versions.av.interfaces.MainFragmentInterface;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.versions.shared.adapters.TicketingMenuAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implements the adapter, provider and swipe callbacks itself, so every asynchronous result and
 * tap lands on this one instance and updates the same shared fields.
 */
public class FortressTicketingMainFragment extends BaseFragment implements TicketingMenuAdapter.OnClickListener, TicketingMethod.SeasonTicketsCallback, FortressSeasonPassAdapter.ClickListener, TicketingMethod.UserMatchTicketsCallback, FortressMyTicketsAdapter.ClickListener, TicketingMethod.TicketingLinksCallback, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "FortressTicketing";

    /**
     * The fragment lifecycle calls onAttach before onViewCreated. So this first holds the
     * application context and is then replaced by the fragment's own context; onDestroy still
     * relies on it being non-null.
     */
    private Context mContext;
    private View view;

    private DrawerLayout mDrawerLayout;
    private LinearLayout loggedInContainer, loggedOutContainer, buyButton;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private Toolbar collapsedToolbar;
    private RelativeLayout progressContainer;
    private LinearLayout seasonTicketContainer, myTicketsArea, noTicketsContainer;
    private ImageView backButton;

    private TicketingMainFragmentBinding binding;

    private AppCompatButton manageButton, swapButton, loginButton;
    private AppCompatImageButton myTicketsInfo;
    private float lastTranslate = 0.0f;
    private Gson gson;
    private TicketingMenuAdapter drawerMenuAdapter;
    private RecyclerView drawerMenu;
    private GridLayoutManager mGridLayoutManager;
    private RecyclerView seasonTicketScroller, seasonTicketCollapsedScroller, myTicketsRecycler;
    private FortressMyTicketsAdapter myTicketsAdapter;
    private LinearLayoutManager myTicketsLayoutManager;


    /**
     * Holds the filtered result of the last season-ticket response, or null when there is no
     * customer number. It is serialized into the extras when a season pass or the membership card
     * is opened.
     */
    private SeasonPasses seasonPasses;
    /**
     * Built in checkLoggedInStatus with a single "Customer Number" entry and reused by
     * displaySeasonPasses for the match-ticket request, so both requests carry the same number.
     */
    private HashMap<String, String> details;
    /**
     * Two adapters are fed the same items: one for the scroller in the expanded header and one for
     * the collapsed-toolbar scroller.
     */
    private FortressSeasonPassAdapter seasonPassAdapter, seasonPassCollapsedAdapter;

    private String customerNumber;

    /**
     * Cached from the last links response so onResume can rebuild the drawer menu without a new
     * request.
     */
    private List<TicketingLink> ticketingLinks;

    /**
     * Set from the parent fragment in onAttachToParentFragment and used only by the burger button
     * to show the host menu.
     */
    MainFragmentInterface mainFragmentInterface;
    private List<AggregatedTicketInfo> aggregatedTicketInfoList;
    /**
     * inViewPager comes from the arguments; dataLoaded makes initialiseScreenData run its body at
     * most once per instance.
     */
    private boolean inViewPager;
    private boolean dataLoaded;

    /**
     * Re-runs the login check, which re-requests season tickets and then match tickets. The
     * spinner is stopped on the logged-out branch or at the end of either display or error path.
     */
    @Override
    public void onRefresh() {
        checkLoggedInStatus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the root view and the
        // framework attaches it.
        binding = TicketingMainFragmentBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The context and Gson are set before init and before any load, because init's listeners
        // and every provider callback use them. Data loads here only when the "loadDataNow"
        // argument is true; otherwise it waits for onScreenSelected or, inside a pager, for
        // onResume.
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();
        gson = new Gson();

        onAttachToParentFragment(getParentFragment());

        init();

        Bundle data = getArguments();
        if (data != null) {
            inViewPager = data.getBoolean("IN_VIEW_PAGER", false);
            boolean loadDataNow = data.getBoolean("loadDataNow", false);
            if (loadDataNow) {
                initialiseScreenData();
            }
        }
    }

    /**
     * Repeated calls return early once dataLoaded is set. This keeps the broadcast receiver from
     * being registered again and the links from being requested twice.
     */
    private void initialiseScreenData() {
        Log.d(TAG, "initialiseScreenData: ");
        if (dataLoaded) {
            return;
        }
        registerForBroadcasts();
        // The response arrives asynchronously in ticketingLinksData or ticketingLinksError.
        TicketingManager.getInstance(mContext).getTicketingProvider().getTicketingLinks(mContext, this);
        checkLoggedInStatus();
        setupAccountButton();

        // The burger button is optional in the layout; findViewById returns null when it is
        // absent, and then no listener is set.
        if (view.findViewById(R.id.latest_burger_button) != null) {
            view.findViewById(R.id.latest_burger_button).setOnClickListener(v -> mainFragmentInterface.showMenu());
        }
        binding.swipeRefresh.setOnRefreshListener(this);

        dataLoaded = true;
    }

    /**
     * Public entry point for a host that loads this screen only when it becomes visible; after the
     * first load, later calls do nothing.
     */
    public void onScreenSelected() {
        Log.d(TAG, "onScreenSelected: ");
        initialiseScreenData();
    }

    private void setupAccountButton() {
        // The toolbar account button may be absent from the layout; when present it is made
        // visible and opens the account screen with a slide transition.
        AppCompatImageButton accountButton = view.findViewById(R.id.latest_toolbar_account);
        if (accountButton != null) {
            accountButton.setVisibility(View.VISIBLE);
            accountButton.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), AV_AccountActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            });
        }
    }

    private void init() {
        // Needs the root view from onCreateView. It only looks up views and wires listeners; no
        // data is requested here.
        mDrawerLayout = view.findViewById(R.id.drawer_layout);
        manageButton = view.findViewById(R.id.in_app_ticketing_manage_button);
        buyButton = view.findViewById(R.id.in_app_ticketing_buy_button);
        swapButton = view.findViewById(R.id.in_app_ticketing_swap_button);
        appBarLayout = view.findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar);
        collapsedToolbar = view.findViewById(R.id.collapsed_toolbar);
        backButton = view.findViewById(R.id.back_button);
        progressContainer = view.findViewById(R.id.match_tickets_progress);
        seasonTicketContainer = view.findViewById(R.id.season_ticket_container);
        myTicketsArea = view.findViewById(R.id.my_tickets_area);
        noTicketsContainer = view.findViewById(R.id.ticketing_no_tickets_available_container);
        seasonTicketScroller = view.findViewById(R.id.season_ticket_scroller);
        seasonTicketCollapsedScroller = view.findViewById(R.id.season_ticket_collapsed_scroller);
        myTicketsRecycler = view.findViewById(R.id.my_ticket_recycler);
        drawerMenu = view.findViewById(R.id.navigation_drawer);
        myTicketsInfo = view.findViewById(R.id.my_ticket_info_button);

        myTicketsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(false);
            }
        });

        loggedOutContainer = view.findViewById(R.id.tickets_logged_out_container);
        loggedInContainer = view.findViewById(R.id.in_app_ticketing_container);

        manageButton.setOnClickListener(manageButtonListener);
        buyButton.setOnClickListener(buyButtonListener);
        swapButton.setOnClickListener(swapButtonListener);
        // The swap button is wired but hidden at start, and nothing in this class makes it visible
        // again.
        swapButton.setVisibility(View.GONE);

        loginButton = view.findViewById(R.id.ticketing_login_button);
        loginButton.setOnClickListener(loginButtonListener);

        // A transparent scrim with zero elevation keeps the drawer from darkening or shadowing the
        // content; onDrawerSlide pushes the content aside instead.
        mDrawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        mDrawerLayout.setDrawerElevation(0);

        // The toggle is built with no toolbar and zero string resources and is used only as a
        // drawer listener. It switches the manage button text and the header background as the
        // drawer opens and closes.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, null, 0, 0) {

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                manageButton.setText("Close");
                appBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ticketing_header_background));
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                manageButton.setText("Manage");
                appBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ticketing_header_background));
            }

            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // The content shifts right by the drawer width times the open fraction. For
                // example, a 300 px drawer at slideOffset 0.5 moves both containers 150 px, so
                // they appear pushed by the drawer.
                float moveFactor = (drawerMenu.getWidth() * slideOffset);
                appBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ticketing_header_background));
                binding.ticketsLoggedInContainer.setTranslationX(moveFactor);
                loggedOutContainer.setTranslationX(moveFactor);
            }
        };

        mDrawerLayout.addDrawerListener(drawerToggle);
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);


        Bundle data = getArguments();
        if (data != null) {
            // The back button appears only when the caller passes "showBackButton" as true.
            boolean showBackButton = data.getBoolean("showBackButton", false);
            if (showBackButton) {
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(v -> onBackPressed());
            }
        }
    }


    /**
     * Logged in: the logged-in container is shown and season tickets are requested with the
     * customer number. With no customer number, no request can be made, so stale passes are
     * cleared and the match-ticket error path runs directly. Logged out: only the containers and
     * the spinner are updated.
     */
    private void checkLoggedInStatus() {
        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
            loggedInContainer.setVisibility(View.VISIBLE);
            loggedOutContainer.setVisibility(View.GONE);

            customerNumber = LoginManager.INSTANCE.getAuthMethod(mContext).getCustomerNumber(mContext);
            Log.d(TAG, "checkLoggedInStatus: customerNumber: " + customerNumber);
            if (customerNumber != null) {
                details = new HashMap<>();
                details.put("Customer Number", customerNumber);
                TicketingManager.getInstance(mContext).getTicketingProvider().getSeasonTickets(mContext, this, details);
            } else {
                seasonPasses = null;
                userMatchTicketsError();
            }
        } else {
            loggedInContainer.setVisibility(View.GONE);
            loggedOutContainer.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setRefreshing(false);
        }
    }


    /**
     * Receives the parsed response, or null from seasonTicketsError. Both adapters are rebuilt on
     * each call, replacing earlier items. The membership card is added first when a customer
     * number exists, then the passes unless a boolean resource hides them. The area collapses when
     * nothing was added, and the match-ticket request is sent last.
     */
    private void displaySeasonPasses(SeasonPasses seasonPassesData) {
        Log.d(TAG, "displaySeasonPasses: ");
        // filterSeasonPasses edits the list inside seasonPassesData and returns the same object,
        // so the loop below iterates over the already-filtered passes.
        seasonPasses = filterSeasonPasses(seasonPassesData);

        appBarToggle(true);
        seasonTicketContainer.setVisibility(View.VISIBLE);

        seasonPassAdapter = new FortressSeasonPassAdapter(mContext, this, false);
        seasonTicketScroller.setAdapter(seasonPassAdapter);
        seasonPassCollapsedAdapter = new FortressSeasonPassAdapter(mContext, this, true);
        seasonTicketCollapsedScroller.setAdapter(seasonPassCollapsedAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        seasonTicketScroller.setLayoutManager(layoutManager);

        // attach the page indicator to the season ticket scroller
        ScrollingPagerIndicator recyclerIndicator = view.findViewById(R.id.indicator);
        recyclerIndicator.attachToRecyclerView(seasonTicketScroller);

        LinearLayoutManager collapsedLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        seasonTicketCollapsedScroller.setLayoutManager(collapsedLayoutManager);

        // A local that shadows the field; it re-reads the number from the auth method rather than
        // using the value stored by checkLoggedInStatus.
        String customerNumber = LoginManager.INSTANCE.getAuthMethod(mContext).getCustomerNumber(mContext);
        if (customerNumber != null) {
            Log.d(TAG, "displaySeasonPasses: addMembershipCard");
            seasonPassAdapter.addMembershipCard();
            seasonPassCollapsedAdapter.addMembershipCard();
        }

        boolean hideSeasonPass = mContext.getResources().getBoolean(R.bool.fortress_hide_season_tickets);

        if (!hideSeasonPass && seasonPassesData != null && seasonPassesData.getPasses() != null) {
            for (Pass pass : seasonPassesData.getPasses()) {
                seasonPassAdapter.addSeasonPass(pass);
                seasonPassCollapsedAdapter.addSeasonPass(pass);
            }
        }
        // This is zero only when there is no membership card and no pass was added; the header
        // then collapses to zero height.
        if (seasonPassAdapter.getItemCount() == 0) {
            hideSeasonTicketsArea();
        }

        TicketingManager.getInstance(mContext).getTicketingProvider().getUserMatchTickets(mContext, this, details);

        progressContainer.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Removes, in place, every pass whose product code differs from the configured resource. For
     * example, codes [A, B, A] with A configured become [A, A]. A configured code of zero length
     * leaves the passes untouched. Iterator.remove is used so removal during the loop does not
     * throw ConcurrentModificationException.
     */
    private SeasonPasses filterSeasonPasses(SeasonPasses seasonPassesData) {
        String productCode = mContext.getString(R.string.fortress_season_pass_id);

        if (seasonPassesData != null && seasonPassesData.getPasses() != null && productCode.length() > 0) {
            List<Pass> passes = seasonPassesData.getPasses();
            Iterator<Pass> passIterator = passes.iterator();
            while (passIterator.hasNext()) {
                Pass pass = passIterator.next();
                if (!pass.getProductCode().equals(productCode)) {
                    passIterator.remove();
                }
            }
        }
        return seasonPassesData;
    }

    /**
     * A fresh adapter is built on each call. A ticket is added only when it has a matched product
     * with an expiry date that DateUtil does not report as expired; tickets with no product or no
     * expiry date are dropped.
     */
    private void displayUserMatchTickets(List<AggregatedTicketInfo> aggregatedTicketInfoList) {
        Log.d(TAG, "displayUserMatchTickets: " + aggregatedTicketInfoList.size());
        myTicketsAdapter = new FortressMyTicketsAdapter(mContext, this);
        myTicketsLayoutManager = new LinearLayoutManager(mContext);
        for (AggregatedTicketInfo aggregatedTicketInfo : aggregatedTicketInfoList) {
            if (aggregatedTicketInfo.getMatchedProduct() != null && aggregatedTicketInfo.getMatchedProduct().getPrDExpiryDate() != null) {
                if (!DateUtil.dateIsExpired(mContext, aggregatedTicketInfo.getMatchedProduct().getPrDExpiryDate())) {
                    myTicketsAdapter.addTicket(aggregatedTicketInfo);
                }
            }
        }
        // With a view cache size of zero, rows scrolled off screen are not kept aside, so each row
        // that comes back is re-bound by the adapter.
        myTicketsRecycler.setItemViewCacheSize(0);
        myTicketsRecycler.setAdapter(myTicketsAdapter);
        myTicketsRecycler.setLayoutManager(myTicketsLayoutManager);
        // RecyclerView also calls onScrolled with dx and dy of zero after a layout pass. The dy ==
        // 0 check therefore reports the number of attached rows to the adapter after layout rather
        // than on every scroll.
        myTicketsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy == 0) {
                    int visibleCount = myTicketsLayoutManager.getChildCount();
                    myTicketsAdapter.setVisibleItemCount(visibleCount);
                }
            }
        });

        // An empty adapter swaps the ticket list for the no-tickets message, including when every
        // ticket was filtered out as expired.
        if (myTicketsAdapter.getItemCount() == 0) {
            myTicketsArea.setVisibility(View.GONE);
            noTicketsContainer.setVisibility(View.VISIBLE);
        } else {
            myTicketsArea.setVisibility(View.VISIBLE);
            noTicketsContainer.setVisibility(View.GONE);
        }

        progressContainer.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * With force true, which is the automatic call from onResume, the dialog shows only until the
     * preference flag is set. With force false, from the info button, it always shows. Example:
     * the first logged-in resume shows it and stores true; later resumes return early, but the
     * button still opens it.
     */
    private void showInfoDialog(boolean force) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("TICKETING_PREFS", Context.MODE_PRIVATE);
        boolean infoShown = sharedPreferences.getBoolean("INFO_PREF", false);

        if (force && infoShown) {
            return;
        }

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FortressInfoFragment infoFragment = FortressInfoFragment.newInstance("Some Title");
        infoFragment.show(fm, "FortressInfoFragment");

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("INFO_PREF", true);
        editor.apply();
    }


    private void registerForBroadcasts() {
        // One receiver is registered under three filters; the single unregisterReceiver call in
        // onDestroy removes it from all three.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("entitlements-successful"));
    }

    /**
     * Opens the season-ticket screen with all filtered passes and a starting position of 0.
     */
    @Override
    public void MembershipCardClicked() {
        Intent intent = new Intent(mContext, FortressSeasonTicketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SEASON_PASSES", seasonPasses);
        bundle.putInt("STARTING_POSITION", 0);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * The adapter position is passed through unchanged as the starting page of the season-ticket
     * screen.
     */
    @Override
    public void SeasonPassClicked(int position) {
        Intent intent = new Intent(mContext, FortressSeasonTicketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SEASON_PASSES", seasonPasses);
        bundle.putInt("STARTING_POSITION", position);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void TicketClicked(AggregatedTicketInfo aggregatedTicketInfo) {
        // The match-ticket screen gets the tapped ticket and the customer number stored by the
        // last login check.
        Intent intent = new Intent(mContext, FortressMatchTicketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TICKET_INFO", aggregatedTicketInfo);
        bundle.putString("CUSTOMER_NUMBER", customerNumber);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void ticketingLinksData(List<TicketingLink> list) {
        // The list is cached before the drawer is built so onResume can rebuild the drawer from it
        // later.
        this.ticketingLinks = list;
        addDataToAdapter(list);
    }

    /**
     * A failed links request leaves the drawer menu as it was.
     */
    @Override
    public void ticketingLinksError(Throwable error) {
    }

    @Override
    public void seasonTicketsData(String seasonTickets) {
        Log.d(TAG, "seasonTicketsData: " + seasonTickets);
        // The raw JSON is parsed straight into SeasonPasses and handed to the display, which then
        // chains the match-ticket request.
        displaySeasonPasses(gson.fromJson(seasonTickets, SeasonPasses.class));
    }

    @Override
    public void userMatchTicketsData(String aggregatedTicketInfoJson) {
        // The anonymous TypeToken subclass keeps the generic List<AggregatedTicketInfo> type that
        // erasure would otherwise lose, so Gson builds typed elements.
        Type collectionType = new TypeToken<List<AggregatedTicketInfo>>() {
        }.getType();
        this.aggregatedTicketInfoList = gson.fromJson(aggregatedTicketInfoJson, collectionType);

        displayUserMatchTickets(this.aggregatedTicketInfoList);
    }

    /**
     * A null argument still lets displaySeasonPasses add the membership card and request match
     * tickets, so a season-ticket failure does not block the ticket list.
     */
    @Override
    public void seasonTicketsError() {
        displaySeasonPasses(null);
    }

    /**
     * Hides the season-ticket area by shrinking the app bar to zero height and hiding its
     * container.
     */
    private void hideSeasonTicketsArea() {
        Log.d(TAG, "hideSeasonTicketsArea: ");
        appBarToggle(false);
        seasonTicketContainer.setVisibility(View.GONE);

        progressContainer.setVisibility(View.GONE);
    }

    private void appBarToggle(boolean expand) {
        // WRAP_CONTENT lets the header size to its content; a height of 0 hides the app bar
        // completely while leaving it in the CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (expand) {
            params.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = 0;
        }
        appBarLayout.setLayoutParams(params);
    }

    /**
     * Also called directly by checkLoggedInStatus when there is no customer number. In that case
     * the season adapter may not exist yet, hence the null check before hiding the season area.
     */
    @Override
    public void userMatchTicketsError() {
        Log.d(TAG, "userMatchTicketsError");
        myTicketsArea.setVisibility(View.GONE);
        noTicketsContainer.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.GONE);

        if (seasonPassAdapter != null && seasonPassAdapter.getItemCount() == 0) {
            hideSeasonTicketsArea();
        }

        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onCategorySelected(TicketingLink ticketingLink) {
        // Links without a URL are ignored. The tap is logged to analytics before the page opens.
        if (ticketingLink.getLink() != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Ticketing_Tile", ticketingLink.getCategory());
            params.put("Ticketing_Url", ticketingLink.getLink());
            AnalyticsManager.getInstance(mContext).sendEvent("Ticketing_Tile_Selected", params);

            String authTokenRedirectUrl = mContext.getString(R.string.auth_token_redirect_url);
            String url = null;
            // The link is wrapped in the configured redirect only when that URL is non-empty and
            // the user is logged in with a refresh token; otherwise the link opens as is.
            if (!authTokenRedirectUrl.isEmpty() && LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn() && LoginManager.INSTANCE.getAuthMethod(mContext).getRefreshToken() != null) {
                // Uri.encode escapes reserved characters, so a token or return link containing
                // "&", "?" or spaces cannot break the outer query. For example, "a b&c" becomes
                // "a%20b%26c".
                url = authTokenRedirectUrl + "?token=" + Uri.encode(LoginManager.INSTANCE.getAuthMethod(mContext).getRefreshToken()) + "&returnUrl=" + Uri.encode(ticketingLink.getLink());
            }

            Uri uri = Uri.parse(url != null ? url : ticketingLink.getLink());

            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(uri);
        }
    }


    /**
     * Toggles the left drawer; the entry animation runs only when opening.
     */
    View.OnClickListener manageButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                mDrawerLayout.openDrawer(Gravity.LEFT);
                runLayoutAnimation(drawerMenu);
            }
        }
    };

    View.OnClickListener buyButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the purchase page configured in string resources, whether or not the user is
            // logged in.
            Uri uri = Uri.parse(mContext.getString(R.string.buy_tickets_url));
            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(uri);
        }
    };

    View.OnClickListener swapButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TicketingManager.getInstance(mContext).getTicketingProvider().openPortalUrl(getActivity(), null);
        }
    };

    View.OnClickListener loginButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button is disabled so repeated taps cannot open the login UI again; onResume
            // re-enables it when the screen returns.
            LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
            loginButton.setEnabled(false);
        }
    };


    /**
     * The layout animation is set first. notifyDataSetChanged then forces the rows to be laid out
     * again, and scheduleLayoutAnimation plays the animation on that next layout.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();

        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_left);

        recyclerView.setLayoutAnimation(controller);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * A new adapter is created on every call, so rebuilding from onResume does not duplicate
     * items. The layout manager left in effect is the single-column GridLayoutManager set last.
     */
    private void addDataToAdapter(List<TicketingLink> ticketingLinks) {
        drawerMenu.setLayoutManager(new LinearLayoutManager(mContext));
        drawerMenuAdapter = new TicketingMenuAdapter(mContext, this);
        drawerMenu.setLayoutManager(new LinearLayoutManager(mContext));
        drawerMenu.setAdapter(drawerMenuAdapter);

        mGridLayoutManager = new GridLayoutManager(mContext, 1);
        drawerMenu.setLayoutManager(mGridLayoutManager);

        for (TicketingLink ticketingLink : ticketingLinks) {
            drawerMenuAdapter.addHamburgerItem(ticketingLink);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Keeps the application context only as a fallback when mContext is still unset;
        // onViewCreated replaces it.
        super.onAttach(context);
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that LocalBroadcastManager never registered has no effect, so
        // this also holds when the data was never loaded.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        // A fragment inside a pager loads lazily on its first resume. The drawer is then rebuilt,
        // the login button re-enabled, and the login check re-run, so returning from the login UI
        // refreshes the screen.
        if (inViewPager && !dataLoaded) {
            initialiseScreenData();
        }
        if (ticketingLinks != null) {
            addDataToAdapter(ticketingLinks);
        }
        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
            showInfoDialog(true);
        }
        if (loginButton != null) {
            loginButton.setEnabled(true);
        }

        checkLoggedInStatus();
        AnalyticsManager.getInstance(mContext).sendEvent("Tickets_Screen_Views", null);
    }

    public void onAttachToParentFragment(Fragment fragment) {
        // Throws ClassCastException when the parent fragment does not implement
        // MainFragmentInterface.
        try {
            mainFragmentInterface = (MainFragmentInterface) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implement LatestFragmentListener");
        }
    }

    /**
     * The last known app-bar position; the offset listener uses it to change toolbar visibility
     * only on a transition.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        private State state;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                if (state != State.EXPANDED) {
                    collapsedToolbar.setVisibility(View.INVISIBLE);
                }
                state = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != State.COLLAPSED) {
                    collapsedToolbar.setVisibility(View.VISIBLE);
                }
                state = State.COLLAPSED;
            } else {
                if (state != State.IDLE) {
                    collapsedToolbar.setVisibility(View.INVISIBLE);
                }
                state = State.IDLE;
            }
        }
    };


    /**
     * All three actions re-run the login check, which refreshes the containers and both ticket
     * lists; any other action is ignored.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "login-successful":
                case "logout-successful":
                case "entitlements-successful":
                    Log.d(TAG, "mMessageReceiver - " + intent.getAction());
                    checkLoggedInStatus();
                    break;
                default:
                    break;
            }
        }
    };
}
