/*
 * Binds the potm_vote_item layout, a LinearLayout holding three text views, to typed public
 * fields, with the root also exposed as potmItemContainer. inflate creates the layout and passes
 * the root to bind. bind takes the root as the container without any lookup, then finds the first
 * name, number and surname views in that order. It builds the binding only if all three exist and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class PotmVoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so it is non-null whenever the binding exists.
   */
  @NonNull
  public final LinearLayout potmItemContainer;

  @NonNull
  public final AppCompatTextView potmItemFirstname;

  @NonNull
  public final AppCompatTextView potmItemNumber;

  @NonNull
  public final AppCompatTextView potmItemSurname;

  private PotmVoteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout potmItemContainer, @NonNull AppCompatTextView potmItemFirstname,
      @NonNull AppCompatTextView potmItemNumber, @NonNull AppCompatTextView potmItemSurname) {
    this.rootView = rootView;
    this.potmItemContainer = potmItemContainer;
    this.potmItemFirstname = potmItemFirstname;
    this.potmItemNumber = potmItemNumber;
    this.potmItemSurname = potmItemSurname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PotmVoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PotmVoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.potm_vote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PotmVoteItemBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id left in 'id' for the error message.
    int id;
    missingId: {
      // This runs before any id is assigned; the block only breaks after id is set, so the throw
      // never reads it unassigned.
      LinearLayout potmItemContainer = (LinearLayout) rootView;

      id = R.id.potm_item_firstname;
      AppCompatTextView potmItemFirstname = ViewBindings.findChildViewById(rootView, id);
      if (potmItemFirstname == null) {
        break missingId;
      }

      id = R.id.potm_item_number;
      AppCompatTextView potmItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (potmItemNumber == null) {
        break missingId;
      }

      id = R.id.potm_item_surname;
      AppCompatTextView potmItemSurname = ViewBindings.findChildViewById(rootView, id);
      if (potmItemSurname == null) {
        break missingId;
      }

      return new PotmVoteItemBinding((LinearLayout) rootView, potmItemContainer, potmItemFirstname,
          potmItemNumber, potmItemSurname);
    }
    // A successful pass returns inside the block, so this throw is the only other way out of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
