/*
 * Binds the fragment_efc_fav_player_fragment layout, whose root is a RelativeLayout rather than
 * the LinearLayout used by the other bindings here. It holds a scroll container, a continue button
 * and a progress bar. It also holds four parallel groups, for goalkeepers, defenders, midfielders
 * and forwards, each with a LinearLayout container, a RecyclerView list and a text title. inflate
 * builds the tree and hands its root to bind, which looks up all fifteen children by id in a fixed
 * order and either returns the filled binding or throws naming the first id not found.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FragmentEfcFavPlayerFragmentBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView obFavPlayerContainer;

  @NonNull
  public final AppCompatButton obFavPlayerContinue;

  /**
   * Container, recycler and title of each position group are separate fields. bind finds the
   * recycler and title by their own ids on the root, not through this container.
   */
  @NonNull
  public final LinearLayout obFavPlayerDefendersContainer;

  @NonNull
  public final RecyclerView obFavPlayerDefendersRecycler;

  @NonNull
  public final AppCompatTextView obFavPlayerDefendersTitle;

  @NonNull
  public final LinearLayout obFavPlayerForwardsContainer;

  @NonNull
  public final RecyclerView obFavPlayerForwardsRecycler;

  @NonNull
  public final AppCompatTextView obFavPlayerForwardsTitle;

  @NonNull
  public final LinearLayout obFavPlayerGoalkeepersContainer;

  @NonNull
  public final RecyclerView obFavPlayerGoalkeepersRecycler;

  @NonNull
  public final AppCompatTextView obFavPlayerGoalkeepersTitle;

  @NonNull
  public final LinearLayout obFavPlayerMidfieldersContainer;

  @NonNull
  public final RecyclerView obFavPlayerMidfieldersRecycler;

  @NonNull
  public final AppCompatTextView obFavPlayerMidfieldersTitle;

  /**
   * Required like every other field: bind throws if ob_fav_player_progress is absent, even though
   * it is the last view checked.
   */
  @NonNull
  public final ProgressBar obFavPlayerProgress;

  /**
   * Private, so instances come only from bind, which passes the root plus fifteen views already
   * checked for null.
   */
  private FragmentEfcFavPlayerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView obFavPlayerContainer,
      @NonNull AppCompatButton obFavPlayerContinue,
      @NonNull LinearLayout obFavPlayerDefendersContainer,
      @NonNull RecyclerView obFavPlayerDefendersRecycler,
      @NonNull AppCompatTextView obFavPlayerDefendersTitle,
      @NonNull LinearLayout obFavPlayerForwardsContainer,
      @NonNull RecyclerView obFavPlayerForwardsRecycler,
      @NonNull AppCompatTextView obFavPlayerForwardsTitle,
      @NonNull LinearLayout obFavPlayerGoalkeepersContainer,
      @NonNull RecyclerView obFavPlayerGoalkeepersRecycler,
      @NonNull AppCompatTextView obFavPlayerGoalkeepersTitle,
      @NonNull LinearLayout obFavPlayerMidfieldersContainer,
      @NonNull RecyclerView obFavPlayerMidfieldersRecycler,
      @NonNull AppCompatTextView obFavPlayerMidfieldersTitle,
      @NonNull ProgressBar obFavPlayerProgress) {
    this.rootView = rootView;
    this.obFavPlayerContainer = obFavPlayerContainer;
    this.obFavPlayerContinue = obFavPlayerContinue;
    this.obFavPlayerDefendersContainer = obFavPlayerDefendersContainer;
    this.obFavPlayerDefendersRecycler = obFavPlayerDefendersRecycler;
    this.obFavPlayerDefendersTitle = obFavPlayerDefendersTitle;
    this.obFavPlayerForwardsContainer = obFavPlayerForwardsContainer;
    this.obFavPlayerForwardsRecycler = obFavPlayerForwardsRecycler;
    this.obFavPlayerForwardsTitle = obFavPlayerForwardsTitle;
    this.obFavPlayerGoalkeepersContainer = obFavPlayerGoalkeepersContainer;
    this.obFavPlayerGoalkeepersRecycler = obFavPlayerGoalkeepersRecycler;
    this.obFavPlayerGoalkeepersTitle = obFavPlayerGoalkeepersTitle;
    this.obFavPlayerMidfieldersContainer = obFavPlayerMidfieldersContainer;
    this.obFavPlayerMidfieldersRecycler = obFavPlayerMidfieldersRecycler;
    this.obFavPlayerMidfieldersTitle = obFavPlayerMidfieldersTitle;
    this.obFavPlayerProgress = obFavPlayerProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEfcFavPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEfcFavPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is this layout's root, not the parent. The
    // parent, if given, only lends layout params.
    View root = inflater.inflate(R.layout.fragment_efc_fav_player_fragment, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in order: the scroll container and continue button first. Then come the container,
   * recycler and title for defenders, forwards, goalkeepers and midfielders in turn, and finally
   * the progress bar. The first null ends the block, so when several views are absent only the
   * earliest in that order is reported.
   */
  @NonNull
  public static FragmentEfcFavPlayerFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.ob_fav_player_container;
      NestedScrollView obFavPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerContainer == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_continue;
      AppCompatButton obFavPlayerContinue = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerContinue == null) {
        break missingId;
      }

      // The defenders group is checked before forwards. For example, if both the defenders title
      // and the forwards container are missing, the message names ob_fav_player_defenders_title.
      id = R.id.ob_fav_player_defenders_container;
      LinearLayout obFavPlayerDefendersContainer = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerDefendersContainer == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_defenders_recycler;
      RecyclerView obFavPlayerDefendersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerDefendersRecycler == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_defenders_title;
      AppCompatTextView obFavPlayerDefendersTitle = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerDefendersTitle == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_forwards_container;
      LinearLayout obFavPlayerForwardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerForwardsContainer == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_forwards_recycler;
      RecyclerView obFavPlayerForwardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerForwardsRecycler == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_forwards_title;
      AppCompatTextView obFavPlayerForwardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerForwardsTitle == null) {
        break missingId;
      }

      // Goalkeepers come after forwards here, so a missing goalkeepers view is reported only when
      // every defenders and forwards view was found.
      id = R.id.ob_fav_player_goalkeepers_container;
      LinearLayout obFavPlayerGoalkeepersContainer = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerGoalkeepersContainer == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_goalkeepers_recycler;
      RecyclerView obFavPlayerGoalkeepersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerGoalkeepersRecycler == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_goalkeepers_title;
      AppCompatTextView obFavPlayerGoalkeepersTitle = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerGoalkeepersTitle == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_midfielders_container;
      LinearLayout obFavPlayerMidfieldersContainer = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerMidfieldersContainer == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_midfielders_recycler;
      RecyclerView obFavPlayerMidfieldersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerMidfieldersRecycler == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_midfielders_title;
      AppCompatTextView obFavPlayerMidfieldersTitle = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerMidfieldersTitle == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_progress;
      ProgressBar obFavPlayerProgress = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerProgress == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. A root that is not a
      // RelativeLayout throws ClassCastException here instead.
      return new FragmentEfcFavPlayerFragmentBinding((RelativeLayout) rootView,
          obFavPlayerContainer, obFavPlayerContinue, obFavPlayerDefendersContainer,
          obFavPlayerDefendersRecycler, obFavPlayerDefendersTitle, obFavPlayerForwardsContainer,
          obFavPlayerForwardsRecycler, obFavPlayerForwardsTitle, obFavPlayerGoalkeepersContainer,
          obFavPlayerGoalkeepersRecycler, obFavPlayerGoalkeepersTitle,
          obFavPlayerMidfieldersContainer, obFavPlayerMidfieldersRecycler,
          obFavPlayerMidfieldersTitle, obFavPlayerProgress);
    }
    // id still holds the first id whose lookup failed, and getResourceName gives its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
