/*
 * Looks up the views of the matches filter panel by id in an inflated LinearLayout and holds them
 * as final fields, with the three filter rows wrapped in their own Videos2FilterItemBinding.
 * inflate builds the layout and passes its root to bind, which does every lookup. bind either
 * returns a complete instance or throws, so no field of a returned binding is null.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2BrowseMatchesFilterBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. bind casts it to LinearLayout, so a root of any
   * other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * competitionFilter, seasonFilter and teamFilter hold bindings of included rows rather than
   * views, and their inner views are reached through them.
   */
  @NonNull
  public final Videos2FilterItemBinding competitionFilter;

  @NonNull
  public final LinearLayoutCompat filterButton;

  @NonNull
  public final RecyclerView filterOptionsRecycler;

  @NonNull
  public final LinearLayoutCompat filtersList;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final Videos2FilterItemBinding seasonFilter;

  @NonNull
  public final Videos2FilterItemBinding teamFilter;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private Videos2BrowseMatchesFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton closeButton,
      @NonNull Videos2FilterItemBinding competitionFilter,
      @NonNull LinearLayoutCompat filterButton, @NonNull RecyclerView filterOptionsRecycler,
      @NonNull LinearLayoutCompat filtersList, @NonNull ImageButton resetButton,
      @NonNull Videos2FilterItemBinding seasonFilter,
      @NonNull Videos2FilterItemBinding teamFilter) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.competitionFilter = competitionFilter;
    this.filterButton = filterButton;
    this.filterOptionsRecycler = filterOptionsRecycler;
    this.filtersList = filtersList;
    this.resetButton = resetButton;
    this.seasonFilter = seasonFilter;
    this.teamFilter = teamFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any parent.
   */
  @NonNull
  public static Videos2BrowseMatchesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BrowseMatchesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root makes this method return the layout
    // root instead of the parent, so bind always receives this layout's LinearLayout. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.videos2_browse_matches_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BrowseMatchesFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when one fails the break leaves id holding that
    // view's id for the error below. The search stops at the first missing view in the order
    // listed.
    missingId: {
      id = R.id.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.competition_filter;
      View competitionFilter = ViewBindings.findChildViewById(rootView, id);
      if (competitionFilter == null) {
        break missingId;
      }
      // The row is wrapped at once so that the constructor receives a binding rather than the raw
      // row view.
      Videos2FilterItemBinding binding_competitionFilter = Videos2FilterItemBinding.bind(competitionFilter);

      id = R.id.filter_button;
      LinearLayoutCompat filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_options_recycler;
      RecyclerView filterOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsRecycler == null) {
        break missingId;
      }

      id = R.id.filters_list;
      LinearLayoutCompat filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.reset_button;
      ImageButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.season_filter;
      View seasonFilter = ViewBindings.findChildViewById(rootView, id);
      if (seasonFilter == null) {
        break missingId;
      }
      Videos2FilterItemBinding binding_seasonFilter = Videos2FilterItemBinding.bind(seasonFilter);

      id = R.id.team_filter;
      View teamFilter = ViewBindings.findChildViewById(rootView, id);
      if (teamFilter == null) {
        break missingId;
      }
      Videos2FilterItemBinding binding_teamFilter = Videos2FilterItemBinding.bind(teamFilter);

      // Reached only when all nine lookups succeed.
      return new Videos2BrowseMatchesFilterBinding((LinearLayout) rootView, backButton, closeButton,
          binding_competitionFilter, filterButton, filterOptionsRecycler, filtersList, resetButton,
          binding_seasonFilter, binding_teamFilter);
    }
    // The failure names the resource, such as "io.velbetia.gamechanger:id/reset_button", rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by a throw rather than a null return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
