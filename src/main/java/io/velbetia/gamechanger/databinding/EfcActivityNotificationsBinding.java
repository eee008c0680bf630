/*
 * Binds the views of the notifications settings layout to typed fields, so callers reach each
 * switch, section layout, scroll view and toolbar without their own lookups. Callers get an
 * instance in one of two ways: through one of the two inflate overloads, which inflate the layout
 * and end in bind, or by calling bind on a root that is already inflated. bind looks up every
 * required child by id in a fixed order. It builds the object only when all of them are found;
 * otherwise it throws with the resource name of the first id that was not found. Every field is
 * final and set once by the private constructor, so a binding keeps pointing at the one view tree
 * it was built from.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * Read the public fields only after bind or inflate has returned. Each field refers to a view
 * inside the tree that getRoot returns, so inflating that layout again makes new views, and the
 * fields of this older binding still point at the old ones.
 */
public final class EfcActivityNotificationsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, after
   * the cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child view that bind found under the matching layout id. The
   * field's declared type decides the cast applied to the generic result of findChildViewById, so
   * a view of another type under that id makes bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final SwitchCompat notificationSwitchExtraTime;

  @NonNull
  public final SwitchCompat notificationSwitchFullTime;

  @NonNull
  public final SwitchCompat notificationSwitchGoals;

  @NonNull
  public final SwitchCompat notificationSwitchHalfTime;

  @NonNull
  public final SwitchCompat notificationSwitchKickOff;

  @NonNull
  public final SwitchCompat notificationSwitchLineups;

  @NonNull
  public final SwitchCompat notificationSwitchNewsBreakingNews;

  @NonNull
  public final SwitchCompat notificationSwitchNewsCommunity;

  @NonNull
  public final SwitchCompat notificationSwitchNewsFirstTeam;

  @NonNull
  public final SwitchCompat notificationSwitchNewsFixtureDetails;

  @NonNull
  public final SwitchCompat notificationSwitchNewsUnder18;

  @NonNull
  public final SwitchCompat notificationSwitchNewsUnder23;

  @NonNull
  public final SwitchCompat notificationSwitchNewsWomens;

  @NonNull
  public final SwitchCompat notificationSwitchOffersClub;

  @NonNull
  public final SwitchCompat notificationSwitchOffersPartners;

  @NonNull
  public final SwitchCompat notificationSwitchReds;

  @NonNull
  public final SwitchCompat notificationSwitchSectionCompetitionsAlerts;

  @NonNull
  public final SwitchCompat notificationSwitchSectionCorporateMember;

  /**
   * Like the other LinearLayout fields, this is looked up by its own id in the same required
   * sequence as the switches. Removing it from the layout therefore makes bind fail, just as a
   * missing switch would.
   */
  @NonNull
  public final LinearLayout notificationSwitchSectionCorporateMemberContainer;

  @NonNull
  public final SwitchCompat notificationSwitchSectionMatchAlerts;

  @NonNull
  public final SwitchCompat notificationSwitchSectionNewsAlerts;

  @NonNull
  public final SwitchCompat notificationSwitchSectionOffersAlerts;

  @NonNull
  public final SwitchCompat notificationSwitchSectionOfficialMember;

  @NonNull
  public final LinearLayout notificationSwitchSectionOfficialMemberContainer;

  @NonNull
  public final SwitchCompat notificationSwitchSectionSeasonTicketHolder;

  @NonNull
  public final LinearLayout notificationSwitchSectionSeasonTicketHolderContainer;

  @NonNull
  public final SwitchCompat notificationSwitchSectionTicketingAlerts;

  @NonNull
  public final SwitchCompat notificationSwitchSectionVotesAlerts;

  @NonNull
  public final SwitchCompat notificationSwitchShootout;

  @NonNull
  public final SwitchCompat notificationSwitchSubs;

  @NonNull
  public final SwitchCompat notificationSwitchTicketingAwayMatch;

  @NonNull
  public final SwitchCompat notificationSwitchTicketingOnSaleDates;

  @NonNull
  public final SwitchCompat notificationSwitchYellows;

  /**
   * This field and the four section layouts below are required like every other field. bind fails
   * if any of them is absent, even when no caller uses it.
   */
  @NonNull
  public final LinearLayout notificationsContainer;

  @NonNull
  public final LinearLayout notificationsSectionMatch;

  @NonNull
  public final LinearLayout notificationsSectionNews;

  @NonNull
  public final LinearLayout notificationsSectionOffers;

  @NonNull
  public final LinearLayout notificationsSectionTicketing;

  /**
   * Typed as NestedScrollView, so changing the layout to another scroll container needs this type
   * changed as well, or the cast in bind fails.
   */
  @NonNull
  public final NestedScrollView onNotificationsContainer;

  /**
   * The toolbar and its back button are looked up last in bind, so the error names them only when
   * every switch and layout checked before them was found.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * The constructor is private, so instances come only from bind. It stores each argument as
   * given, with no null checks, and relies on bind passing only views it has found. Many
   * parameters share the SwitchCompat type, so swapping two arguments in the call in bind would
   * still compile and would silently tie a field to the wrong switch.
   */
  private EfcActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat notificationSwitchExtraTime,
      @NonNull SwitchCompat notificationSwitchFullTime,
      @NonNull SwitchCompat notificationSwitchGoals,
      @NonNull SwitchCompat notificationSwitchHalfTime,
      @NonNull SwitchCompat notificationSwitchKickOff,
      @NonNull SwitchCompat notificationSwitchLineups,
      @NonNull SwitchCompat notificationSwitchNewsBreakingNews,
      @NonNull SwitchCompat notificationSwitchNewsCommunity,
      @NonNull SwitchCompat notificationSwitchNewsFirstTeam,
      @NonNull SwitchCompat notificationSwitchNewsFixtureDetails,
      @NonNull SwitchCompat notificationSwitchNewsUnder18,
      @NonNull SwitchCompat notificationSwitchNewsUnder23,
      @NonNull SwitchCompat notificationSwitchNewsWomens,
      @NonNull SwitchCompat notificationSwitchOffersClub,
      @NonNull SwitchCompat notificationSwitchOffersPartners,
      @NonNull SwitchCompat notificationSwitchReds,
      @NonNull SwitchCompat notificationSwitchSectionCompetitionsAlerts,
      @NonNull SwitchCompat notificationSwitchSectionCorporateMember,
      @NonNull LinearLayout notificationSwitchSectionCorporateMemberContainer,
      @NonNull SwitchCompat notificationSwitchSectionMatchAlerts,
      @NonNull SwitchCompat notificationSwitchSectionNewsAlerts,
      @NonNull SwitchCompat notificationSwitchSectionOffersAlerts,
      @NonNull SwitchCompat notificationSwitchSectionOfficialMember,
      @NonNull LinearLayout notificationSwitchSectionOfficialMemberContainer,
      @NonNull SwitchCompat notificationSwitchSectionSeasonTicketHolder,
      @NonNull LinearLayout notificationSwitchSectionSeasonTicketHolderContainer,
      @NonNull SwitchCompat notificationSwitchSectionTicketingAlerts,
      @NonNull SwitchCompat notificationSwitchSectionVotesAlerts,
      @NonNull SwitchCompat notificationSwitchShootout, @NonNull SwitchCompat notificationSwitchSubs,
      @NonNull SwitchCompat notificationSwitchTicketingAwayMatch,
      @NonNull SwitchCompat notificationSwitchTicketingOnSaleDates,
      @NonNull SwitchCompat notificationSwitchYellows,
      @NonNull LinearLayout notificationsContainer,
      @NonNull LinearLayout notificationsSectionMatch,
      @NonNull LinearLayout notificationsSectionNews,
      @NonNull LinearLayout notificationsSectionOffers,
      @NonNull LinearLayout notificationsSectionTicketing,
      @NonNull NestedScrollView onNotificationsContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    // Each assignment copies the parameter of the same name. The names have to line up one to one,
    // because the compiler cannot catch a mix-up between two SwitchCompat parameters.
    this.notificationSwitchExtraTime = notificationSwitchExtraTime;
    this.notificationSwitchFullTime = notificationSwitchFullTime;
    this.notificationSwitchGoals = notificationSwitchGoals;
    this.notificationSwitchHalfTime = notificationSwitchHalfTime;
    this.notificationSwitchKickOff = notificationSwitchKickOff;
    this.notificationSwitchLineups = notificationSwitchLineups;
    this.notificationSwitchNewsBreakingNews = notificationSwitchNewsBreakingNews;
    this.notificationSwitchNewsCommunity = notificationSwitchNewsCommunity;
    this.notificationSwitchNewsFirstTeam = notificationSwitchNewsFirstTeam;
    this.notificationSwitchNewsFixtureDetails = notificationSwitchNewsFixtureDetails;
    this.notificationSwitchNewsUnder18 = notificationSwitchNewsUnder18;
    this.notificationSwitchNewsUnder23 = notificationSwitchNewsUnder23;
    this.notificationSwitchNewsWomens = notificationSwitchNewsWomens;
    this.notificationSwitchOffersClub = notificationSwitchOffersClub;
    this.notificationSwitchOffersPartners = notificationSwitchOffersPartners;
    this.notificationSwitchReds = notificationSwitchReds;
    this.notificationSwitchSectionCompetitionsAlerts = notificationSwitchSectionCompetitionsAlerts;
    this.notificationSwitchSectionCorporateMember = notificationSwitchSectionCorporateMember;
    this.notificationSwitchSectionCorporateMemberContainer = notificationSwitchSectionCorporateMemberContainer;
    this.notificationSwitchSectionMatchAlerts = notificationSwitchSectionMatchAlerts;
    this.notificationSwitchSectionNewsAlerts = notificationSwitchSectionNewsAlerts;
    this.notificationSwitchSectionOffersAlerts = notificationSwitchSectionOffersAlerts;
    this.notificationSwitchSectionOfficialMember = notificationSwitchSectionOfficialMember;
    this.notificationSwitchSectionOfficialMemberContainer = notificationSwitchSectionOfficialMemberContainer;
    this.notificationSwitchSectionSeasonTicketHolder = notificationSwitchSectionSeasonTicketHolder;
    this.notificationSwitchSectionSeasonTicketHolderContainer = notificationSwitchSectionSeasonTicketHolderContainer;
    this.notificationSwitchSectionTicketingAlerts = notificationSwitchSectionTicketingAlerts;
    this.notificationSwitchSectionVotesAlerts = notificationSwitchSectionVotesAlerts;
    this.notificationSwitchShootout = notificationSwitchShootout;
    this.notificationSwitchSubs = notificationSwitchSubs;
    this.notificationSwitchTicketingAwayMatch = notificationSwitchTicketingAwayMatch;
    this.notificationSwitchTicketingOnSaleDates = notificationSwitchTicketingOnSaleDates;
    this.notificationSwitchYellows = notificationSwitchYellows;
    this.notificationsContainer = notificationsContainer;
    this.notificationsSectionMatch = notificationsSectionMatch;
    this.notificationsSectionNews = notificationsSectionNews;
    this.notificationsSectionOffers = notificationsSectionOffers;
    this.notificationsSectionTicketing = notificationsSectionTicketing;
    this.onNotificationsContainer = onNotificationsContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * Implements ViewBinding. The return type is narrowed to RelativeLayout, which is valid because
   * bind only builds an instance after casting the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. Under LayoutInflater's contract, the root's layout
   * attributes are then not turned into parent layout params.
   */
  @NonNull
  public static EfcActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A false attach flag with a null parent keeps the three-argument overload from ever calling
    // addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself when asked. This way root is
   * the layout's own top view rather than the parent that LayoutInflater returns when it attaches,
   * which bind needs because it casts root to RelativeLayout. If attachToParent is true, parent
   * must be non-null.
   */
  @NonNull
  public static EfcActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets LayoutInflater build layout params for the
    // root from that parent. A null parent skips this step.
    View root = inflater.inflate(R.layout.efc_activity_notifications, parent, false);
    // Runs only when the caller asked to attach. A null parent with attachToParent true throws
    // NullPointerException here, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is attached, so a missing id fails with the view already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids. rootView itself must be a
   * RelativeLayout, or the cast at the end throws ClassCastException after every lookup has
   * succeeded. ViewBindings.findChildViewById returns null for an absent id, which each check
   * turns into a break.
   */
  @NonNull
  public static EfcActivityNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if notification_switch_goals is absent, the extra-time and full-time lookups
    // succeed and id is left at R.id.notification_switch_goals; the message then names that
    // resource, and the lookups after it never run.
    missingId: {
      // The order of these lookups decides which view is reported when several are absent. Only
      // the first one in this sequence is named.
      id = R.id.notification_switch_extra_time;
      SwitchCompat notificationSwitchExtraTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchExtraTime == null) {
        break missingId;
      }

      id = R.id.notification_switch_full_time;
      SwitchCompat notificationSwitchFullTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchFullTime == null) {
        break missingId;
      }

      id = R.id.notification_switch_goals;
      SwitchCompat notificationSwitchGoals = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchGoals == null) {
        break missingId;
      }

      id = R.id.notification_switch_half_time;
      SwitchCompat notificationSwitchHalfTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchHalfTime == null) {
        break missingId;
      }

      id = R.id.notification_switch_kick_off;
      SwitchCompat notificationSwitchKickOff = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchKickOff == null) {
        break missingId;
      }

      id = R.id.notification_switch_lineups;
      SwitchCompat notificationSwitchLineups = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchLineups == null) {
        break missingId;
      }

      id = R.id.notification_switch_news_breaking_news;
      SwitchCompat notificationSwitchNewsBreakingNews = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchNewsBreakingNews == null) {
        break missingId;
      }

      id = R.id.notification_switch_news_community;
      SwitchCompat notificationSwitchNewsCommunity = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchNewsCommunity == null) {
        break missingId;
      }

      id = R.id.notification_switch_news_first_team;
      SwitchCompat notificationSwitchNewsFirstTeam = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchNewsFirstTeam == null) {
        break missingId;
      }

      id = R.id.notification_switch_news_fixture_details;
      SwitchCompat notificationSwitchNewsFixtureDetails = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchNewsFixtureDetails == null) {
        break missingId;
      }

      id = R.id.notification_switch_news_under18;
      SwitchCompat notificationSwitchNewsUnder18 = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchNewsUnder18 == null) {
        break missingId;
      }

      id = R.id.notification_switch_news_under23;
      SwitchCompat notificationSwitchNewsUnder23 = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchNewsUnder23 == null) {
        break missingId;
      }

      id = R.id.notification_switch_news_womens;
      SwitchCompat notificationSwitchNewsWomens = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchNewsWomens == null) {
        break missingId;
      }

      id = R.id.notification_switch_offers_club;
      SwitchCompat notificationSwitchOffersClub = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchOffersClub == null) {
        break missingId;
      }

      id = R.id.notification_switch_offers_partners;
      SwitchCompat notificationSwitchOffersPartners = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchOffersPartners == null) {
        break missingId;
      }

      id = R.id.notification_switch_reds;
      SwitchCompat notificationSwitchReds = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchReds == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_competitions_alerts;
      SwitchCompat notificationSwitchSectionCompetitionsAlerts = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionCompetitionsAlerts == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_corporate_member;
      SwitchCompat notificationSwitchSectionCorporateMember = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionCorporateMember == null) {
        break missingId;
      }

      // The container is looked up after its switch, so when both are absent only the switch's id
      // is reported.
      id = R.id.notification_switch_section_corporate_member_container;
      LinearLayout notificationSwitchSectionCorporateMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionCorporateMemberContainer == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_match_alerts;
      SwitchCompat notificationSwitchSectionMatchAlerts = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionMatchAlerts == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_news_alerts;
      SwitchCompat notificationSwitchSectionNewsAlerts = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionNewsAlerts == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_offers_alerts;
      SwitchCompat notificationSwitchSectionOffersAlerts = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionOffersAlerts == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_official_member;
      SwitchCompat notificationSwitchSectionOfficialMember = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionOfficialMember == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_official_member_container;
      LinearLayout notificationSwitchSectionOfficialMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionOfficialMemberContainer == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_season_ticket_holder;
      SwitchCompat notificationSwitchSectionSeasonTicketHolder = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionSeasonTicketHolder == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_season_ticket_holder_container;
      LinearLayout notificationSwitchSectionSeasonTicketHolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionSeasonTicketHolderContainer == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_ticketing_alerts;
      SwitchCompat notificationSwitchSectionTicketingAlerts = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionTicketingAlerts == null) {
        break missingId;
      }

      id = R.id.notification_switch_section_votes_alerts;
      SwitchCompat notificationSwitchSectionVotesAlerts = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSectionVotesAlerts == null) {
        break missingId;
      }

      id = R.id.notification_switch_shootout;
      SwitchCompat notificationSwitchShootout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchShootout == null) {
        break missingId;
      }

      id = R.id.notification_switch_subs;
      SwitchCompat notificationSwitchSubs = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchSubs == null) {
        break missingId;
      }

      id = R.id.notification_switch_ticketing_away_match;
      SwitchCompat notificationSwitchTicketingAwayMatch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchTicketingAwayMatch == null) {
        break missingId;
      }

      id = R.id.notification_switch_ticketing_on_sale_dates;
      SwitchCompat notificationSwitchTicketingOnSaleDates = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchTicketingOnSaleDates == null) {
        break missingId;
      }

      id = R.id.notification_switch_yellows;
      SwitchCompat notificationSwitchYellows = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchYellows == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      LinearLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notifications_section_match;
      LinearLayout notificationsSectionMatch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSectionMatch == null) {
        break missingId;
      }

      id = R.id.notifications_section_news;
      LinearLayout notificationsSectionNews = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSectionNews == null) {
        break missingId;
      }

      id = R.id.notifications_section_offers;
      LinearLayout notificationsSectionOffers = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSectionOffers == null) {
        break missingId;
      }

      id = R.id.notifications_section_ticketing;
      LinearLayout notificationsSectionTicketing = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSectionTicketing == null) {
        break missingId;
      }

      id = R.id.on_notifications_container;
      NestedScrollView onNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (onNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so every field is set. The cast
      // assumes the root view of the layout is a RelativeLayout. The argument order has to match
      // the constructor's parameter list exactly.
      return new EfcActivityNotificationsBinding((RelativeLayout) rootView,
          notificationSwitchExtraTime, notificationSwitchFullTime, notificationSwitchGoals,
          notificationSwitchHalfTime, notificationSwitchKickOff, notificationSwitchLineups,
          notificationSwitchNewsBreakingNews, notificationSwitchNewsCommunity,
          notificationSwitchNewsFirstTeam, notificationSwitchNewsFixtureDetails,
          notificationSwitchNewsUnder18, notificationSwitchNewsUnder23, notificationSwitchNewsWomens,
          notificationSwitchOffersClub, notificationSwitchOffersPartners, notificationSwitchReds,
          notificationSwitchSectionCompetitionsAlerts, notificationSwitchSectionCorporateMember,
          notificationSwitchSectionCorporateMemberContainer, notificationSwitchSectionMatchAlerts,
          notificationSwitchSectionNewsAlerts, notificationSwitchSectionOffersAlerts,
          notificationSwitchSectionOfficialMember, notificationSwitchSectionOfficialMemberContainer,
          notificationSwitchSectionSeasonTicketHolder,
          notificationSwitchSectionSeasonTicketHolderContainer,
          notificationSwitchSectionTicketingAlerts, notificationSwitchSectionVotesAlerts,
          notificationSwitchShootout, notificationSwitchSubs, notificationSwitchTicketingAwayMatch,
          notificationSwitchTicketingOnSaleDates, notificationSwitchYellows, notificationsContainer,
          notificationsSectionMatch, notificationsSectionNews, notificationsSectionOffers,
          notificationsSectionTicketing, onNotificationsContainer, toolbar, toolbarBack);
    }
    // Reached only through a break, with id holding the failed id. getResourceName turns that int
    // into its full resource name for the message, and itself throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return contract and reports a
    // layout mismatch when binding happens rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
