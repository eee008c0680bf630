/*
 * Wraps the latest_header layout, whose root is a Toolbar, and exposes the account button and
 * crest image found under it, plus the toolbar itself. inflate hands the root to bind, which looks
 * up the two children in order. The first missing id stops the lookups and is named in a
 * NullPointerException.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LatestHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton latestToolbarAccount;

  @NonNull
  public final AppCompatImageView latestToolbarCrest;

  /**
   * Not a child lookup: bind fills it with the root, so toolbar and getRoot() return the same
   * object.
   */
  @NonNull
  public final Toolbar toolbar;

  private LatestHeaderBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageButton latestToolbarAccount,
      @NonNull AppCompatImageView latestToolbarCrest, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.latestToolbarAccount = latestToolbarAccount;
    this.latestToolbarCrest = latestToolbarCrest;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the Toolbar root rather than parent because attach is false; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.latest_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // A failed lookup breaks out of this block to the error code, with id still set to the view
    // that was missing. For example, a found account button but an absent crest reports
    // latest_toolbar_crest.
    missingId: {
      id = R.id.latest_toolbar_account;
      AppCompatImageButton latestToolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (latestToolbarAccount == null) {
        break missingId;
      }

      id = R.id.latest_toolbar_crest;
      AppCompatImageView latestToolbarCrest = ViewBindings.findChildViewById(rootView, id);
      if (latestToolbarCrest == null) {
        break missingId;
      }

      // Casts the root to Toolbar after both children were found, so a root of another type throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new LatestHeaderBinding((Toolbar) rootView, latestToolbarAccount, latestToolbarCrest,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
