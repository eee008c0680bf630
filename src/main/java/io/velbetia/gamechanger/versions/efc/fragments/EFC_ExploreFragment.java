/*
 * Builds the Explore menu screen: an account card chosen by login state, plus cards and buttons
 * that open detail fragments, the rewards activity, experience URLs or browser tabs. The layout is
 * inflated by hand into a FrameLayout wrapper. onConfigurationChanged can then swap in a freshly
 * inflated layout without recreating the fragment, after which initUI looks up every view again
 * and rewires the listeners. initUI also runs from onViewCreated and on each onResume, so login
 * and membership changes appear when the screen comes back. All taps go through one onClick
 * switch, which sends an analytics event before most navigations.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.rover.kotlin.RoverManager;
import io.velbetia.gamechanger.versions.efc.fragments.members.EFC_MembersAreaFragment;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.videos2.ui.fragments.Videos2MainFragment;

public class EFC_ExploreFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "MoreFragmentV2";
    /**
     * Request code passed to the rewards provider when it starts its activity.
     */
    private static final int LAUNCH_REWARDS_ACTIVITY = 3246;

    /**
     * Current inner layout, replaced on each configuration change; initUI reads views through this
     * field, not through the wrapper that onViewCreated receives as its parameter.
     */
    private View view;
    /**
     * Stable root handed back to the fragment system; only its single child is ever swapped.
     */
    private FrameLayout frameLayout;
    private Context mContext;

    private LinearLayout accountCardLoggedIn;
    private LinearLayout accountCardLoggedOut;
    private AppCompatButton signInButton;
    private AppCompatTextView username;
    private AppCompatTextView membership;

    private CardView appExclusivesCard;
    private CardView squadCard;
    private CardView newsCard;
    private CardView tvCard;
    private CardView membersAreaCard;
    private CardView rewardsCard;
    private CardView stadiumCard;
    private CardView podcastsCard;
    private AppCompatButton websiteButton;
    private AppCompatButton privacyPolicyButton;
    private AppCompatButton contactUsButton;
    private AppCompatButton faqButton;
    private AppCompatImageView membersAreaLock;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The system inflater is given a null parent and the result is added to the wrapper; with
        // a null parent, the root layout params from the XML are not applied.
        frameLayout = new FrameLayout(getActivity());
        LayoutInflater systemInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = systemInflater.inflate(R.layout.efc_fragment_explore, null);
        frameLayout.addView(view);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Replaces the application context that onAttach may have stored with the fragment's own
        // context.
        mContext = getContext();
        initUI();
    }

    /**
     * Can run many times on the same layout: both account cards are reset to GONE first and
     * exactly one is shown again below, so repeated calls never leave both visible.
     */
    private void initUI() {

        accountCardLoggedIn = view.findViewById(R.id.explore_account_card_logged_in);
        accountCardLoggedOut = view.findViewById(R.id.explore_account_card_logged_out);
        signInButton = view.findViewById(R.id.explore_account_auth_button);
        accountCardLoggedIn.setVisibility(View.GONE);
        accountCardLoggedOut.setVisibility(View.GONE);
        username = view.findViewById(R.id.explore_account_username);
        membership = view.findViewById(R.id.explore_account_membership);

        appExclusivesCard = view.findViewById(R.id.explore_menu_app_exclusives);
        squadCard = view.findViewById(R.id.explore_menu_squad);
        newsCard = view.findViewById(R.id.explore_menu_news);
        tvCard = view.findViewById(R.id.explore_menu_tv);
        membersAreaCard = view.findViewById(R.id.explore_menu_members_area);
        rewardsCard = view.findViewById(R.id.explore_menu_rewards);
        stadiumCard = view.findViewById(R.id.explore_menu_stadium);
        podcastsCard = view.findViewById(R.id.explore_menu_podcasts);
        websiteButton = view.findViewById(R.id.explore_website_button);
        privacyPolicyButton = view.findViewById(R.id.explore_privacy_policy_button);
        contactUsButton = view.findViewById(R.id.explore_contact_us_button);
        faqButton = view.findViewById(R.id.explore_faq_button);
        membersAreaLock = view.findViewById(R.id.explore_menu_members_area_lock);

        accountCardLoggedIn.setOnClickListener(this);
        accountCardLoggedOut.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        appExclusivesCard.setOnClickListener(this);
        squadCard.setOnClickListener(this);
        newsCard.setOnClickListener(this);
        tvCard.setOnClickListener(this);
        // INVISIBLE hides the card but keeps its space in the layout; unlike the other cards, no
        // listener is attached to it here.
        membersAreaCard.setVisibility(View.INVISIBLE);
        rewardsCard.setOnClickListener(this);
        stadiumCard.setOnClickListener(this);
        podcastsCard.setOnClickListener(this);
        websiteButton.setOnClickListener(this);
        privacyPolicyButton.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        // The lock starts visible and is hidden only for paid members below, so a rerun after a
        // membership change shows it again.
        membersAreaLock.setVisibility(View.VISIBLE);

        // LoginManager is queried again for every check, so each initUI run reads the current
        // login state.
        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
            accountCardLoggedIn.setVisibility(View.VISIBLE);
            // The text is set only when the username is non-null; on a null the view keeps
            // whatever it showed before.
            if (LoginManager.INSTANCE.getAuthMethod(mContext).getUsername() != null) {
                username.setText(LoginManager.INSTANCE.getAuthMethod(mContext).getUsername());
            }
            // Paid members see their membership level and lose the lock; everyone else gets the
            // fixed label.
            if (LoginManager.INSTANCE.getAuthMethod(mContext).isPaidMember()) {
                membership.setText(LoginManager.INSTANCE.getAuthMethod(mContext).getMembershipLevel());
                membersAreaLock.setVisibility(View.GONE);
            }else{
                membership.setText("Digital Member");
            }

        } else {
            accountCardLoggedOut.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The old layout is removed before the new one is added, so the wrapper keeps a single
        // child. The fresh inflation picks resources for the new configuration, and initUI must
        // rerun because every field still points at the detached views.
        frameLayout.removeAllViews();
        LayoutInflater systemInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = systemInflater.inflate(R.layout.efc_fragment_explore, null);
        frameLayout.addView(view);
        initUI();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; ids not listed do nothing.
        switch (v.getId()) {

            case R.id.explore_account_auth_button:
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_Login_Button", null);
                LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
                break;

            // Both account cards open the same account screen, whatever the login state.
            case R.id.explore_account_card_logged_in:
            case R.id.explore_account_card_logged_out:
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_Account_Button", null);
                loadDetailFragment(new EFC_AccountFragment(), "EFC_AccountFragment");
                break;

            case R.id.explore_menu_app_exclusives:
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_App_Exclusives_Button", null);
                loadDetailFragment(new EFC_RoverExperienceFragment(), "EFC_RoverExperiencesFragment");
                break;
            case R.id.explore_menu_squad:
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_Squad_Button", null);
                loadDetailFragment(new EFC_SquadsFragment(), "SquadsTabsFragment");
                break;
            case R.id.explore_menu_news:
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_News_Button", null);
                loadDetailFragment(new EFC_NewsHomeFragment(), "EFC_NewsFragment");
                break;
            case R.id.explore_menu_tv:
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_TV_Button", null);
                loadDetailFragment(new Videos2MainFragment(), "Videos2MainFragment");
                break;
            case R.id.explore_menu_members_area:
                // Membership is checked again at tap time; non-paid users get the upsell dialog
                // and no analytics event is sent.
                if (LoginManager.INSTANCE.getAuthMethod(mContext).isPaidMember()) {
                    AnalyticsManager.getInstance(mContext).sendEvent("Explore_Members_Area_Button", null);
                    loadDetailFragment(new EFC_MembersAreaFragment(), "EFC_MembersAreaFragment");
                } else {
                    showMembersDialog();
                }
                break;
            case R.id.explore_menu_rewards:
                Log.d(TAG, "onClick: REWARDS");
                // The only menu entry here that sends no analytics event; the rewards activity is
                // started with LAUNCH_REWARDS_ACTIVITY.
                RewardsManager.getInstance(mContext).getRewardsProvider().startRewardsActivity(getActivity(), LAUNCH_REWARDS_ACTIVITY);
                break;
            case R.id.explore_menu_stadium:
                Log.d(TAG, "onClick: ");
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_Stadium_Button", null);
                // Stadium and podcasts both pass a URL from string resources to the experience
                // manager, together with the host activity.
                RoverManager.Companion.getInstance(mContext).startExperience(getActivity(), mContext.getString(R.string.stadium_experience_url));
                break;
            case R.id.explore_menu_podcasts:
                Log.d(TAG, "onClick: ");
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_Podcasts_Button", null);
                RoverManager.Companion.getInstance(mContext).startExperience(getActivity(), mContext.getString(R.string.podcast_url));
                break;

            case R.id.explore_website_button:
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_Website_Button", null);
                // External pages open in a Chrome custom tab, with the URL parsed from string
                // resources.
                ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(mContext.getString(R.string.website_url)));
                break;
            case R.id.explore_privacy_policy_button:
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_Privacy_Policy_Button", null);
                ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(mContext.getString(R.string.privacy_policy_url)));
                break;
            case R.id.explore_contact_us_button:
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_Contact_Us_Button", null);
                ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(mContext.getString(R.string.contact_us_url)));
                break;
            case R.id.explore_faq_button:
                AnalyticsManager.getInstance(mContext).sendEvent("Explore_FAQ_Button", null);
                ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(mContext.getString(R.string.faq_url)));
                break;
        }
    }

    /**
     * The positive button opens the membership page in a custom tab; the negative button's empty
     * handler only lets the dialog close, since AlertDialog buttons dismiss it by default.
     */
    private void showMembersDialog() {
        new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).setTitle("Members Area").setMessage("In order to access this area of the app you must be an Official Riverside Athletic member.")
                .setPositiveButton("Find Out More", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse("https://www.club.example/officialmembership/?utm_source=App&utm_medium=ExploreUpsell&utm_campaign=Memberships2020/2021"));
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the application context only if none is set yet, so mContext is usable before
        // onViewCreated, which later replaces it; on a second attach the earlier value is kept.
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the account card on every resume so that a login started from this screen shows
        // once it returns.
        initUI();

        // Sent each time the fragment resumes, not only on its first display.
        AnalyticsManager.getInstance(mContext).sendEvent("Explore_Screen_Views", null);
    }
}
