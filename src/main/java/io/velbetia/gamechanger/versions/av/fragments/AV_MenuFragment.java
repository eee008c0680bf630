/*
 * Shows a menu screen whose entries come from a JSON list in a raw resource named by the
 * fragment's arguments, laid out in a two-column grid. onViewCreated does the setup: it takes the
 * parent fragment as a MainFragmentInterface, parses and displays the menu, starts the review
 * request when asked to, and wires the toolbar buttons. Each tap on an entry sends analytics, then
 * opens a detail fragment in MainActivity, the Cue screen, the review flow, team tabs or a web
 * link. The review request fills reviewInfo in the background, and the rate-app entry reads it
 * later.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.CueSupport;
import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.MenuOption;
import io.velbetia.gamechanger.ticketing.fortress.FortressTicketingMainFragment;
import io.velbetia.gamechanger.versions.av.activities.AV_AccountActivity;
import io.velbetia.gamechanger.versions.av.adapters.AV_MenuAdapter;
import io.velbetia.gamechanger.versions.av.interfaces.MainFragmentInterface;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.versions.shared.fragments.ShopFragment;
import io.velbetia.gamechanger.versions.shared.fragments.SocialLinksFragment;
import io.velbetia.gamechanger.versions.shared.fragments.TicketsFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class AV_MenuFragment extends BaseFragment implements AV_MenuAdapter.OnClickListener {

    private static final String TAG = "av_MenuFragment";

    /**
     * Raw resource id of the menu JSON, or 0 when none was given; comparing it with
     * R.raw.main_menu_data tells the top-level menu apart from a nested one.
     */
    private int menuResource;
    private Context mContext;
    private AppCompatTextView title;
    private View view;

    /**
     * Read from the arguments; when true, setupRatingButton requests review info ahead of time.
     */
    private boolean showRatingButton;
    private ReviewManager reviewManager;
    /**
     * Null until the review request finishes successfully, so a rate-app tap before then or after
     * a failure falls back.
     */
    ReviewInfo reviewInfo;

    /**
     * Parent fragment, used to show the menu and switch to team tabs; set by
     * onAttachToParentFragment.
     */
    MainFragmentInterface mainFragmentInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in a field because setupAccountButton and displayMenu look up child
        // views through it.
        view = inflater.inflate(R.layout.av_fragment_menu, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        // Runs before any click listener is set, so the listeners below already have the parent
        // interface available.
        onAttachToParentFragment(getParentFragment());

        title = view.findViewById(R.id.toolbar_title);

        // With no arguments this stays 0, which differs from the main menu id, so the
        // nested-navigation branch below is used.
        menuResource = 0;
        Bundle args = getArguments();
        if (args != null) {
            String titleText = args.getString("PAGE_TITLE");
            title.setText(titleText);

            menuResource = args.getInt("MENU_RESOURCE", 0);
            // An id of 0 means no menu resource was given, so no list is built.
            if (menuResource != 0) {
                loadMenuData(menuResource);
            }

            // getBoolean returns false when the key is absent, so the review request only starts
            // when a caller sets it.
            showRatingButton = args.getBoolean("SHOW_RATING_BUTTON");
            Log.d(TAG, "showRatingButton: "+showRatingButton);
        }

        setupAccountButton();

        // Must follow the argument read above, since it depends on showRatingButton.
        setupRatingButton();

        //Hide back/Latest button if fragment is used as nested navigation
        if(menuResource!=R.raw.main_menu_data){
            view.findViewById(R.id.back_button).setVisibility(View.GONE);

            view.findViewById(R.id.latest_burger_button).setOnClickListener(v -> {
                mainFragmentInterface.showMenu();
            });
        }else {
            // On the top-level menu the burger button is tinted with the tab indicator colour;
            // SRC_IN keeps the icon's shape and replaces its colour.
            ImageView latestButton = view.findViewById(R.id.latest_burger_button);
            int color = ContextCompat.getColor(requireContext(), R.color.bottom_tab_indicator_color);
            latestButton.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);

            // Back returns to the tabbed pages: it reshows the pager, reselects the tab for the
            // pager's current page and hides the menu container, all through static views on
            // AV_MainFragment.
            view.findViewById(R.id.back_button).setOnClickListener(v -> {
                AV_MainFragment.viewPager.setVisibility(View.VISIBLE);
                AV_MainFragment.tabLayout.selectTab(AV_MainFragment.tabLayout.getTabAt(AV_MainFragment.viewPager.getCurrentItem()));
                AV_MainFragment.menuContainer.setVisibility(View.GONE);
            });
        }

        // A view holds a single click listener, so this one replaces the listener set in
        // setupAccountButton; it also sends the Latest_Account_Button event before opening the
        // account screen.
        view.findViewById(R.id.toolbar_account).setOnClickListener(v -> {
            AnalyticsManager.getInstance(mContext).sendEvent("Latest_Account_Button", null);
            Intent intent = new Intent(getActivity(), AV_AccountActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);


        });

    }

    /**
     * Starts the Play review request only when showRatingButton is set; the result arrives later
     * in the listener and is stored in reviewInfo for the rate-app entry.
     */
    private void setupRatingButton() {
        Log.d(TAG, "setupRatingButton: "+0);
        if(showRatingButton) {
            Log.d(TAG, "setupRatingButton: "+1);

            reviewManager = ReviewManagerFactory.create(getActivity());
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    Log.d(TAG, "setupRatingButton: "+2);
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        reviewInfo = task.getResult();
                        if (reviewInfo != null) {
                            Log.d(TAG, "setupRatingButton: "+3);
                        }
                    } else {
                        showRateAppFallbackDialog();
                    }
                }
            });
        }
    }

    private void showRateAppFallbackDialog() {
    }


    /**
     * Requires reviewManager to be set, which happens only in setupRatingButton;
     * onMenuOptionClicked checks both reviewManager and reviewInfo before calling this. The
     * listener only logs whether the flow finished or failed.
     */
    public void showRateApp(ReviewInfo reviewInfo){
        Log.d(TAG, "showRateApp: ");

        Task<Void> flow = reviewManager.launchReviewFlow(getActivity(), reviewInfo);
        flow.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Completed review flow. Send a generic message.
                Log.d(TAG, "showRateApp Review completed: ");
            } else {
                //There was an error launching the UI.
                Log.d(TAG, " showRateApp Review failed: ");
            }
        });
    }

    /**
     * Tints each non-null compound drawable of the button (start, top, end, bottom) with the
     * colour resolved from colorResId.
     */
    private void setDrawableColor(AppCompatButton button, int colorResId) {
        Drawable[] drawables = button.getCompoundDrawables();

        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(button.getContext(), colorResId), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    private void setupAccountButton() {
        AppCompatImageButton accountButton = view.findViewById(R.id.toolbar_account);
        accountButton.setVisibility(View.VISIBLE);
        accountButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AV_AccountActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });
    }

    /**
     * Reads the whole raw resource, decodes it as UTF-8 and parses it with Gson into a list of
     * MenuOption. On an IOException the stack trace is printed and no grid is built.
     */
    private void loadMenuData(int resource) {
        try {
            InputStream stream = mContext.getResources().openRawResource(resource);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            String json = new String(buffer, "UTF-8");
            List<MenuOption> menuOptions = new Gson().fromJson(json, new TypeToken<List<MenuOption>>(){}.getType());

            displayMenu(menuOptions);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list leaves the grid empty. Options go to the adapter in list order, heroes through
     * addHero and all others through addItem, and the adapter is attached only after it is filled.
     */
    private void displayMenu(List<MenuOption> menuOptions) {
        if(menuOptions == null)
            return;

        RecyclerView recyclerView = view.findViewById(R.id.menu_recycler);
        AV_MenuAdapter menuAdapter = new AV_MenuAdapter(mContext, this);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);

        // Columns: 2. The hero and the Cue button span both columns. Any other type fills half a row. For
        // example, a hero followed by three items lays out as 1 full row, then 2 items, then 1
        // item on its own.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span depends on the adapter's view type at that position, so the lookup must
                // use the same adapter that is attached below.
                int viewType = menuAdapter.getItemViewType(position);
                if (viewType == AV_MenuAdapter.TYPE_HERO || viewType == AV_MenuAdapter.TYPE_CUE_BUTTON)
                    return 2; // Full-width item types take up 2 span columns
                else
                    return 1; // Other items take up 1 span column
            }
        });

        for (MenuOption option : menuOptions) {
            if(option.isHero()){
                menuAdapter.addHero(option);
            }else {
                menuAdapter.addItem(option);
            }
        }
        recyclerView.setAdapter(menuAdapter);
    }

    /**
     * Called when an item in the menu is clicked.
     */
    @Override
    public void onMenuOptionClicked(MenuOption menuOption) {
        //Send analytics
        HashMap<String, String> params = new HashMap<>();
        params.put("Menu_Title", menuOption.getTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("Menu_Item_Selected", params);

        Bundle bundle = new Bundle();
        if(menuOption.getFragment() != null){
            switch (menuOption.getFragment()) {
                case "LIGHTSHOW":

                    // The Cue screen view is reported with Deeplink set to false, through a
                    // separately created AnalyticsManager instead of the shared instance.
                    AnalyticsManager AVAnalytics = new AnalyticsManager();

                    HashMap<String, String> properties = new HashMap<>();
                    String userID = null;
                    // When a user ID is available it is also set as the Firebase Analytics user
                    // ID.
                    if(new AuthMethod(mContext).getUserID()!=null){
                        userID = new AuthMethod(mContext).getUserID();
                        FirebaseAnalytics.getInstance(mContext).setUserId(new AuthMethod(mContext).getUserID());
                    }

                    properties.put("Deeplink", "false");

                    AVAnalytics.sendEvent("Cue_Screen_Views",  properties);


                    AlarmManager alarmManager = getActivity().getSystemService(AlarmManager.class);

                    // Below Android 12 (API 31) exact alarms need no permission, so the Cue screen opens directly.
                    // On Android 12 (S) or higher the exact-alarm permission must be granted before
                    // the Cue screen opens. Otherwise the user is sent to the system setting to
                    // grant it, and must tap the option again.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {

                        // The intent is built from the Cue API key string; when CueSupport returns
                        // null nothing is opened.
                        Intent cueIntent = CueSupport.INSTANCE.getCueIntentOrNull(getActivity(),getResources().getString(R.string.cue_api_key));

                        if(cueIntent!=null){
                            startActivity(cueIntent);
                        }

                    } else {
                        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        startActivity(intent);
                    }


                    break;
                case "TicketsFragment":
                    // Each detail screen gets showBackButton set to true and is loaded through
                    // MainActivity under a tag equal to its class name, so the host activity must
                    // be a MainActivity.
                    bundle.putBoolean("showBackButton", true);
                    TicketsFragment ticketsFragment = new TicketsFragment();
                    ticketsFragment.setArguments(bundle);
                    ((MainActivity) getActivity()).onLoadDetailFragment(ticketsFragment, "TicketsFragment");
                    break;
                case "SocialLinksFragment":
                    bundle.putBoolean("showBackButton", true);
                    SocialLinksFragment socialFragment = new SocialLinksFragment();
                    socialFragment.setArguments(bundle);
                    ((MainActivity) getActivity()).onLoadDetailFragment(socialFragment, "SocialLinksFragment");
                    break;

                case "ShopFragment":
                    bundle.putBoolean("showBackButton", true);
                    ShopFragment shopFragment = new ShopFragment();
                    shopFragment.setArguments(bundle);
                    ((MainActivity) getActivity()).onLoadDetailFragment(shopFragment, "ShopFragment");
                    break;
                case "FortressTicketingMainFragment":
                    bundle.putBoolean("showBackButton", true);
                    FortressTicketingMainFragment ticketingFragment = new FortressTicketingMainFragment();
                    ticketingFragment.setArguments(bundle);
                    ((MainActivity) getActivity()).onLoadDetailFragment(ticketingFragment, "FortressTicketingMainFragment");
                    break;
                case "RATE_APP":
                    // Both values are present only when showRatingButton was true and the review
                    // request succeeded; otherwise the fallback is called.
                    if (reviewManager != null && reviewInfo != null) {
                        showRateApp(reviewInfo);
                    } else {
                        showRateAppFallbackDialog();
                    }
                    break;

                case "AV_NewsHomeFragment":
                    // Unlike the other detail screens, the news home fragment is loaded with no
                    // arguments bundle.
                    AV_NewsHomeFragment newsHomeFragment = new AV_NewsHomeFragment();
                    ((MainActivity) getActivity()).onLoadDetailFragment(newsHomeFragment, "AV_NewsHomeFragment");
                    break;

                case "AV_TeamTabsFragment":
                    Log.d(TAG, "onMenuOptionClicked: "+"AV_TEAM_TABS 1");
                    // Team tabs are opened through the parent fragment, so nothing happens when no
                    // parent interface is set.
                    if(mainFragmentInterface!=null){
                        Log.d(TAG, "onMenuOptionClicked: "+"AV_TEAM_TABS 2");
                        mainFragmentInterface.goToTeamTabs();
                    }
                    break;
            }
        }else if(menuOption.getLink() != null) {
            //Open link in Chrome custom tab
            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(menuOption.getLink()));
        }
    }



    /**
     * Stores the given fragment as the parent interface. A fragment that does not implement
     * MainFragmentInterface causes a ClassCastException with a descriptive message; a null
     * fragment casts to null without throwing, leaving the field null.
     */
    public void onAttachToParentFragment(Fragment fragment){
        Log.d(TAG, "onAttachToParentFragment: ");
        try {
            mainFragmentInterface = (MainFragmentInterface)fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement LatestFragmentListener");
        }
    }
}
