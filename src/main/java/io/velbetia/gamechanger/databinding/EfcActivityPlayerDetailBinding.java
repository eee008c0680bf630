/*
 * Holds typed, non-null references to the player detail layout's root CoordinatorLayout and 22
 * descendant views. Among them are an app bar with a collapsing toolbar, three stat key and value
 * text pairs, a tab layout and a view pager. Both inflate overloads inflate the layout and hand
 * its root to bind, which can also be called on any view already inflated from a matching layout.
 * Bind looks the views up one by one in a fixed order and throws on the first absent id, so every
 * public field of a returned binding is set and non-null.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public final class EfcActivityPlayerDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView playerDetailFavouriteStar;

  @NonNull
  public final AppCompatTextView playerDetailFirstname;

  @NonNull
  public final AppCompatImageView playerDetailImage;

  /**
   * Both the name container and the stat container are typed as plain LinearLayout. If the layout
   * gives either id to a different view class, bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout playerDetailNameContainer;

  @NonNull
  public final AppCompatTextView playerDetailNumber;

  /**
   * Typed as FloatingActionButton, so the view with id player_detail_shirt must be one for bind to
   * succeed.
   */
  @NonNull
  public final FloatingActionButton playerDetailShirt;

  /**
   * The three stat rows are bound as separate key and value views, six fields in total, each found
   * by its own id. Bind fails if any one of the six is absent.
   */
  @NonNull
  public final AppCompatTextView playerDetailStat1Key;

  @NonNull
  public final AppCompatTextView playerDetailStat1Value;

  @NonNull
  public final AppCompatTextView playerDetailStat2Key;

  @NonNull
  public final AppCompatTextView playerDetailStat2Value;

  @NonNull
  public final AppCompatTextView playerDetailStat3Key;

  @NonNull
  public final AppCompatTextView playerDetailStat3Value;

  @NonNull
  public final LinearLayout playerDetailStatContainer;

  @NonNull
  public final AppCompatTextView playerDetailSurname;

  @NonNull
  public final AppCompatTextView playerNameToolbar;

  /**
   * Typed as the project's own CustomTabLayout, so the view at id tabs must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatImageView videoItemGradient;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only caller. The parameters follow the same order as the fields and as
   * the lookups in bind, and the constructor copies them without checking.
   */
  private EfcActivityPlayerDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView playerDetailFavouriteStar,
      @NonNull AppCompatTextView playerDetailFirstname,
      @NonNull AppCompatImageView playerDetailImage,
      @NonNull LinearLayout playerDetailNameContainer,
      @NonNull AppCompatTextView playerDetailNumber,
      @NonNull FloatingActionButton playerDetailShirt,
      @NonNull AppCompatTextView playerDetailStat1Key,
      @NonNull AppCompatTextView playerDetailStat1Value,
      @NonNull AppCompatTextView playerDetailStat2Key,
      @NonNull AppCompatTextView playerDetailStat2Value,
      @NonNull AppCompatTextView playerDetailStat3Key,
      @NonNull AppCompatTextView playerDetailStat3Value,
      @NonNull LinearLayout playerDetailStatContainer,
      @NonNull AppCompatTextView playerDetailSurname, @NonNull AppCompatTextView playerNameToolbar,
      @NonNull CustomTabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatImageView videoItemGradient,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.playerDetailFavouriteStar = playerDetailFavouriteStar;
    this.playerDetailFirstname = playerDetailFirstname;
    this.playerDetailImage = playerDetailImage;
    this.playerDetailNameContainer = playerDetailNameContainer;
    this.playerDetailNumber = playerDetailNumber;
    this.playerDetailShirt = playerDetailShirt;
    this.playerDetailStat1Key = playerDetailStat1Key;
    this.playerDetailStat1Value = playerDetailStat1Value;
    this.playerDetailStat2Key = playerDetailStat2Key;
    this.playerDetailStat2Value = playerDetailStat2Value;
    this.playerDetailStat3Key = playerDetailStat3Key;
    this.playerDetailStat3Value = playerDetailStat3Value;
    this.playerDetailStatContainer = playerDetailStatContainer;
    this.playerDetailSurname = playerDetailSurname;
    this.playerNameToolbar = playerNameToolbar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.videoItemGradient = videoItemGradient;
    this.viewpager = viewpager;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcActivityPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcActivityPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and applied by hand below, so the inflater only uses
    // parent to build layout parameters. Passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.efc_activity_player_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static EfcActivityPlayerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id before searching, so on any break the variable id still
    // identifies the missing view. For example, a layout lacking only the view pager passes all
    // earlier checks and leaves the block with id equal to R.id.viewpager.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view with this id is found under rootView. A view
      // found with the id but of another class fails with ClassCastException at this assignment
      // instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.player_detail_favourite_star;
      AppCompatImageView playerDetailFavouriteStar = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailFavouriteStar == null) {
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

      id = R.id.player_detail_number;
      AppCompatTextView playerDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailNumber == null) {
        break missingId;
      }

      id = R.id.player_detail_shirt;
      FloatingActionButton playerDetailShirt = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailShirt == null) {
        break missingId;
      }

      // The six stat lookups run key then value for rows one to three, so when several are absent
      // the error names the first in that order.
      id = R.id.player_detail_stat_1_key;
      AppCompatTextView playerDetailStat1Key = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailStat1Key == null) {
        break missingId;
      }

      id = R.id.player_detail_stat_1_value;
      AppCompatTextView playerDetailStat1Value = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailStat1Value == null) {
        break missingId;
      }

      id = R.id.player_detail_stat_2_key;
      AppCompatTextView playerDetailStat2Key = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailStat2Key == null) {
        break missingId;
      }

      id = R.id.player_detail_stat_2_value;
      AppCompatTextView playerDetailStat2Value = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailStat2Value == null) {
        break missingId;
      }

      id = R.id.player_detail_stat_3_key;
      AppCompatTextView playerDetailStat3Key = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailStat3Key == null) {
        break missingId;
      }

      id = R.id.player_detail_stat_3_value;
      AppCompatTextView playerDetailStat3Value = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailStat3Value == null) {
        break missingId;
      }

      id = R.id.player_detail_stat_container;
      LinearLayout playerDetailStatContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailStatContainer == null) {
        break missingId;
      }

      id = R.id.player_detail_surname;
      AppCompatTextView playerDetailSurname = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailSurname == null) {
        break missingId;
      }

      id = R.id.player_name_toolbar;
      AppCompatTextView playerNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playerNameToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.video_item_gradient;
      AppCompatImageView videoItemGradient = ViewBindings.findChildViewById(rootView, id);
      if (videoItemGradient == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all 22 views were found.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a CoordinatorLayout, even when
      // all 22 children were found.
      return new EfcActivityPlayerDetailBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, playerDetailFavouriteStar, playerDetailFirstname, playerDetailImage,
          playerDetailNameContainer, playerDetailNumber, playerDetailShirt, playerDetailStat1Key,
          playerDetailStat1Value, playerDetailStat2Key, playerDetailStat2Value, playerDetailStat3Key,
          playerDetailStat3Value, playerDetailStatContainer, playerDetailSurname, playerNameToolbar,
          tabs, toolbar, toolbarBack, videoItemGradient, viewpager);
    }
    // getResourceName converts the id to its package:id/entry form, so the exception names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
