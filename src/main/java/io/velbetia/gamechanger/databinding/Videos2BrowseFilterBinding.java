/*
 * Binds the browse filter panel: a LinearLayout root holding back, close and reset buttons, a
 * LinearLayoutCompat held as filterButton, and two RecyclerViews, filterOptionsRecycler and
 * recycler. inflate builds the layout and passes the root to bind. bind resolves all six children
 * by id in a fixed order and throws on the first one it cannot find. The binding holds only view
 * references; what each view shows is set by its callers.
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

public final class Videos2BrowseFilterBinding implements ViewBinding {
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
  public final RecyclerView recycler;

  /**
   * resetButton is a plain ImageButton, unlike the AppCompatImageButton back and close buttons, so
   * it is looked up with that type.
   */
  @NonNull
  public final ImageButton resetButton;

  private Videos2BrowseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton closeButton,
      @NonNull LinearLayoutCompat filterButton, @NonNull RecyclerView filterOptionsRecycler,
      @NonNull RecyclerView recycler, @NonNull ImageButton resetButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.filterButton = filterButton;
    this.filterOptionsRecycler = filterOptionsRecycler;
    this.recycler = recycler;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BrowseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BrowseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videos2_browse_filter, parent, false);
    // Requires a non-null parent when true; the root is added with addView after inflation, not by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BrowseFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is back, close, filter, options recycler, recycler, reset. id holds the current
    // one, so a break reports the first absent child; for example, a layout lacking both recyclers
    // reports filter_options_recycler.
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reset_button;
      ImageButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; casting the root to LinearLayout matches
      // getRoot's return type.
      return new Videos2BrowseFilterBinding((LinearLayout) rootView, backButton, closeButton,
          filterButton, filterOptionsRecycler, recycler, resetButton);
    }
    // getResourceName converts the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
