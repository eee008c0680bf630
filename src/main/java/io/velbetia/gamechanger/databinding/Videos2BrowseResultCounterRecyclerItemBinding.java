/*
 * Wraps the result counter item layout, a LinearLayout root holding one search results text view.
 * inflate creates the view and passes it to bind. bind finds the text view by id and throws an
 * error naming the id if it is absent.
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

public final class Videos2BrowseResultCounterRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView searchResults;

  private Videos2BrowseResultCounterRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView searchResults) {
    this.rootView = rootView;
    this.searchResults = searchResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BrowseResultCounterRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BrowseResultCounterRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so a parent only supplies layout params. The view is attached
    // below when that is asked for.
    View root = inflater.inflate(R.layout.videos2_browse_result_counter_recycler_item, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BrowseResultCounterRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup fall through to the error while id still holds the
    // searched resource.
    missingId: {
      id = R.id.search_results;
      AppCompatTextView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new Videos2BrowseResultCounterRecyclerItemBinding((LinearLayout) rootView,
          searchResults);
    }
    // getResourceName gives the package:type/entry form of id, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
