/*
 * Holds typed references to the views of the players filter layout. These are the back, close and
 * reset buttons, a filter button, the filters list, an options recycler and an included team
 * filter item wrapped in its own binding. inflate builds the layout and calls bind, which looks up
 * each view by id in a fixed order and stops at the first one that is absent. The constructor only
 * stores what bind found. The root is cast to LinearLayout, so the layout root must be one.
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

/**
 * This class holds all view's in videos2_browse_players_filter.xml
 */
public final class Videos2BrowsePlayersFilterBinding implements ViewBinding {
  /**
   * This is the view handed to bind, and it is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final LinearLayoutCompat filterButton;

  @NonNull
  public final RecyclerView filterOptionsRecycler;

  @NonNull
  public final LinearLayoutCompat filtersList;

  @NonNull
  public final ImageButton resetButton;

  /**
   * A nested binding for the included item, built by Videos2FilterItemBinding.bind on the view
   * found under team_filter.
   */
  @NonNull
  public final Videos2FilterItemBinding teamFilter;

  private Videos2BrowsePlayersFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton closeButton,
      @NonNull LinearLayoutCompat filterButton, @NonNull RecyclerView filterOptionsRecycler,
      @NonNull LinearLayoutCompat filtersList, @NonNull ImageButton resetButton,
      @NonNull Videos2FilterItemBinding teamFilter) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.filterButton = filterButton;
    this.filterOptionsRecycler = filterOptionsRecycler;
    this.filtersList = filtersList;
    this.resetButton = resetButton;
    this.teamFilter = teamFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BrowsePlayersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BrowsePlayersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent, if any, only supplies layout
    // params, and adding the view is done by hand below.
    View root = inflater.inflate(R.layout.videos2_browse_players_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BrowsePlayersFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before searching. A break therefore leaves id naming
    // the first missing view.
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

      id = R.id.team_filter;
      View teamFilter = ViewBindings.findChildViewById(rootView, id);
      if (teamFilter == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding rather than stored as a plain View.
      Videos2FilterItemBinding binding_teamFilter = Videos2FilterItemBinding.bind(teamFilter);

      // This is reached only when all seven lookups found their view.
      return new Videos2BrowsePlayersFilterBinding((LinearLayout) rootView, backButton,
          closeButton, filterButton, filterOptionsRecycler, filtersList, resetButton,
          binding_teamFilter);
    }
    // For example, if filter_button is missing, id holds R.id.filter_button. getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
