/*
 * Wraps the latest_mini_table layout, whose root is a LinearLayout, exposing its competition logo
 * image, its RecyclerView and its view-full button as typed fields. Either inflate overload
 * inflates the layout, optionally attaches it, and passes the root to bind, which resolves the
 * three ids in order. If any is absent, bind throws a NullPointerException naming that id, so no
 * binding with a missing view is ever returned.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LatestMiniTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView miniTableCompetitionLogo;

  @NonNull
  public final RecyclerView miniTableRecycler;

  @NonNull
  public final AppCompatButton miniTableViewFullButton;

  private LatestMiniTableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView miniTableCompetitionLogo,
      @NonNull RecyclerView miniTableRecycler,
      @NonNull AppCompatButton miniTableViewFullButton) {
    this.rootView = rootView;
    this.miniTableCompetitionLogo = miniTableCompetitionLogo;
    this.miniTableRecycler = miniTableRecycler;
    this.miniTableViewFullButton = miniTableViewFullButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestMiniTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestMiniTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the LinearLayout root, not parent. Adding the view
    // manually means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.latest_mini_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestMiniTableBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // Any failed lookup breaks out here with id holding the missing view. For example, if the logo
    // and recycler are found but the button is absent, id is mini_table_view_full_button when the
    // block is left.
    missingId: {
      id = R.id.mini_table_competition_logo;
      AppCompatImageView miniTableCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (miniTableCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.mini_table_recycler;
      RecyclerView miniTableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (miniTableRecycler == null) {
        break missingId;
      }

      id = R.id.mini_table_view_full_button;
      AppCompatButton miniTableViewFullButton = ViewBindings.findChildViewById(rootView, id);
      if (miniTableViewFullButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a different root
      // type throws ClassCastException here.
      return new LatestMiniTableBinding((LinearLayout) rootView, miniTableCompetitionLogo,
          miniTableRecycler, miniTableViewFullButton);
    }
    // Converts the int id into its full resource name so the exception message identifies the
    // layout element by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
