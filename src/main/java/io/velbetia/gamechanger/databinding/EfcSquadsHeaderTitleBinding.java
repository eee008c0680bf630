/*
 * Binds the efc_squads_header_title layout, whose RelativeLayout root holds a single text view;
 * inflate creates the tree and bind looks up that one view.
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

public final class EfcSquadsHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView squadsHeaderTitle;

  private EfcSquadsHeaderTitleBinding(@NonNull RelativeLayout rootView,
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
  public static EfcSquadsHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcSquadsHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if asked, happens through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.efc_squads_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcSquadsHeaderTitleBinding bind(@NonNull View rootView) {
    // With only one view to check, a plain if takes the place of a labelled block; a missing title
    // throws with its resource name in package:id/name form, ending in id/squads_header_title.
    int id = R.id.squads_header_title;
    AppCompatTextView squadsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
    if (squadsHeaderTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new EfcSquadsHeaderTitleBinding((RelativeLayout) rootView, squadsHeaderTitle);
  }
}
