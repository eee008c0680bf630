/*
 * Binds the mini table card, made up of a competition logo, a RecyclerView, a full-view button and
 * the card root itself. The two inflate methods build the layout and pass it to bind; bind can
 * also wrap an existing view. bind looks up the three children in order, fails on the first one
 * that is absent, and only then casts the root and builds the instance.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvLatestMatchesTableBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is also stored as tableCard, because bind uses the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView miniTableCompetitionLogo;

  @NonNull
  public final RecyclerView miniTableRecycler;

  @NonNull
  public final AppCompatButton miniTableViewFullButton;

  /**
   * The root card itself, not a child found by ID.
   */
  @NonNull
  public final CardView tableCard;

  private AvLatestMatchesTableBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView miniTableCompetitionLogo,
      @NonNull RecyclerView miniTableRecycler,
      @NonNull AppCompatButton miniTableViewFullButton, @NonNull CardView tableCard) {
    this.rootView = rootView;
    this.miniTableCompetitionLogo = miniTableCompetitionLogo;
    this.miniTableRecycler = miniTableRecycler;
    this.miniTableViewFullButton = miniTableViewFullButton;
    this.tableCard = tableCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLatestMatchesTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. parent only provides layout parameters, and a true attachToParent
   * needs a non-null parent for addView.
   */
  @NonNull
  public static AvLatestMatchesTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_latest_matches_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLatestMatchesTableBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A break from any null check jumps past the return to the error code below. The first missing
    // ID in this order is the one reported.
    missingId: {
      id = R.id.mini_table_competition_logo;
      AppCompatImageView miniTableCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (miniTableCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.mini_table_recycler;
      // The recycler is only located here. Nothing in this binding sets an adapter or a layout
      // manager on it.
      RecyclerView miniTableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (miniTableRecycler == null) {
        break missingId;
      }

      id = R.id.mini_table_view_full_button;
      AppCompatButton miniTableViewFullButton = ViewBindings.findChildViewById(rootView, id);
      if (miniTableViewFullButton == null) {
        break missingId;
      }

      // Cast after the child lookups. A root of the wrong class that also lacks a child therefore
      // reports the missing ID rather than ClassCastException.
      CardView tableCard = (CardView) rootView;

      return new AvLatestMatchesTableBinding((CardView) rootView, miniTableCompetitionLogo,
          miniTableRecycler, miniTableViewFullButton, tableCard);
    }
    // getResourceName gives the package:type/name form of the missing ID, or throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
