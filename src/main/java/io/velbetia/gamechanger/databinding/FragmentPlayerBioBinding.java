/*
 * Wraps the fragment_player_bio layout, whose top view is itself a RecyclerView, so there are no
 * child lookups and no missing-id path.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class FragmentPlayerBioBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private FragmentPlayerBioBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBioBinding bind(@NonNull View rootView) {
    // Without this check the casts below would let null through, and the holder would carry null
    // for both fields despite their @NonNull annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recycler and getRoot refer to the same object; the cast throws ClassCastException if the
    // layout's top view is not a RecyclerView.
    RecyclerView recycler = (RecyclerView) rootView;

    return new FragmentPlayerBioBinding((RecyclerView) rootView, recycler);
  }
}
