/*
 * Binds the views of the ticketing_main_fragment layout into one object of typed final references,
 * so callers read each view as a field instead of looking it up by id. A caller either calls
 * inflate, which builds the layout and passes its root to bind, or passes an already inflated root
 * straight to bind. bind looks up twenty-seven descendants in a fixed order and builds the object
 * only when every one is found. Otherwise it throws, naming the first id that was missing. An
 * instance holds nothing but these references, which are all set once in the constructor.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class TicketingMainFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a view that bind found under its matching id, and none can be null
   * once the object exists, because bind throws rather than build with a view missing.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Toolbar collapsedToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout inAppTicketingBuyButton;

  @NonNull
  public final LinearLayout inAppTicketingContainer;

  @NonNull
  public final AppCompatButton inAppTicketingManageButton;

  @NonNull
  public final AppCompatButton inAppTicketingSwapButton;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageButton latestBurgerButton;

  @NonNull
  public final AppCompatImageButton latestToolbarAccount;

  @NonNull
  public final RelativeLayout matchTicketsProgress;

  @NonNull
  public final AppCompatImageButton myTicketInfoButton;

  @NonNull
  public final RecyclerView myTicketRecycler;

  @NonNull
  public final LinearLayout myTicketsArea;

  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final RecyclerView navigationDrawer;

  @NonNull
  public final RecyclerView seasonTicketCollapsedScroller;

  @NonNull
  public final LinearLayout seasonTicketContainer;

  @NonNull
  public final RecyclerView seasonTicketScroller;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatButton ticketingLoginButton;

  @NonNull
  public final LinearLayout ticketingNoTicketsAvailableContainer;

  /**
   * Both this container and ticketsLoggedOutContainer must be present in the inflated tree for
   * bind to succeed; neither is optional.
   */
  @NonNull
  public final CoordinatorLayout ticketsLoggedInContainer;

  @NonNull
  public final LinearLayout ticketsLoggedOutContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance and every instance has passed all
   * lookups. Arguments are positional: several share a type (LinearLayout, RecyclerView, Toolbar,
   * AppCompatButton), so swapping two of them would still compile but wire fields to the wrong
   * views.
   */
  private TicketingMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView backButton,
      @NonNull Toolbar collapsedToolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout inAppTicketingBuyButton,
      @NonNull LinearLayout inAppTicketingContainer,
      @NonNull AppCompatButton inAppTicketingManageButton,
      @NonNull AppCompatButton inAppTicketingSwapButton, @NonNull ScrollingPagerIndicator indicator,
      @NonNull AppCompatImageButton latestBurgerButton,
      @NonNull AppCompatImageButton latestToolbarAccount,
      @NonNull RelativeLayout matchTicketsProgress,
      @NonNull AppCompatImageButton myTicketInfoButton, @NonNull RecyclerView myTicketRecycler,
      @NonNull LinearLayout myTicketsArea, @NonNull LinearLayout navigationContainer,
      @NonNull RecyclerView navigationDrawer,
      @NonNull RecyclerView seasonTicketCollapsedScroller,
      @NonNull LinearLayout seasonTicketContainer, @NonNull RecyclerView seasonTicketScroller,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatButton ticketingLoginButton,
      @NonNull LinearLayout ticketingNoTicketsAvailableContainer,
      @NonNull CoordinatorLayout ticketsLoggedInContainer,
      @NonNull LinearLayout ticketsLoggedOutContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.collapsedToolbar = collapsedToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.drawerLayout = drawerLayout;
    this.inAppTicketingBuyButton = inAppTicketingBuyButton;
    this.inAppTicketingContainer = inAppTicketingContainer;
    this.inAppTicketingManageButton = inAppTicketingManageButton;
    this.inAppTicketingSwapButton = inAppTicketingSwapButton;
    this.indicator = indicator;
    this.latestBurgerButton = latestBurgerButton;
    this.latestToolbarAccount = latestToolbarAccount;
    this.matchTicketsProgress = matchTicketsProgress;
    this.myTicketInfoButton = myTicketInfoButton;
    this.myTicketRecycler = myTicketRecycler;
    this.myTicketsArea = myTicketsArea;
    this.navigationContainer = navigationContainer;
    this.navigationDrawer = navigationDrawer;
    this.seasonTicketCollapsedScroller = seasonTicketCollapsedScroller;
    this.seasonTicketContainer = seasonTicketContainer;
    this.seasonTicketScroller = seasonTicketScroller;
    this.swipeRefresh = swipeRefresh;
    this.ticketingLoginButton = ticketingLoginButton;
    this.ticketingNoTicketsAvailableContainer = ticketingNoTicketsAvailableContainer;
    this.ticketsLoggedInContainer = ticketsLoggedInContainer;
    this.ticketsLoggedOutContainer = ticketsLoggedOutContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind, already narrowed to LinearLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * parent and is not added to any hierarchy.
   */
  @NonNull
  public static TicketingMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static TicketingMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // the parent, which is what bind needs; the parent, if given, still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.ticketing_main_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater, so even the attached case hands bind
      // the layout root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Lookups run in the order the fields are
   * declared, and the first one that fails ends the search. A root that is not a LinearLayout
   * fails only at the final cast, as a ClassCastException.
   */
  @NonNull
  public static TicketingMainFragmentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is then reported.
    int id;
    // id is reassigned before each lookup, so at any break it holds the id that failed. For
    // example, if appbar and back_button are found but collapsed_toolbar is not, id equals
    // R.id.collapsed_toolbar when control reaches the throw.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView, not rootView itself. The result's type is
      // inferred from the variable, so a view with the right id but the wrong class throws
      // ClassCastException instead of returning null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsed_toolbar;
      // collapsedToolbar and the later toolbar are both Toolbar and need distinct ids; each lookup
      // must use its own id, or both fields would hold the same view.
      Toolbar collapsedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.in_app_ticketing_buy_button;
      LinearLayout inAppTicketingBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppTicketingBuyButton == null) {
        break missingId;
      }

      id = R.id.in_app_ticketing_container;
      LinearLayout inAppTicketingContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAppTicketingContainer == null) {
        break missingId;
      }

      id = R.id.in_app_ticketing_manage_button;
      AppCompatButton inAppTicketingManageButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppTicketingManageButton == null) {
        break missingId;
      }

      id = R.id.in_app_ticketing_swap_button;
      AppCompatButton inAppTicketingSwapButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppTicketingSwapButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.latest_burger_button;
      AppCompatImageButton latestBurgerButton = ViewBindings.findChildViewById(rootView, id);
      if (latestBurgerButton == null) {
        break missingId;
      }

      id = R.id.latest_toolbar_account;
      AppCompatImageButton latestToolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (latestToolbarAccount == null) {
        break missingId;
      }

      id = R.id.match_tickets_progress;
      RelativeLayout matchTicketsProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketsProgress == null) {
        break missingId;
      }

      id = R.id.my_ticket_info_button;
      AppCompatImageButton myTicketInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (myTicketInfoButton == null) {
        break missingId;
      }

      id = R.id.my_ticket_recycler;
      RecyclerView myTicketRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myTicketRecycler == null) {
        break missingId;
      }

      id = R.id.my_tickets_area;
      LinearLayout myTicketsArea = ViewBindings.findChildViewById(rootView, id);
      if (myTicketsArea == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.navigation_drawer;
      // A RecyclerView, like myTicketRecycler and the two season-ticket scrollers, so a mixed-up
      // id here would still pass the type check and go unnoticed.
      RecyclerView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.season_ticket_collapsed_scroller;
      RecyclerView seasonTicketCollapsedScroller = ViewBindings.findChildViewById(rootView, id);
      if (seasonTicketCollapsedScroller == null) {
        break missingId;
      }

      id = R.id.season_ticket_container;
      LinearLayout seasonTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonTicketContainer == null) {
        break missingId;
      }

      id = R.id.season_ticket_scroller;
      // seasonTicketScroller and seasonTicketCollapsedScroller have separate ids and are both
      // required, so each must exist in the layout for bind to succeed.
      RecyclerView seasonTicketScroller = ViewBindings.findChildViewById(rootView, id);
      if (seasonTicketScroller == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.ticketing_login_button;
      AppCompatButton ticketingLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketingLoginButton == null) {
        break missingId;
      }

      id = R.id.ticketing_no_tickets_available_container;
      LinearLayout ticketingNoTicketsAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketingNoTicketsAvailableContainer == null) {
        break missingId;
      }

      id = R.id.tickets_logged_in_container;
      CoordinatorLayout ticketsLoggedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLoggedInContainer == null) {
        break missingId;
      }

      id = R.id.tickets_logged_out_container;
      LinearLayout ticketsLoggedOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLoggedOutContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last lookup; reaching the return means all twenty-seven views were found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A wrong root type therefore shows up as
      // a ClassCastException even when all children are present, not as a missing-view error.
      return new TicketingMainFragmentBinding((LinearLayout) rootView, appbar, backButton,
          collapsedToolbar, collapsingToolbar, drawerLayout, inAppTicketingBuyButton,
          inAppTicketingContainer, inAppTicketingManageButton, inAppTicketingSwapButton, indicator,
          latestBurgerButton, latestToolbarAccount, matchTicketsProgress, myTicketInfoButton,
          myTicketRecycler, myTicketsArea, navigationContainer, navigationDrawer,
          seasonTicketCollapsedScroller, seasonTicketContainer, seasonTicketScroller, swipeRefresh,
          ticketingLoginButton, ticketingNoTicketsAvailableContainer, ticketsLoggedInContainer,
          ticketsLoggedOutContainer, toolbar);
    }
    // Reached only through a break. getResourceName gives the full resource name of the failed id,
    // in the form package:type/entry, which makes the message easier to trace than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException whose message carries that name, not as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
