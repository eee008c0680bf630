/*
 * Binds the views of the efc_fragment_ob_fav_players layout into one object of typed, non-null
 * references. inflate builds the view tree from that layout, optionally appends it to a parent,
 * and hands the layout root to bind. bind resolves 27 child ids in a fixed order and either
 * returns a fully populated binding or throws naming the first id it could not find. Callers then
 * reach every view through the public fields and place getRoot on screen; the binding holds
 * references only and keeps no other state.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

/**
 * Instances are immutable once built, and the private constructor means bind, directly or through
 * inflate, is the only way to get one.
 */
public final class EfcFragmentObFavPlayersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed RelativeLayout because bind casts the searched
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LottieAnimationView obCompleteAnimationView;

  @NonNull
  public final RelativeLayout obCompleteContainer;

  @NonNull
  public final AppCompatTextView obCompleteTitle;

  @NonNull
  public final AppCompatButton obFavPlayerContinue;

  /**
   * The three name, number and picture slots are nine distinct ids, each looked up on its own, and
   * none of them is optional.
   */
  @NonNull
  public final AppCompatTextView obFavPlayerItemName1;

  @NonNull
  public final AppCompatTextView obFavPlayerItemName2;

  @NonNull
  public final AppCompatTextView obFavPlayerItemName3;

  @NonNull
  public final AppCompatTextView obFavPlayerItemNumber1;

  @NonNull
  public final AppCompatTextView obFavPlayerItemNumber2;

  @NonNull
  public final AppCompatTextView obFavPlayerItemNumber3;

  @NonNull
  public final CircleImageView obFavPlayerItemPic1;

  @NonNull
  public final CircleImageView obFavPlayerItemPic2;

  @NonNull
  public final CircleImageView obFavPlayerItemPic3;

  @NonNull
  public final AppCompatButton obFavPlayerSkip;

  @NonNull
  public final LinearLayout obNotificationsInfo;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout selectedPlayersContainer;

  @NonNull
  public final LinearLayout selectedPlayersContainer1;

  @NonNull
  public final LinearLayout selectedPlayersContainer2;

  @NonNull
  public final LinearLayout selectedPlayersContainer3;

  /**
   * Holds the app's own CustomTabLayout class, so the view under tab_layout in the layout must be
   * that class or bind fails on the cast.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final LinearLayout ticksContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final TextView warningText;

  /**
   * Stores the references without checking them; every argument is already non-null because bind
   * returns early on any null lookup.
   */
  private EfcFragmentObFavPlayersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintText, @NonNull LottieAnimationView obCompleteAnimationView,
      @NonNull RelativeLayout obCompleteContainer, @NonNull AppCompatTextView obCompleteTitle,
      @NonNull AppCompatButton obFavPlayerContinue, @NonNull AppCompatTextView obFavPlayerItemName1,
      @NonNull AppCompatTextView obFavPlayerItemName2,
      @NonNull AppCompatTextView obFavPlayerItemName3,
      @NonNull AppCompatTextView obFavPlayerItemNumber1,
      @NonNull AppCompatTextView obFavPlayerItemNumber2,
      @NonNull AppCompatTextView obFavPlayerItemNumber3,
      @NonNull CircleImageView obFavPlayerItemPic1, @NonNull CircleImageView obFavPlayerItemPic2,
      @NonNull CircleImageView obFavPlayerItemPic3, @NonNull AppCompatButton obFavPlayerSkip,
      @NonNull LinearLayout obNotificationsInfo, @NonNull ViewPager2 pager,
      @NonNull LinearLayout selectedPlayersContainer,
      @NonNull LinearLayout selectedPlayersContainer1,
      @NonNull LinearLayout selectedPlayersContainer2,
      @NonNull LinearLayout selectedPlayersContainer3, @NonNull CustomTabLayout tabLayout,
      @NonNull LinearLayout ticksContainer, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarBack,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.obCompleteAnimationView = obCompleteAnimationView;
    this.obCompleteContainer = obCompleteContainer;
    this.obCompleteTitle = obCompleteTitle;
    this.obFavPlayerContinue = obFavPlayerContinue;
    this.obFavPlayerItemName1 = obFavPlayerItemName1;
    this.obFavPlayerItemName2 = obFavPlayerItemName2;
    this.obFavPlayerItemName3 = obFavPlayerItemName3;
    this.obFavPlayerItemNumber1 = obFavPlayerItemNumber1;
    this.obFavPlayerItemNumber2 = obFavPlayerItemNumber2;
    this.obFavPlayerItemNumber3 = obFavPlayerItemNumber3;
    this.obFavPlayerItemPic1 = obFavPlayerItemPic1;
    this.obFavPlayerItemPic2 = obFavPlayerItemPic2;
    this.obFavPlayerItemPic3 = obFavPlayerItemPic3;
    this.obFavPlayerSkip = obFavPlayerSkip;
    this.obNotificationsInfo = obNotificationsInfo;
    this.pager = pager;
    this.selectedPlayersContainer = selectedPlayersContainer;
    this.selectedPlayersContainer1 = selectedPlayersContainer1;
    this.selectedPlayersContainer2 = selectedPlayersContainer2;
    this.selectedPlayersContainer3 = selectedPlayersContainer3;
    this.tabLayout = tabLayout;
    this.ticksContainer = ticksContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind searched, the top of the inflated layout, never the parent it may
    // have been added to.
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes get no parent-derived layout params; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static EfcFragmentObFavPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentObFavPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be resolved for that container, but attach
    // is always false because an attaching inflate returns the parent rather than the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.efc_fragment_ob_fav_players, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null; the
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as it came from this layout and its root is a
   * RelativeLayout.
   */
  @NonNull
  public static EfcFragmentObFavPlayersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below; the return at its end is the
    // only way past it on success.
    missingId: {
      id = R.id.hint_text;
      // findChildViewById searches below rootView and casts to the declared type, so a view that
      // has the id but another class fails here with ClassCastException instead of the missing-id
      // message.
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.ob_complete_animation_view;
      LottieAnimationView obCompleteAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteAnimationView == null) {
        break missingId;
      }

      id = R.id.ob_complete_container;
      RelativeLayout obCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteContainer == null) {
        break missingId;
      }

      id = R.id.ob_complete_title;
      AppCompatTextView obCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteTitle == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_continue;
      AppCompatButton obFavPlayerContinue = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerContinue == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_name_1;
      AppCompatTextView obFavPlayerItemName1 = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemName1 == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_name_2;
      AppCompatTextView obFavPlayerItemName2 = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemName2 == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_name_3;
      AppCompatTextView obFavPlayerItemName3 = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemName3 == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_number_1;
      AppCompatTextView obFavPlayerItemNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemNumber1 == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_number_2;
      AppCompatTextView obFavPlayerItemNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemNumber2 == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_number_3;
      AppCompatTextView obFavPlayerItemNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemNumber3 == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_pic_1;
      CircleImageView obFavPlayerItemPic1 = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemPic1 == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_pic_2;
      CircleImageView obFavPlayerItemPic2 = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemPic2 == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_pic_3;
      CircleImageView obFavPlayerItemPic3 = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemPic3 == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_skip;
      AppCompatButton obFavPlayerSkip = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerSkip == null) {
        break missingId;
      }

      id = R.id.ob_notifications_info;
      LinearLayout obNotificationsInfo = ViewBindings.findChildViewById(rootView, id);
      if (obNotificationsInfo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.selected_players_container;
      LinearLayout selectedPlayersContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlayersContainer == null) {
        break missingId;
      }

      id = R.id.selected_players_container_1;
      LinearLayout selectedPlayersContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlayersContainer1 == null) {
        break missingId;
      }

      id = R.id.selected_players_container_2;
      LinearLayout selectedPlayersContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlayersContainer2 == null) {
        break missingId;
      }

      id = R.id.selected_players_container_3;
      LinearLayout selectedPlayersContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlayersContainer3 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ticks_container;
      LinearLayout ticksContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticksContainer == null) {
        break missingId;
      }

      // If several descendants share an id, the lookup returns the first one found in child order,
      // so a duplicate title earlier in the tree would be bound instead.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Last of the 27 lookups: getting past this check means every required id resolved.
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The root cast is not covered by the lookups, so a root of another type throws
      // ClassCastException here even when all children were found.
      return new EfcFragmentObFavPlayersBinding((RelativeLayout) rootView, hintText,
          obCompleteAnimationView, obCompleteContainer, obCompleteTitle, obFavPlayerContinue,
          obFavPlayerItemName1, obFavPlayerItemName2, obFavPlayerItemName3,
          obFavPlayerItemNumber1, obFavPlayerItemNumber2, obFavPlayerItemNumber3,
          obFavPlayerItemPic1, obFavPlayerItemPic2, obFavPlayerItemPic3, obFavPlayerSkip,
          obNotificationsInfo, pager, selectedPlayersContainer, selectedPlayersContainer1,
          selectedPlayersContainer2, selectedPlayersContainer3, tabLayout, ticksContainer, title,
          toolbar, toolbarBack, warningText);
    }
    // Reached only through a break. Example: if ticks_container is the only missing view, id still
    // holds R.id.ticks_container and the message ends in the form package:id/ticks_container. When
    // several views are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
