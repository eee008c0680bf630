/*
 * Binds the sub-event commentary card, a CardView root with seven text views and two image views,
 * to public final fields. The inflate overloads inflate the layout and give its root to bind. bind
 * checks all nine children in declaration order and constructs the binding only after each is
 * found. A missing child stops the lookup at once and becomes a NullPointerException that names
 * it, so callers never see a binding with a null field.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class MatchCentreCommentarySubEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView commentaryComment;

  @NonNull
  public final AppCompatImageView commentaryIcon;

  /**
   * A second image view, distinct from commentaryIcon, found by its own id commentary_icon_large;
   * both must be present for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView commentaryIconLarge;

  @NonNull
  public final AppCompatTextView commentaryMin;

  @NonNull
  public final AppCompatTextView commentaryPlayer1Name;

  @NonNull
  public final AppCompatTextView commentaryPlayer1Number;

  @NonNull
  public final AppCompatTextView commentaryPlayer2Name;

  @NonNull
  public final AppCompatTextView commentaryPlayer2Number;

  @NonNull
  public final AppCompatTextView commentaryType;

  private MatchCentreCommentarySubEventBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView commentaryComment, @NonNull AppCompatImageView commentaryIcon,
      @NonNull AppCompatImageView commentaryIconLarge, @NonNull AppCompatTextView commentaryMin,
      @NonNull AppCompatTextView commentaryPlayer1Name,
      @NonNull AppCompatTextView commentaryPlayer1Number,
      @NonNull AppCompatTextView commentaryPlayer2Name,
      @NonNull AppCompatTextView commentaryPlayer2Number,
      @NonNull AppCompatTextView commentaryType) {
    this.rootView = rootView;
    this.commentaryComment = commentaryComment;
    this.commentaryIcon = commentaryIcon;
    this.commentaryIconLarge = commentaryIconLarge;
    this.commentaryMin = commentaryMin;
    this.commentaryPlayer1Name = commentaryPlayer1Name;
    this.commentaryPlayer1Number = commentaryPlayer1Number;
    this.commentaryPlayer2Name = commentaryPlayer2Name;
    this.commentaryPlayer2Number = commentaryPlayer2Number;
    this.commentaryType = commentaryType;
  }

  /**
   * Returns the CardView root itself, which callers add to, or already find in, the view
   * hierarchy.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreCommentarySubEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreCommentarySubEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated CardView root rather than parent, while parent still
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.match_centre_commentary_sub_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCentreCommentarySubEventBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nine lookups so that, after a break, it identifies the
    // failing view. For example, if commentary_player_2_name is missing, the first six lookups
    // pass, the last two are skipped, and the message names commentary_player_2_name.
    missingId: {
      id = R.id.commentary_comment;
      AppCompatTextView commentaryComment = ViewBindings.findChildViewById(rootView, id);
      if (commentaryComment == null) {
        break missingId;
      }

      id = R.id.commentary_icon;
      AppCompatImageView commentaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentaryIcon == null) {
        break missingId;
      }

      id = R.id.commentary_icon_large;
      AppCompatImageView commentaryIconLarge = ViewBindings.findChildViewById(rootView, id);
      if (commentaryIconLarge == null) {
        break missingId;
      }

      id = R.id.commentary_min;
      AppCompatTextView commentaryMin = ViewBindings.findChildViewById(rootView, id);
      if (commentaryMin == null) {
        break missingId;
      }

      id = R.id.commentary_player_1_name;
      AppCompatTextView commentaryPlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (commentaryPlayer1Name == null) {
        break missingId;
      }

      id = R.id.commentary_player_1_number;
      AppCompatTextView commentaryPlayer1Number = ViewBindings.findChildViewById(rootView, id);
      if (commentaryPlayer1Number == null) {
        break missingId;
      }

      id = R.id.commentary_player_2_name;
      AppCompatTextView commentaryPlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (commentaryPlayer2Name == null) {
        break missingId;
      }

      id = R.id.commentary_player_2_number;
      AppCompatTextView commentaryPlayer2Number = ViewBindings.findChildViewById(rootView, id);
      if (commentaryPlayer2Number == null) {
        break missingId;
      }

      id = R.id.commentary_type;
      AppCompatTextView commentaryType = ViewBindings.findChildViewById(rootView, id);
      if (commentaryType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; a different root type throws
      // ClassCastException.
      return new MatchCentreCommentarySubEventBinding((CardView) rootView, commentaryComment,
          commentaryIcon, commentaryIconLarge, commentaryMin, commentaryPlayer1Name,
          commentaryPlayer1Number, commentaryPlayer2Name, commentaryPlayer2Number, commentaryType);
    }
    // The exception message is the fixed prefix followed by the resource name, in package:id/entry
    // form, of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
