/*
 * Binds the player_stat_section layout, a LinearLayout holding a RecyclerView and two text views,
 * to typed public fields. inflate creates the layout and passes its root to bind, which looks up
 * the recycler, the season text and the title text in that order. The object is built only when
 * all three are found, so each field is non-null, and the first missing id is reported in a
 * NullPointerException.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class PlayerStatSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView playerStatSectionRecycler;

  @NonNull
  public final AppCompatTextView playerStatSectionSeason;

  @NonNull
  public final AppCompatTextView playerStatSectionTitle;

  private PlayerStatSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView playerStatSectionRecycler,
      @NonNull AppCompatTextView playerStatSectionSeason,
      @NonNull AppCompatTextView playerStatSectionTitle) {
    this.rootView = rootView;
    this.playerStatSectionRecycler = playerStatSectionRecycler;
    this.playerStatSectionSeason = playerStatSectionSeason;
    this.playerStatSectionTitle = playerStatSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerStatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment, if requested, happens through addView,
    // so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.player_stat_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatSectionBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id left in 'id' for the error message.
    int id;
    // If all three lookups would fail, only player_stat_section_recycler is reported, since it is
    // checked first.
    missingId: {
      id = R.id.player_stat_section_recycler;
      RecyclerView playerStatSectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playerStatSectionRecycler == null) {
        break missingId;
      }

      id = R.id.player_stat_section_season;
      AppCompatTextView playerStatSectionSeason = ViewBindings.findChildViewById(rootView, id);
      if (playerStatSectionSeason == null) {
        break missingId;
      }

      id = R.id.player_stat_section_title;
      AppCompatTextView playerStatSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerStatSectionTitle == null) {
        break missingId;
      }

      return new PlayerStatSectionBinding((LinearLayout) rootView, playerStatSectionRecycler,
          playerStatSectionSeason, playerStatSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
