/*
 * Binds the av_player_stat_section layout: a LinearLayout root that holds a RecyclerView and two
 * AppCompatTextView instances. Inflation, whether or not into a parent, passes through bind. bind
 * resolves the three children by id, and the resulting instance only returns those fixed
 * references; anything shown in the RecyclerView is set up by whoever owns the binding.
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

public final class AvPlayerStatSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is held; this class sets neither an adapter nor any other state
   * on it.
   */
  @NonNull
  public final RecyclerView playerStatSectionRecycler;

  @NonNull
  public final AppCompatTextView playerStatSectionSeason;

  @NonNull
  public final AppCompatTextView playerStatSectionTitle;

  private AvPlayerStatSectionBinding(@NonNull LinearLayout rootView,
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
  public static AvPlayerStatSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvPlayerStatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the section root; addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.av_player_stat_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvPlayerStatSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The recycler is looked up first, so when both it and a text view are absent, the
      // recycler's id is the one reported.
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

      // The cast to LinearLayout happens only after all three lookups succeed.
      return new AvPlayerStatSectionBinding((LinearLayout) rootView, playerStatSectionRecycler,
          playerStatSectionSeason, playerStatSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing child, not the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
