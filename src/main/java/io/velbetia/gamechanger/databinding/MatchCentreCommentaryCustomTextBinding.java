/*
 * Binds the custom-text commentary row, a LinearLayout root with two text views and two image
 * views, to public final fields. The inflate overloads inflate the layout and hand its root to
 * bind. bind resolves the four children in a fixed order and either returns a fully populated
 * binding or throws, naming the first child it could not find.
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

public final class MatchCentreCommentaryCustomTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView commentaryComment;

  @NonNull
  public final AppCompatImageView commentaryIcon;

  @NonNull
  public final AppCompatImageView commentaryImage;

  @NonNull
  public final AppCompatTextView commentaryMin;

  private MatchCentreCommentaryCustomTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView commentaryComment, @NonNull AppCompatImageView commentaryIcon,
      @NonNull AppCompatImageView commentaryImage, @NonNull AppCompatTextView commentaryMin) {
    this.rootView = rootView;
    this.commentaryComment = commentaryComment;
    this.commentaryIcon = commentaryIcon;
    this.commentaryImage = commentaryImage;
    this.commentaryMin = commentaryMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreCommentaryCustomTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreCommentaryCustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new layout root instead of parent, while
    // parent still supplies layout params. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.match_centre_commentary_custom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCentreCommentaryCustomTextBinding bind(@NonNull View rootView) {
    int id;
    // If commentary_icon were absent, id would still hold R.id.commentary_icon at the break, so
    // the message ends with that view's resource name in package:id/entry form.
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

      id = R.id.commentary_image;
      AppCompatImageView commentaryImage = ViewBindings.findChildViewById(rootView, id);
      if (commentaryImage == null) {
        break missingId;
      }

      id = R.id.commentary_min;
      AppCompatTextView commentaryMin = ViewBindings.findChildViewById(rootView, id);
      if (commentaryMin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MatchCentreCommentaryCustomTextBinding((LinearLayout) rootView, commentaryComment,
          commentaryIcon, commentaryImage, commentaryMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
