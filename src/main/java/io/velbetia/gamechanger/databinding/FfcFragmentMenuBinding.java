/*
 * Binds the menu fragment layout to typed view references. inflate builds the view tree from the
 * layout resource, and bind looks up each required child by id and passes them all to the private
 * constructor. Callers get the outer view from getRoot and the children from the public final
 * fields, which are set once and never reassigned. If any required child is missing, bind throws a
 * NullPointerException naming its id, so a binding object exists only when every view was found.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FfcFragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarAccount;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private FfcFragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView menuRecycler,
      @NonNull LinearLayout rootLayout, @NonNull ImageView sponsorImage, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarAccount, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.menuRecycler = menuRecycler;
    this.rootLayout = rootLayout;
    this.sponsorImage = sponsorImage;
    this.toolbar = toolbar;
    this.toolbarAccount = toolbarAccount;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FfcFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so no parent layout params are applied and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FfcFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so inflate returns the layout's own root rather
    // than the parent, and that root is what bind must receive. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.ffc_fragment_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FfcFragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.menu_recycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      // Casting the root instead of searching makes rootLayout the root view itself. A layout
      // whose root is not a LinearLayout fails here with a ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sponsor_image;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_account;
      AppCompatImageButton toolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FfcFragmentMenuBinding((LinearLayout) rootView, menuRecycler, rootLayout,
          sponsorImage, toolbar, toolbarAccount, toolbarTitle);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, if
    // sponsor_image is absent, the message ends with its package-qualified name, such as
    // ":id/sponsor_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
