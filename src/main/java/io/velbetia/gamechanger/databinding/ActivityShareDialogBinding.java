/*
 * Holds typed references to the views of the share dialog layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all of them are found. The first missing one stops it with that view's
 * resource name in the exception.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.activity_share_dialog.
 */
public final class ActivityShareDialogBinding implements ViewBinding {
  /**
   * The layout's root; bind casts it to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonShare;

  @NonNull
  public final AppCompatImageView lineupDialogAwayCrest;

  @NonNull
  public final AppCompatTextView lineupDialogAwayScore;

  @NonNull
  public final AppCompatImageButton lineupDialogClose;

  @NonNull
  public final AppCompatImageView lineupDialogCompetition;

  @NonNull
  public final AppCompatTextView lineupDialogDate;

  @NonNull
  public final AppCompatImageView lineupDialogHomeCrest;

  @NonNull
  public final AppCompatTextView lineupDialogHomeScore;

  @NonNull
  public final LinearLayout lineupDialogLineupContainer;

  @NonNull
  public final AppCompatTextView lineupDialogLocation;

  @NonNull
  public final RecyclerView lineupRecycler;

  @NonNull
  public final LinearLayout shareImageContainer;

  /**
   * Private, so instances come only from bind, after every view has been found; no field is ever
   * null.
   */
  private ActivityShareDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonShare, @NonNull AppCompatImageView lineupDialogAwayCrest,
      @NonNull AppCompatTextView lineupDialogAwayScore,
      @NonNull AppCompatImageButton lineupDialogClose,
      @NonNull AppCompatImageView lineupDialogCompetition,
      @NonNull AppCompatTextView lineupDialogDate,
      @NonNull AppCompatImageView lineupDialogHomeCrest,
      @NonNull AppCompatTextView lineupDialogHomeScore,
      @NonNull LinearLayout lineupDialogLineupContainer,
      @NonNull AppCompatTextView lineupDialogLocation, @NonNull RecyclerView lineupRecycler,
      @NonNull LinearLayout shareImageContainer) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.lineupDialogAwayCrest = lineupDialogAwayCrest;
    this.lineupDialogAwayScore = lineupDialogAwayScore;
    this.lineupDialogClose = lineupDialogClose;
    this.lineupDialogCompetition = lineupDialogCompetition;
    this.lineupDialogDate = lineupDialogDate;
    this.lineupDialogHomeCrest = lineupDialogHomeCrest;
    this.lineupDialogHomeScore = lineupDialogHomeScore;
    this.lineupDialogLineupContainer = lineupDialogLineupContainer;
    this.lineupDialogLocation = lineupDialogLocation;
    this.lineupRecycler = lineupRecycler;
    this.shareImageContainer = shareImageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards. Inflating attached would return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_share_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required view, so inflate fails the same way a bare bind does when the
    // layout lacks one.
    return bind(root);
  }

  @NonNull
  public static ActivityShareDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error below, skipping the
    // constructor call.
    missingId: {
      id = R.id.button_share;
      // The found view is cast to the declared type. A view of another class under this id throws
      // ClassCastException instead of reaching the missing-id error.
      AppCompatImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.lineup_dialog_away_crest;
      AppCompatImageView lineupDialogAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (lineupDialogAwayCrest == null) {
        break missingId;
      }

      id = R.id.lineup_dialog_away_score;
      AppCompatTextView lineupDialogAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (lineupDialogAwayScore == null) {
        break missingId;
      }

      id = R.id.lineup_dialog_close;
      AppCompatImageButton lineupDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (lineupDialogClose == null) {
        break missingId;
      }

      id = R.id.lineup_dialog_competition;
      AppCompatImageView lineupDialogCompetition = ViewBindings.findChildViewById(rootView, id);
      if (lineupDialogCompetition == null) {
        break missingId;
      }

      id = R.id.lineup_dialog_date;
      AppCompatTextView lineupDialogDate = ViewBindings.findChildViewById(rootView, id);
      if (lineupDialogDate == null) {
        break missingId;
      }

      id = R.id.lineup_dialog_home_crest;
      AppCompatImageView lineupDialogHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (lineupDialogHomeCrest == null) {
        break missingId;
      }

      id = R.id.lineup_dialog_home_score;
      AppCompatTextView lineupDialogHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (lineupDialogHomeScore == null) {
        break missingId;
      }

      id = R.id.lineup_dialog_lineup_container;
      LinearLayout lineupDialogLineupContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupDialogLineupContainer == null) {
        break missingId;
      }

      id = R.id.lineup_dialog_location;
      AppCompatTextView lineupDialogLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineupDialogLocation == null) {
        break missingId;
      }

      id = R.id.lineup_recycler;
      RecyclerView lineupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lineupRecycler == null) {
        break missingId;
      }

      id = R.id.share_image_container;
      LinearLayout shareImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareImageContainer == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityShareDialogBinding((RelativeLayout) rootView, buttonShare,
          lineupDialogAwayCrest, lineupDialogAwayScore, lineupDialogClose, lineupDialogCompetition,
          lineupDialogDate, lineupDialogHomeCrest, lineupDialogHomeScore,
          lineupDialogLineupContainer, lineupDialogLocation, lineupRecycler, shareImageContainer);
    }
    // getResourceName gives the full package:type/entry form, for example ending in
    // id/button_share when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the exception always names a view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
