/*
 * Binds the commentary item row, a LinearLayout root with three text views and one image view, to
 * public final fields. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up the four children in a fixed order and returns a binding only if all exist;
 * otherwise it throws with the first missing view's resource name.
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

public final class MatchCentreCommentaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView commentaryComment;

  @NonNull
  public final AppCompatImageView commentaryIcon;

  @NonNull
  public final AppCompatTextView commentaryMin;

  @NonNull
  public final AppCompatTextView commentaryType;

  private MatchCentreCommentaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView commentaryComment, @NonNull AppCompatImageView commentaryIcon,
      @NonNull AppCompatTextView commentaryMin, @NonNull AppCompatTextView commentaryType) {
    this.rootView = rootView;
    this.commentaryComment = commentaryComment;
    this.commentaryIcon = commentaryIcon;
    this.commentaryMin = commentaryMin;
    this.commentaryType = commentaryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreCommentaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreCommentaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root instead of parent; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.match_centre_commentary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCentreCommentaryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id still
    // set to that view, so commentary_type is only searched after the other three are found.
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

      id = R.id.commentary_min;
      AppCompatTextView commentaryMin = ViewBindings.findChildViewById(rootView, id);
      if (commentaryMin == null) {
        break missingId;
      }

      id = R.id.commentary_type;
      AppCompatTextView commentaryType = ViewBindings.findChildViewById(rootView, id);
      if (commentaryType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MatchCentreCommentaryItemBinding((LinearLayout) rootView, commentaryComment,
          commentaryIcon, commentaryMin, commentaryType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
