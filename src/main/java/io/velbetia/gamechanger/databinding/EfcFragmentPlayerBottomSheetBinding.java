/*
 * Binds the efc_fragment_player_bottom_sheet layout, whose root is a LinearLayoutCompat, to typed
 * references for its seven required children. These are a close button, two RecyclerViews with a
 * title and a ScrollingPagerIndicator, and a progress bar inside its container. inflate builds the
 * tree and always finishes through bind. bind checks each child in turn and either returns a fully
 * populated binding or throws NullPointerException naming the first id it could not find. Because
 * the constructor is private, no instance exists with a null field.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.velbetia.gamechanger.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class EfcFragmentPlayerBottomSheetBinding implements ViewBinding {
  /**
   * Declared as LinearLayoutCompat to match the cast in bind, and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FloatingActionButton fabCloseButton;

  @NonNull
  public final RecyclerView favPlayersRecycler;

  @NonNull
  public final AppCompatTextView favPlayersTitle;

  @NonNull
  public final ScrollingPagerIndicator playerUpdatesIndicator;

  @NonNull
  public final RecyclerView playerUpdatesRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  /**
   * Private and reached only from bind, after each argument has passed its null check.
   */
  private EfcFragmentPlayerBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FloatingActionButton fabCloseButton,
      @NonNull RecyclerView favPlayersRecycler, @NonNull AppCompatTextView favPlayersTitle,
      @NonNull ScrollingPagerIndicator playerUpdatesIndicator,
      @NonNull RecyclerView playerUpdatesRecycler, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.fabCloseButton = fabCloseButton;
    this.favPlayersRecycler = favPlayersRecycler;
    this.favPlayersTitle = favPlayersTitle;
    this.playerUpdatesIndicator = playerUpdatesIndicator;
    this.playerUpdatesRecycler = playerUpdatesRecycler;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
  }

  /**
   * Returns the root with its concrete LinearLayoutCompat type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcFragmentPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so that it returns the layout's root rather than parent.
    // It still gets parent so it can build suitable layout params. Attaching is done afterwards by
    // hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.efc_fragment_player_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcFragmentPlayerBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before every lookup, so the break carries the first id that failed. For
    // example, a missing player_updates_recycler leaves id at R.id.player_updates_recycler, after
    // fab_close_button, fav_players_recycler, fav_players_title and player_updates_indicator were
    // found, and the progressBar and progress_container lookups are skipped.
    missingId: {
      id = R.id.fab_close_button;
      FloatingActionButton fabCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fabCloseButton == null) {
        break missingId;
      }

      id = R.id.fav_players_recycler;
      RecyclerView favPlayersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favPlayersRecycler == null) {
        break missingId;
      }

      id = R.id.fav_players_title;
      AppCompatTextView favPlayersTitle = ViewBindings.findChildViewById(rootView, id);
      if (favPlayersTitle == null) {
        break missingId;
      }

      id = R.id.player_updates_indicator;
      ScrollingPagerIndicator playerUpdatesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playerUpdatesIndicator == null) {
        break missingId;
      }

      id = R.id.player_updates_recycler;
      RecyclerView playerUpdatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playerUpdatesRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views. A root of another class throws
      // ClassCastException at this cast.
      return new EfcFragmentPlayerBottomSheetBinding((LinearLayoutCompat) rootView, fabCloseButton,
          favPlayersRecycler, favPlayersTitle, playerUpdatesIndicator, playerUpdatesRecycler,
          progressBar, progressContainer);
    }
    // Converts the failing int id to its full resource name for the exception text.
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
