/*
 * Binds the goal-event commentary row, a LinearLayout root with four text views and two image
 * views, exposed as public final fields. Both inflate overloads inflate the same layout and route
 * the root through bind. bind resolves the six children one after another and stops at the first
 * one missing. Callers get either a binding with every field set or a NullPointerException naming
 * the missing view, and no partly filled binding is built.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class MatchCentreCommentaryGoalEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView commentaryComment;

  @NonNull
  public final AppCompatTextView commentaryEvent;

  @NonNull
  public final AppCompatImageView commentaryIcon;

  @NonNull
  public final AppCompatTextView commentaryMin;

  @NonNull
  public final AppCompatImageView commentaryPlayerImage;

  @NonNull
  public final AppCompatTextView commentaryPlayerName;

  private MatchCentreCommentaryGoalEventBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView commentaryComment, @NonNull AppCompatTextView commentaryEvent,
      @NonNull AppCompatImageView commentaryIcon, @NonNull AppCompatTextView commentaryMin,
      @NonNull AppCompatImageView commentaryPlayerImage,
      @NonNull AppCompatTextView commentaryPlayerName) {
    this.rootView = rootView;
    this.commentaryComment = commentaryComment;
    this.commentaryEvent = commentaryEvent;
    this.commentaryIcon = commentaryIcon;
    this.commentaryMin = commentaryMin;
    this.commentaryPlayerImage = commentaryPlayerImage;
    this.commentaryPlayerName = commentaryPlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreCommentaryGoalEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreCommentaryGoalEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not parent, while parent still provides
    // layout params for the root. Attaching is then done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.match_centre_commentary_goal_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCentreCommentaryGoalEventBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id on the view that failed. For
    // example, if only commentary_player_image is missing, the four earlier lookups succeed,
    // commentary_player_name is never searched, and the message names commentary_player_image.
    missingId: {
      id = R.id.commentary_comment;
      AppCompatTextView commentaryComment = ViewBindings.findChildViewById(rootView, id);
      if (commentaryComment == null) {
        break missingId;
      }

      id = R.id.commentary_event;
      AppCompatTextView commentaryEvent = ViewBindings.findChildViewById(rootView, id);
      if (commentaryEvent == null) {
        break missingId;
      }

      id = R.id.commentary_icon;
      AppCompatImageView commentaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentaryIcon == null) {
        break missingId;
      }

      id = R.id.commentary_min;
      AppCompatTextView commentaryMin = ViewBindings.findChildViewById(rootView, id);
      if (commentaryMin == null) {
        break missingId;
      }

      id = R.id.commentary_player_image;
      AppCompatImageView commentaryPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (commentaryPlayerImage == null) {
        break missingId;
      }

      id = R.id.commentary_player_name;
      AppCompatTextView commentaryPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (commentaryPlayerName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new MatchCentreCommentaryGoalEventBinding((LinearLayout) rootView, commentaryComment,
          commentaryEvent, commentaryIcon, commentaryMin, commentaryPlayerImage,
          commentaryPlayerName);
    }
    // getResourceName turns the id into a name of the form package:id/entry, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
