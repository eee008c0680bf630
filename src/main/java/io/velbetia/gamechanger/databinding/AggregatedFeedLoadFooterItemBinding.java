/*
 * Binds the aggregated_feed_load_footer_item layout, a RelativeLayout holding an error text, a
 * loading LinearLayout and a retry text, to typed fields. Each inflate overload inflates the
 * layout and delegates to bind. bind resolves the three children by id and throws
 * NullPointerException, naming the first one it cannot find.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * Instances exist only through bind, so error, loading and retry are all non-null once a binding
 * is returned.
 */
public final class AggregatedFeedLoadFooterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView retry;

  private AggregatedFeedLoadFooterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView error, @NonNull LinearLayout loading, @NonNull TextView retry) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.retry = retry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatedFeedLoadFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedFeedLoadFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added to parent afterwards when asked. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.aggregated_feed_load_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedFeedLoadFooterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups search below rootView in the order error, loading, retry. The first null jumps
    // past the constructor call with id still set to the view that could not be found.
    missingId: {
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, which holds only when it is this
      // layout's root.
      return new AggregatedFeedLoadFooterItemBinding((RelativeLayout) rootView, error, loading,
          retry);
    }
    // Builds the message from the resource name of whichever id was being searched when the lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
