/*
 * Binds the match-ticket screen layout to typed fields. inflate loads
 * R.layout.ticketing_fortress_match_ticket_activity and hands its root to bind. bind looks up six
 * required views by id, wraps the save-to-Gpay view in its own
 * TicketingAddToGoogleWalletButtonBinding, and stores the results in final fields. Any absent view
 * stops bind with a NullPointerException naming that view's resource, so no instance is ever built
 * with a null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.KKViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class TicketingFortressMatchTicketActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * Held as a nested binding rather than a plain view, so callers reach the views inside it
   * through this object.
   */
  @NonNull
  public final TicketingAddToGoogleWalletButtonBinding matchTicketSaveToGpay;

  @NonNull
  public final KKViewPager matchTicketViewPager;

  @NonNull
  public final LinearLayout ticketingAddToWalletContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  private TicketingFortressMatchTicketActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollingPagerIndicator indicator,
      @NonNull TicketingAddToGoogleWalletButtonBinding matchTicketSaveToGpay,
      @NonNull KKViewPager matchTicketViewPager,
      @NonNull LinearLayout ticketingAddToWalletContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.matchTicketSaveToGpay = matchTicketSaveToGpay;
    this.matchTicketViewPager = matchTicketViewPager;
    this.ticketingAddToWalletContainer = ticketingAddToWalletContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingFortressMatchTicketActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingFortressMatchTicketActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams. Attaching
    // is done by hand below so that bind receives the layout's own root; inflating with attach set
    // to true would return the parent instead.
    View root = inflater.inflate(R.layout.ticketing_fortress_match_ticket_activity, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingFortressMatchTicketActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.match_ticket_save_to_gpay;
      View matchTicketSaveToGpay = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketSaveToGpay == null) {
        break missingId;
      }
      // This is built before the remaining checks, and its own bind can fail on its inner views.
      // If a later view here turns out to be missing, this nested binding is simply discarded.
      TicketingAddToGoogleWalletButtonBinding binding_matchTicketSaveToGpay = TicketingAddToGoogleWalletButtonBinding.bind(matchTicketSaveToGpay);

      id = R.id.match_ticket_view_pager;
      KKViewPager matchTicketViewPager = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketViewPager == null) {
        break missingId;
      }

      id = R.id.ticketing_add_to_wallet_container;
      LinearLayout ticketingAddToWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketingAddToWalletContainer == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TicketingFortressMatchTicketActivityBinding((RelativeLayout) rootView, indicator,
          binding_matchTicketSaveToGpay, matchTicketViewPager, ticketingAddToWalletContainer,
          toolbar, toolbarBack);
    }
    // This is reached only by a break, with id holding the last id tried. For example, if
    // indicator and the Gpay view are found but match_ticket_view_pager is absent, id is
    // R.id.match_ticket_view_pager, and the message ends with that view's package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
