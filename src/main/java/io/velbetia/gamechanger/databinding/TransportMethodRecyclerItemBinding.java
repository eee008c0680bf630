/*
 * Wraps one inflated transport-method list item so callers reach its description text, more button
 * and title without repeated lookups. Either inflate overload reads the layout and passes the root
 * to bind, which finds the three children by ID and fails fast when any is absent. bind can also
 * be called alone on a view that is already inflated. The resulting object only holds references
 * to views owned by the hierarchy it was built from.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;

public final class TransportMethodRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView title;

  private TransportMethodRecyclerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView description, @NonNull ImageView moreBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.moreBtn = moreBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportMethodRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportMethodRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // next step. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.transport_method_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportMethodRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the first
    // missing child. For example, a layout without more_btn exits here with id set to
    // R.id.more_btn and never looks for the title.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children were found. The cast requires the layout root to be a MaterialCardView;
      // any other root type raises ClassCastException.
      return new TransportMethodRecyclerItemBinding((MaterialCardView) rootView, description,
          moreBtn, title);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
