/*
 * Binds the videos2_live_tab layout: a LinearLayout root holding one text view. inflate creates
 * the tree and passes it to bind, which finds the text view by id or throws naming it. The
 * constructor is private and used only after a successful lookup, so tabText is never null.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2LiveTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tabText;

  private Videos2LiveTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout root. The manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.videos2_live_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // There is only one lookup here, so a break always leaves id at R.id.tab_text.
    missingId: {
      id = R.id.tab_text;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout.
      return new Videos2LiveTabBinding((LinearLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
