/*
 * Binds the table bottom-sheet layout, whose root is a LinearLayoutCompat holding a close
 * FloatingActionButton, a plain View called tableGradient and a tables RecyclerView. Both inflate
 * paths create the tree, optionally attach it, and delegate to bind. bind resolves the three ids
 * in order and throws, naming the first one that is absent.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.velbetia.gamechanger.R;

public final class EfcFragmentTableBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FloatingActionButton fabCloseButton;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View tableGradient;

  @NonNull
  public final RecyclerView tablesRecycler;

  private EfcFragmentTableBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FloatingActionButton fabCloseButton, @NonNull View tableGradient,
      @NonNull RecyclerView tablesRecycler) {
    this.rootView = rootView;
    this.fabCloseButton = fabCloseButton;
    this.tableGradient = tableGradient;
    this.tablesRecycler = tablesRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcFragmentTableBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentTableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Attaching, when requested, is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.efc_fragment_table_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcFragmentTableBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fab_close_button;
      FloatingActionButton fabCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fabCloseButton == null) {
        break missingId;
      }

      id = R.id.table_gradient;
      // Because the target type is View, this lookup can fail only when the id is absent, never
      // through a type mismatch.
      View tableGradient = ViewBindings.findChildViewById(rootView, id);
      if (tableGradient == null) {
        break missingId;
      }

      id = R.id.tables_recycler;
      RecyclerView tablesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tablesRecycler == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat, not a RelativeLayout as in
      // the fragment layouts.
      return new EfcFragmentTableBottomSheetBinding((LinearLayoutCompat) rootView, fabCloseButton,
          tableGradient, tablesRecycler);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
