/*
 * Binds the fragment_bottom_sheet layout: its LinearLayout root is also exposed as bottomSheet,
 * and its single RecyclerView child is found by id. inflate builds the tree and passes its root to
 * bind, which returns the binding or throws naming the missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RecyclerView bottomSheetRecycler;

  private FragmentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull RecyclerView bottomSheetRecycler) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetRecycler = bottomSheetRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not the parent, is returned. Attaching
    // follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      // The root is reused as bottomSheet by cast, so it must be a LinearLayout; only the recycler
      // is searched for.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.bottom_sheet_recycler;
      RecyclerView bottomSheetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecycler == null) {
        break missingId;
      }

      return new FragmentBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetRecycler);
    }
    // With one lookup in the block, id can only hold R.id.bottom_sheet_recycler when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
