/*
 * Binds fragment_transport to typed fields: a LinearLayout root holding a RecyclerView, a TextView
 * for the selected method and a Spinner. inflate inflates the layout, attaches it if asked and
 * calls bind. bind resolves recycler, selected_method and spinner in that order, and either
 * returns the binding or throws for the first id it could not find.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.fragment_transport.
 */
public final class FragmentTransportBinding implements ViewBinding {
  /**
   * The layout root as a LinearLayout. bind's cast fails with ClassCastException for any other
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A plain TextView, unlike the AppCompat text views in the other bindings, so the layout must
   * place a TextView or a subclass under selected_method.
   */
  @NonNull
  public final TextView selectedMethod;

  @NonNull
  public final Spinner spinner;

  private FragmentTransportBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView selectedMethod, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.selectedMethod = selectedMethod;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. When
    // attachToParent is true, the addView below attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With both selected_method and spinner absent, only
    // selected_method is reported.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selected_method;
      TextView selectedMethod = ViewBindings.findChildViewById(rootView, id);
      if (selectedMethod == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FragmentTransportBinding((LinearLayout) rootView, recycler, selectedMethod, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the failing id to its resource name and throws. No partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
