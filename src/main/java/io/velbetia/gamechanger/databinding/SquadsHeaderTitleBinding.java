/*
 * Wraps the inflated squads_header_title layout, a RelativeLayout whose single exposed child is
 * the header title text view. Both inflate overloads end in bind, which finds that child by id. It
 * returns an instance when the child is present and throws naming the id when it is not.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class SquadsHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView squadsHeaderTitle;

  private SquadsHeaderTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView squadsHeaderTitle) {
    this.rootView = rootView;
    this.squadsHeaderTitle = squadsHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadsHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadsHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; the later addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.squads_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadsHeaderTitleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the constructor call and falls through to the
    // exception. id then still holds squads_header_title, the only id checked.
    missingId: {
      id = R.id.squads_header_title;
      AppCompatTextView squadsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (squadsHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new SquadsHeaderTitleBinding((RelativeLayout) rootView, squadsHeaderTitle);
    }
    // The numeric id is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
