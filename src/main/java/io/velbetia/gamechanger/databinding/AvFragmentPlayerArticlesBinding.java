/*
 * Binds av_fragment_player_articles, a NestedScrollView root with one required RecyclerView.
 * inflate loads the layout, optionally attaches it and calls bind, which returns a binding only if
 * players_articles_recycler is found and otherwise throws naming that id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvFragmentPlayerArticlesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView playersArticlesRecycler;

  private AvFragmentPlayerArticlesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView playersArticlesRecycler) {
    this.rootView = rootView;
    this.playersArticlesRecycler = playersArticlesRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentPlayerArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentPlayerArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs; with
    // attachToParent true the root is added below, so parent must be non-null then.
    View root = inflater.inflate(R.layout.av_fragment_player_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentPlayerArticlesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.players_articles_recycler;
      RecyclerView playersArticlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playersArticlesRecycler == null) {
        break missingId;
      }

      // The cast follows the child lookup, so a root that is not a NestedScrollView fails here
      // with ClassCastException rather than at the lookup.
      return new AvFragmentPlayerArticlesBinding((NestedScrollView) rootView,
          playersArticlesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
