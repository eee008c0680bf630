/*
 * Wraps the lfc_tv_fragment layout so callers reach its views through typed final fields instead
 * of repeated lookups. inflate builds the view tree, optionally adds it to a parent, and then
 * hands it to bind. bind finds each required child by ID and wraps the programme_now child in its
 * own LfcProgrammeItemBinding. Only after that does it call the private constructor. A binding is
 * never created with a missing view, because the first absent ID aborts with an exception that
 * names it. The root must be a LinearLayoutCompat, since getRoot returns it with that type.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;

/**
 * All references are fixed at construction and the fields are final, so one binding describes
 * exactly one inflated tree and a new tree needs a new binding.
 */
public final class LfcTvFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView gradient;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A nested binding rather than a plain View: the child found at programme_now is bound in turn,
   * so its own subviews are reached through this field's members.
   */
  @NonNull
  public final LfcProgrammeItemBinding programmeNow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private LfcTvFragmentBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView gradient,
      @NonNull LinearLayoutCompat header, @NonNull AppCompatImageView image,
      @NonNull LfcProgrammeItemBinding programmeNow, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView tag, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.gradient = gradient;
    this.header = header;
    this.image = image;
    this.programmeNow = programmeNow;
    this.recycler = recycler;
    this.tag = tag;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LfcTvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfcTvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return parent
    // instead of the layout root. parent still supplies layout params, and the manual addView
    // below keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.lfc_tv_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfcTvFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up. When a lookup fails and control breaks out of the
    // labelled block, this is the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches beneath rootView, not rootView itself. Lookups run in field
      // order, so when several views are absent only the first in this order is reported.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.gradient;
      AppCompatImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.programme_now;
      View programmeNow = ViewBindings.findChildViewById(rootView, id);
      if (programmeNow == null) {
        break missingId;
      }
      // Binding the nested layout can itself throw if the programme_now view lacks one of its own
      // required children.
      LfcProgrammeItemBinding binding_programmeNow = LfcProgrammeItemBinding.bind(programmeNow);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a LinearLayoutCompat.
      return new LfcTvFragmentBinding((LinearLayoutCompat) rootView, appbar, collapsingToolbar,
          gradient, header, image, binding_programmeNow, recycler, tag, toolbar, toolbarTitle);
    }
    // Example: if recycler is absent, every lookup above it succeeded, id equals R.id.recycler,
    // and the message ends with that resource's full package:id/recycler name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
