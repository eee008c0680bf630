/*
 * Binds the tables fragment layout, whose root is a RelativeLayout, to 27 typed child views. These
 * cover an alternative-table button, the header (competition text, logo, switch, fullscreen
 * button), a legend, the menu-option images, a swipe-refresh wrapper, empty and form containers, a
 * row of table_item text views, a points container and the recycler. inflate builds the tree from
 * the layout resource. bind resolves every child by id in a fixed order and only then calls the
 * private constructor. Callers reach the views through the final public fields. If any lookup
 * returns null, bind throws a NullPointerException naming that id, so a partly filled binding is
 * never produced.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FfcFragmentTablesBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings. getRoot returns it
   * with that type, so callers can use RelativeLayout APIs without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView alternativeTableBtn;

  @NonNull
  public final TextView alternativeTableBtnTitle;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * menu_option_background, menu_option_gradient and menu_option_icon are the same R.id constants
   * that FfcMenuHeroBinding looks up. Ids are app-wide, so each binding finds the copy under its
   * own root.
   */
  @NonNull
  public final ImageView menuOptionBackground;

  @NonNull
  public final ImageView menuOptionGradient;

  @NonNull
  public final ImageView menuOptionIcon;

  /**
   * Found like any other child by id. Its presence in the tree does not change how the other
   * lookups search.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout tableEmptyContainer;

  @NonNull
  public final LinearLayout tableFormContainer;

  @NonNull
  public final AppCompatImageButton tableFullscreenButton;

  @NonNull
  public final AppCompatTextView tableHeaderCompetition;

  @NonNull
  public final AppCompatImageView tableHeaderLogo;

  /**
   * An AppCompat SwitchCompat, so the view under this id must be that class or the assignment cast
   * in bind throws.
   */
  @NonNull
  public final SwitchCompat tableHeaderSwitch;

  /**
   * Each table_item field holds one view, found once when bind runs. Nothing in this class looks
   * them up again or updates them.
   */
  @NonNull
  public final LinearLayout tableItemContainer;

  @NonNull
  public final AppCompatTextView tableItemDraws;

  @NonNull
  public final AppCompatTextView tableItemGamesPlayed;

  @NonNull
  public final AppCompatTextView tableItemGoalDifference;

  @NonNull
  public final AppCompatTextView tableItemGoalsAgainst;

  @NonNull
  public final AppCompatTextView tableItemGoalsFor;

  @NonNull
  public final AppCompatTextView tableItemLosses;

  @NonNull
  public final AppCompatTextView tableItemPoints;

  @NonNull
  public final AppCompatTextView tableItemTeam;

  @NonNull
  public final AppCompatTextView tableItemWins;

  @NonNull
  public final LinearLayout tablePointsContainer;

  /**
   * The list view of this layout, bound like the rest. Its items are not handled here.
   */
  @NonNull
  public final RecyclerView tablesRecycler;

  /**
   * The parameters are positional, and fourteen of them share the type AppCompatTextView. Swapping
   * two of them, either here or in the call at the end of bind, still compiles but stores the
   * wrong view in a field. Keep this list, the assignments and that call in the same order.
   */
  private FfcFragmentTablesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView alternativeTableBtn, @NonNull TextView alternativeTableBtnTitle,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout legendLayout,
      @NonNull LinearLayout mainContainer, @NonNull ImageView menuOptionBackground,
      @NonNull ImageView menuOptionGradient, @NonNull ImageView menuOptionIcon,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout tableEmptyContainer,
      @NonNull LinearLayout tableFormContainer,
      @NonNull AppCompatImageButton tableFullscreenButton,
      @NonNull AppCompatTextView tableHeaderCompetition, @NonNull AppCompatImageView tableHeaderLogo,
      @NonNull SwitchCompat tableHeaderSwitch, @NonNull LinearLayout tableItemContainer,
      @NonNull AppCompatTextView tableItemDraws, @NonNull AppCompatTextView tableItemGamesPlayed,
      @NonNull AppCompatTextView tableItemGoalDifference,
      @NonNull AppCompatTextView tableItemGoalsAgainst,
      @NonNull AppCompatTextView tableItemGoalsFor, @NonNull AppCompatTextView tableItemLosses,
      @NonNull AppCompatTextView tableItemPoints, @NonNull AppCompatTextView tableItemTeam,
      @NonNull AppCompatTextView tableItemWins, @NonNull LinearLayout tablePointsContainer,
      @NonNull RecyclerView tablesRecycler) {
    // These are plain assignments with no checks, because bind has already rejected every null
    // before calling this constructor.
    this.rootView = rootView;
    this.alternativeTableBtn = alternativeTableBtn;
    this.alternativeTableBtnTitle = alternativeTableBtnTitle;
    this.headerLayout = headerLayout;
    this.legendLayout = legendLayout;
    this.mainContainer = mainContainer;
    this.menuOptionBackground = menuOptionBackground;
    this.menuOptionGradient = menuOptionGradient;
    this.menuOptionIcon = menuOptionIcon;
    this.swipeRefresh = swipeRefresh;
    this.tableEmptyContainer = tableEmptyContainer;
    this.tableFormContainer = tableFormContainer;
    this.tableFullscreenButton = tableFullscreenButton;
    this.tableHeaderCompetition = tableHeaderCompetition;
    this.tableHeaderLogo = tableHeaderLogo;
    this.tableHeaderSwitch = tableHeaderSwitch;
    this.tableItemContainer = tableItemContainer;
    this.tableItemDraws = tableItemDraws;
    this.tableItemGamesPlayed = tableItemGamesPlayed;
    this.tableItemGoalDifference = tableItemGoalDifference;
    this.tableItemGoalsAgainst = tableItemGoalsAgainst;
    this.tableItemGoalsFor = tableItemGoalsFor;
    this.tableItemLosses = tableItemLosses;
    this.tableItemPoints = tableItemPoints;
    this.tableItemTeam = tableItemTeam;
    this.tableItemWins = tableItemWins;
    this.tablePointsContainer = tablePointsContainer;
    this.tablesRecycler = tablesRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root from inflate or bind. It is the outermost view of the layout, which is what
    // a fragment's onCreateView expects.
    return rootView;
  }

  @NonNull
  public static FfcFragmentTablesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout params from a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FfcFragmentTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here, so the returned view is the layout root that bind needs.
    // Attaching happens by hand just below.
    View root = inflater.inflate(R.layout.ffc_fragment_tables, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FfcFragmentTablesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The labelled block runs the 27 lookups in alphabetical order of id name. A null leaves
    // through break with id still set. Only full success reaches the return inside the block.
    missingId: {
      id = R.id.alternative_table_btn;
      // findChildViewById is generic, so the result is cast to CardView on assignment. A view with
      // this id but another class throws ClassCastException instead of reaching the null check.
      CardView alternativeTableBtn = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTableBtn == null) {
        break missingId;
      }

      id = R.id.alternative_table_btn_title;
      TextView alternativeTableBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTableBtnTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.legend_layout;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.menu_option_background;
      ImageView menuOptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionBackground == null) {
        break missingId;
      }

      id = R.id.menu_option_gradient;
      ImageView menuOptionGradient = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionGradient == null) {
        break missingId;
      }

      id = R.id.menu_option_icon;
      ImageView menuOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionIcon == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.table_empty_container;
      LinearLayout tableEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableEmptyContainer == null) {
        break missingId;
      }

      id = R.id.table_form_container;
      LinearLayout tableFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableFormContainer == null) {
        break missingId;
      }

      id = R.id.table_fullscreen_button;
      AppCompatImageButton tableFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (tableFullscreenButton == null) {
        break missingId;
      }

      id = R.id.table_header_competition;
      AppCompatTextView tableHeaderCompetition = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderCompetition == null) {
        break missingId;
      }

      id = R.id.table_header_logo;
      AppCompatImageView tableHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderLogo == null) {
        break missingId;
      }

      id = R.id.table_header_switch;
      SwitchCompat tableHeaderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderSwitch == null) {
        break missingId;
      }

      id = R.id.table_item_container;
      LinearLayout tableItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableItemContainer == null) {
        break missingId;
      }

      // Because lookups run in order, when several views are missing the message names the first.
      // For example, if table_item_draws and table_item_wins are both absent, it names
      // table_item_draws.
      id = R.id.table_item_draws;
      AppCompatTextView tableItemDraws = ViewBindings.findChildViewById(rootView, id);
      if (tableItemDraws == null) {
        break missingId;
      }

      id = R.id.table_item_games_played;
      AppCompatTextView tableItemGamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tableItemGamesPlayed == null) {
        break missingId;
      }

      id = R.id.table_item_goal_difference;
      AppCompatTextView tableItemGoalDifference = ViewBindings.findChildViewById(rootView, id);
      if (tableItemGoalDifference == null) {
        break missingId;
      }

      id = R.id.table_item_goals_against;
      AppCompatTextView tableItemGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tableItemGoalsAgainst == null) {
        break missingId;
      }

      id = R.id.table_item_goals_for;
      AppCompatTextView tableItemGoalsFor = ViewBindings.findChildViewById(rootView, id);
      if (tableItemGoalsFor == null) {
        break missingId;
      }

      id = R.id.table_item_losses;
      AppCompatTextView tableItemLosses = ViewBindings.findChildViewById(rootView, id);
      if (tableItemLosses == null) {
        break missingId;
      }

      id = R.id.table_item_points;
      AppCompatTextView tableItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (tableItemPoints == null) {
        break missingId;
      }

      id = R.id.table_item_team;
      AppCompatTextView tableItemTeam = ViewBindings.findChildViewById(rootView, id);
      if (tableItemTeam == null) {
        break missingId;
      }

      id = R.id.table_item_wins;
      AppCompatTextView tableItemWins = ViewBindings.findChildViewById(rootView, id);
      if (tableItemWins == null) {
        break missingId;
      }

      id = R.id.table_points_container;
      LinearLayout tablePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tablePointsContainer == null) {
        break missingId;
      }

      id = R.id.tables_recycler;
      // Final lookup. If this null check passes, all 27 children exist.
      RecyclerView tablesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tablesRecycler == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root becomes another type throws
      // ClassCastException here. The arguments must stay in the constructor's parameter order.
      return new FfcFragmentTablesBinding((RelativeLayout) rootView, alternativeTableBtn,
          alternativeTableBtnTitle, headerLayout, legendLayout, mainContainer, menuOptionBackground,
          menuOptionGradient, menuOptionIcon, swipeRefresh, tableEmptyContainer,
          tableFormContainer, tableFullscreenButton, tableHeaderCompetition, tableHeaderLogo,
          tableHeaderSwitch, tableItemContainer, tableItemDraws, tableItemGamesPlayed,
          tableItemGoalDifference, tableItemGoalsAgainst, tableItemGoalsFor, tableItemLosses,
          tableItemPoints, tableItemTeam, tableItemWins, tablePointsContainer, tablesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the package-qualified resource name, for example one ending in
    // ":id/table_header_switch" when the switch is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
