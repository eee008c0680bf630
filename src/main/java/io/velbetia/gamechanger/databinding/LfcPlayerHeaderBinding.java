/*
 * Gives typed access to a header layout whose LinearLayout root contains an arrow image, a time
 * slot container and a title text. inflate produces the tree, and bind resolves the three
 * children, returning a binding only when all three exist.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LfcPlayerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final LinearLayoutCompat timeSlotHeader;

  @NonNull
  public final AppCompatTextView title;

  private LfcPlayerHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull LinearLayoutCompat timeSlotHeader, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.timeSlotHeader = timeSlotHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfcPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfcPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the LinearLayout root, not parent, reaches bind. An
    // attach request is carried out afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.lfc_player_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfcPlayerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order arrow, time_slot_header, title; the first null exits the
    // block with its ID still in id.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.time_slot_header;
      LinearLayoutCompat timeSlotHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotHeader == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to the platform LinearLayout, whereas the child container is the
      // AppCompat LinearLayoutCompat. A root of another type throws ClassCastException.
      return new LfcPlayerHeaderBinding((LinearLayout) rootView, arrow, timeSlotHeader, title);
    }
    // Builds the NullPointerException message from the resource name of the missing ID rather than
    // its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
