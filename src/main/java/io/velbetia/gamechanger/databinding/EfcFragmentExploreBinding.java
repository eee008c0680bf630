/*
 * Holds typed references to the twenty views of the efc_fragment_explore layout. inflate builds
 * that layout and passes its root to bind, and bind can also wrap a root that was inflated
 * elsewhere. bind looks up each child by id in field order, stops at the first one it cannot find,
 * and throws an exception naming that id; otherwise it hands all the views to the private
 * constructor. The fields are final, so a binding never changes which views it points at.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * Instances exist only through bind, either called directly or via inflate, because the
 * constructor is private.
 */
public final class EfcFragmentExploreBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind. A layout with any other root class fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed AppCompatButton here, while the account binding holds a MaterialButton under an id of
   * the same name. Each binding follows the class declared in its own layout.
   */
  @NonNull
  public final AppCompatButton exploreAccountAuthButton;

  /**
   * bind requires both account card containers, the logged-in one and the logged-out one, so both
   * are always found. Showing one and hiding the other is left to the caller.
   */
  @NonNull
  public final LinearLayout exploreAccountCardLoggedIn;

  @NonNull
  public final LinearLayout exploreAccountCardLoggedOut;

  @NonNull
  public final AppCompatTextView exploreAccountMembership;

  @NonNull
  public final AppCompatTextView exploreAccountUsername;

  @NonNull
  public final AppCompatButton exploreContactUsButton;

  @NonNull
  public final AppCompatButton exploreFaqButton;

  /**
   * The menu entries are held as CardView, so any click listener is attached to the card itself.
   */
  @NonNull
  public final CardView exploreMenuAppExclusives;

  @NonNull
  public final CardView exploreMenuMembersArea;

  @NonNull
  public final AppCompatImageView exploreMenuMembersAreaLock;

  @NonNull
  public final CardView exploreMenuNews;

  @NonNull
  public final CardView exploreMenuPodcasts;

  @NonNull
  public final CardView exploreMenuRewards;

  @NonNull
  public final CardView exploreMenuSquad;

  @NonNull
  public final CardView exploreMenuStadium;

  @NonNull
  public final CardView exploreMenuTv;

  @NonNull
  public final AppCompatButton explorePrivacyPolicyButton;

  @NonNull
  public final AppCompatButton exploreWebsiteButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Eight of the arguments are CardViews and several are AppCompatButtons. The compiler cannot
   * catch a swap among them, so arguments must be passed in field order.
   */
  private EfcFragmentExploreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton exploreAccountAuthButton,
      @NonNull LinearLayout exploreAccountCardLoggedIn,
      @NonNull LinearLayout exploreAccountCardLoggedOut,
      @NonNull AppCompatTextView exploreAccountMembership,
      @NonNull AppCompatTextView exploreAccountUsername,
      @NonNull AppCompatButton exploreContactUsButton, @NonNull AppCompatButton exploreFaqButton,
      @NonNull CardView exploreMenuAppExclusives, @NonNull CardView exploreMenuMembersArea,
      @NonNull AppCompatImageView exploreMenuMembersAreaLock, @NonNull CardView exploreMenuNews,
      @NonNull CardView exploreMenuPodcasts, @NonNull CardView exploreMenuRewards,
      @NonNull CardView exploreMenuSquad, @NonNull CardView exploreMenuStadium,
      @NonNull CardView exploreMenuTv, @NonNull AppCompatButton explorePrivacyPolicyButton,
      @NonNull AppCompatButton exploreWebsiteButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.exploreAccountAuthButton = exploreAccountAuthButton;
    this.exploreAccountCardLoggedIn = exploreAccountCardLoggedIn;
    this.exploreAccountCardLoggedOut = exploreAccountCardLoggedOut;
    this.exploreAccountMembership = exploreAccountMembership;
    this.exploreAccountUsername = exploreAccountUsername;
    this.exploreContactUsButton = exploreContactUsButton;
    this.exploreFaqButton = exploreFaqButton;
    this.exploreMenuAppExclusives = exploreMenuAppExclusives;
    this.exploreMenuMembersArea = exploreMenuMembersArea;
    this.exploreMenuMembersAreaLock = exploreMenuMembersAreaLock;
    this.exploreMenuNews = exploreMenuNews;
    this.exploreMenuPodcasts = exploreMenuPodcasts;
    this.exploreMenuRewards = exploreMenuRewards;
    this.exploreMenuSquad = exploreMenuSquad;
    this.exploreMenuStadium = exploreMenuStadium;
    this.exploreMenuTv = exploreMenuTv;
    this.explorePrivacyPolicyButton = explorePrivacyPolicyButton;
    this.exploreWebsiteButton = exploreWebsiteButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the view bind received, already narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static EfcFragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Attaching stays off so
    // that the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.efc_fragment_explore, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only searches below rootView and never inflates, so rootView must already hold every id listed
   * in this method.
   */
  @NonNull
  public static EfcFragmentExploreBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    // Any failed lookup breaks out of this block. Only a run in which every lookup succeeds
    // reaches the return statement.
    missingId: {
      // The id is stored before each lookup, so after a break it names the view that failed.
      // Because lookups run in field order, a layout lacking both explore_faq_button and toolbar
      // reports only explore_faq_button.
      id = R.id.explore_account_auth_button;
      // The generic lookup casts its result at this assignment, so a view with this id but a
      // different class throws ClassCastException instead of returning null.
      AppCompatButton exploreAccountAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreAccountAuthButton == null) {
        break missingId;
      }

      id = R.id.explore_account_card_logged_in;
      LinearLayout exploreAccountCardLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (exploreAccountCardLoggedIn == null) {
        break missingId;
      }

      id = R.id.explore_account_card_logged_out;
      LinearLayout exploreAccountCardLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (exploreAccountCardLoggedOut == null) {
        break missingId;
      }

      id = R.id.explore_account_membership;
      AppCompatTextView exploreAccountMembership = ViewBindings.findChildViewById(rootView, id);
      if (exploreAccountMembership == null) {
        break missingId;
      }

      id = R.id.explore_account_username;
      AppCompatTextView exploreAccountUsername = ViewBindings.findChildViewById(rootView, id);
      if (exploreAccountUsername == null) {
        break missingId;
      }

      id = R.id.explore_contact_us_button;
      AppCompatButton exploreContactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreContactUsButton == null) {
        break missingId;
      }

      id = R.id.explore_faq_button;
      AppCompatButton exploreFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreFaqButton == null) {
        break missingId;
      }

      id = R.id.explore_menu_app_exclusives;
      CardView exploreMenuAppExclusives = ViewBindings.findChildViewById(rootView, id);
      if (exploreMenuAppExclusives == null) {
        break missingId;
      }

      id = R.id.explore_menu_members_area;
      CardView exploreMenuMembersArea = ViewBindings.findChildViewById(rootView, id);
      if (exploreMenuMembersArea == null) {
        break missingId;
      }

      id = R.id.explore_menu_members_area_lock;
      AppCompatImageView exploreMenuMembersAreaLock = ViewBindings.findChildViewById(rootView, id);
      if (exploreMenuMembersAreaLock == null) {
        break missingId;
      }

      id = R.id.explore_menu_news;
      CardView exploreMenuNews = ViewBindings.findChildViewById(rootView, id);
      if (exploreMenuNews == null) {
        break missingId;
      }

      id = R.id.explore_menu_podcasts;
      CardView exploreMenuPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (exploreMenuPodcasts == null) {
        break missingId;
      }

      id = R.id.explore_menu_rewards;
      CardView exploreMenuRewards = ViewBindings.findChildViewById(rootView, id);
      if (exploreMenuRewards == null) {
        break missingId;
      }

      id = R.id.explore_menu_squad;
      CardView exploreMenuSquad = ViewBindings.findChildViewById(rootView, id);
      if (exploreMenuSquad == null) {
        break missingId;
      }

      id = R.id.explore_menu_stadium;
      CardView exploreMenuStadium = ViewBindings.findChildViewById(rootView, id);
      if (exploreMenuStadium == null) {
        break missingId;
      }

      id = R.id.explore_menu_tv;
      CardView exploreMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreMenuTv == null) {
        break missingId;
      }

      id = R.id.explore_privacy_policy_button;
      AppCompatButton explorePrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (explorePrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.explore_website_button;
      AppCompatButton exploreWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreWebsiteButton == null) {
        break missingId;
      }

      // The toolbar id is shared with other layouts, but the search stays below this rootView.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast needs rootView itself to be a
      // RelativeLayout.
      return new EfcFragmentExploreBinding((RelativeLayout) rootView, exploreAccountAuthButton,
          exploreAccountCardLoggedIn, exploreAccountCardLoggedOut, exploreAccountMembership,
          exploreAccountUsername, exploreContactUsButton, exploreFaqButton, exploreMenuAppExclusives,
          exploreMenuMembersArea, exploreMenuMembersAreaLock, exploreMenuNews, exploreMenuPodcasts,
          exploreMenuRewards, exploreMenuSquad, exploreMenuStadium, exploreMenuTv,
          explorePrivacyPolicyButton, exploreWebsiteButton, toolbar, toolbarTitle);
    }
    // getResourceName gives a name of the form package:id/entry, so the message shows the layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a missing view fails immediately instead of showing up later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
