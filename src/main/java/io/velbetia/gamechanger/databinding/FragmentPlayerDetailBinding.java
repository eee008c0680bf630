/*
 * Holds typed references to the named views of the fragment_player_detail layout: a LinearLayout
 * root with a collapsing header, a CustomTabLayout and a ViewPager. The header views include
 * background and player images, name, number and shirt views, and next and previous name
 * containers. inflate creates the tree and passes its top view to bind, which runs seventeen
 * lookups in a fixed order and constructs the holder only once all of them succeed. The
 * constructor is private, so each instance comes from bind with every field non-null, and each
 * inflate call yields a fresh tree and holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public final class FragmentPlayerDetailBinding implements ViewBinding {
  /**
   * Private top view; callers reach it through getRoot, which is typed as LinearLayout so no cast
   * is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppBarLayout bottomSheetAppbar;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CollapsingToolbarLayout headerLayout;

  /**
   * This is androidx.viewpager's ViewPager rather than ViewPager2, so it is driven by a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatTextView playerDetailFirstname;

  @NonNull
  public final AppCompatImageView playerDetailImage;

  @NonNull
  public final LinearLayout playerDetailNameContainer;

  @NonNull
  public final LinearLayout playerDetailNextContainer;

  @NonNull
  public final AppCompatTextView playerDetailNextName;

  @NonNull
  public final LinearLayout playerDetailNextPreviousContainer;

  @NonNull
  public final AppCompatTextView playerDetailNumber;

  @NonNull
  public final AppCompatTextView playerDetailPrevName;

  @NonNull
  public final LinearLayout playerDetailPreviousContainer;

  @NonNull
  public final AppCompatButton playerDetailShirt;

  @NonNull
  public final AppCompatTextView playerDetailSurname;

  /**
   * Typed as the app's own CustomTabLayout; the id tabs also appears in other layouts, but each
   * binding looks it up only under its own root.
   */
  @NonNull
  public final CustomTabLayout tabs;

  private FragmentPlayerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppBarLayout bottomSheetAppbar,
      @NonNull RelativeLayout content, @NonNull CollapsingToolbarLayout headerLayout,
      @NonNull ViewPager pager, @NonNull AppCompatTextView playerDetailFirstname,
      @NonNull AppCompatImageView playerDetailImage,
      @NonNull LinearLayout playerDetailNameContainer,
      @NonNull LinearLayout playerDetailNextContainer,
      @NonNull AppCompatTextView playerDetailNextName,
      @NonNull LinearLayout playerDetailNextPreviousContainer,
      @NonNull AppCompatTextView playerDetailNumber,
      @NonNull AppCompatTextView playerDetailPrevName,
      @NonNull LinearLayout playerDetailPreviousContainer,
      @NonNull AppCompatButton playerDetailShirt, @NonNull AppCompatTextView playerDetailSurname,
      @NonNull CustomTabLayout tabs) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bottomSheetAppbar = bottomSheetAppbar;
    this.content = content;
    this.headerLayout = headerLayout;
    this.pager = pager;
    this.playerDetailFirstname = playerDetailFirstname;
    this.playerDetailImage = playerDetailImage;
    this.playerDetailNameContainer = playerDetailNameContainer;
    this.playerDetailNextContainer = playerDetailNextContainer;
    this.playerDetailNextName = playerDetailNextName;
    this.playerDetailNextPreviousContainer = playerDetailNextPreviousContainer;
    this.playerDetailNumber = playerDetailNumber;
    this.playerDetailPrevName = playerDetailPrevName;
    this.playerDetailPreviousContainer = playerDetailPreviousContainer;
    this.playerDetailShirt = playerDetailShirt;
    this.playerDetailSurname = playerDetailSurname;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: the view is not attached, and the root's layout
    // params from XML are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; adding it happens
    // separately so that inflate returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_player_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out to the error code below, and the only normal
    // exit is the return at its end. id is set before each lookup so that after a break it names
    // the view that was missing.
    missingId: {
      id = R.id.background_image;
      // Each lookup searches the descendants of rootView; the result type is inferred from the
      // variable, so a view of another class under this id fails with ClassCastException on
      // assignment.
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_appbar;
      AppBarLayout bottomSheetAppbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAppbar == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header_layout;
      CollapsingToolbarLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.player_detail_firstname;
      AppCompatTextView playerDetailFirstname = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailFirstname == null) {
        break missingId;
      }

      id = R.id.player_detail_image;
      AppCompatImageView playerDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailImage == null) {
        break missingId;
      }

      id = R.id.player_detail_name_container;
      LinearLayout playerDetailNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailNameContainer == null) {
        break missingId;
      }

      id = R.id.player_detail_next_container;
      LinearLayout playerDetailNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailNextContainer == null) {
        break missingId;
      }

      id = R.id.player_detail_next_name;
      AppCompatTextView playerDetailNextName = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailNextName == null) {
        break missingId;
      }

      id = R.id.player_detail_next_previous_container;
      LinearLayout playerDetailNextPreviousContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailNextPreviousContainer == null) {
        break missingId;
      }

      id = R.id.player_detail_number;
      AppCompatTextView playerDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailNumber == null) {
        break missingId;
      }

      id = R.id.player_detail_prev_name;
      AppCompatTextView playerDetailPrevName = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailPrevName == null) {
        break missingId;
      }

      id = R.id.player_detail_previous_container;
      LinearLayout playerDetailPreviousContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailPreviousContainer == null) {
        break missingId;
      }

      id = R.id.player_detail_shirt;
      AppCompatButton playerDetailShirt = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailShirt == null) {
        break missingId;
      }

      id = R.id.player_detail_surname;
      AppCompatTextView playerDetailSurname = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailSurname == null) {
        break missingId;
      }

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast throws ClassCastException
      // if the top view is not a LinearLayout, and the arguments follow the constructor's
      // parameter order, so a change to one must be matched in the other.
      return new FragmentPlayerDetailBinding((LinearLayout) rootView, backgroundImage,
          bottomSheetAppbar, content, headerLayout, pager, playerDetailFirstname, playerDetailImage,
          playerDetailNameContainer, playerDetailNextContainer, playerDetailNextName,
          playerDetailNextPreviousContainer, playerDetailNumber, playerDetailPrevName,
          playerDetailPreviousContainer, playerDetailShirt, playerDetailSurname, tabs);
    }
    // Resource names have the form package:type/entry, so a missing tabs view gives a message
    // ending in :id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
