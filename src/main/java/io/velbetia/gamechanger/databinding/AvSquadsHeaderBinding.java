/*
 * Binds the av_squads_header layout, whose only required child is the squads_header_title text
 * view. Both inflate overloads end in bind, which checks for that child, casts the root to
 * RelativeLayout and returns the binding; otherwise it throws a NullPointerException naming the
 * missing id.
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

public final class AvSquadsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView squadsHeaderTitle;

  private AvSquadsHeaderBinding(@NonNull RelativeLayout rootView,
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
  public static AvSquadsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvSquadsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_squads_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvSquadsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With just one lookup the labeled block still works as in the other bindings: a break skips
    // the return, and id holds R.id.squads_header_title for the error message below.
    missingId: {
      id = R.id.squads_header_title;
      AppCompatTextView squadsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (squadsHeaderTitle == null) {
        break missingId;
      }

      return new AvSquadsHeaderBinding((RelativeLayout) rootView, squadsHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
