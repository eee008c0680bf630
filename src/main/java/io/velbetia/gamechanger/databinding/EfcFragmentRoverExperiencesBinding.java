/*
 * Inflates or binds the rover-experiences fragment layout and keeps typed references to six named
 * child views under a RelativeLayout root. Both inflate overloads end in bind. bind looks each
 * view up by id in a fixed order and builds an instance only when every lookup succeeds; otherwise
 * it throws, naming the first id it could not find. The fields are final and set once in the
 * private constructor, so an instance always points into the single view tree it was bound from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcFragmentRoverExperiencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout roverEmpty;

  @NonNull
  public final RecyclerView roverExperienceRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private EfcFragmentRoverExperiencesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout roverEmpty, @NonNull RecyclerView roverExperienceRecycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.roverEmpty = roverEmpty;
    this.roverExperienceRecycler = roverExperienceRecycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcFragmentRoverExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentRoverExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params, and attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.efc_fragment_rover_experiences, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The single-argument overload passes
      // false, so it never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcFragmentRoverExperiencesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block while id still holds that view's id. Code
    // after the block therefore runs only on failure, and a successful bind returns from inside
    // the block.
    missingId: {
      id = R.id.rover_empty;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A null result means no view in the tree carries this id.
      LinearLayout roverEmpty = ViewBindings.findChildViewById(rootView, id);
      if (roverEmpty == null) {
        break missingId;
      }

      id = R.id.rover_experience_recycler;
      RecyclerView roverExperienceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (roverExperienceRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout. Binding a view of another type whose
      // children match would throw ClassCastException here.
      return new EfcFragmentRoverExperiencesBinding((RelativeLayout) rootView, roverEmpty,
          roverExperienceRecycler, swipeRefresh, toolbar, toolbarBack, toolbarTitle);
    }
    // getResourceName turns the int id into its full resource name. For example, if only
    // toolbar_back is absent, id is still R.id.toolbar_back here, and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a binding with every field
    // non-null or get no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
