/*
 * Binds the player-container layout, whose root is itself the AMGPlayKit view, so getRoot and the
 * public playkit field return the same object. inflate creates the tree and passes it to bind,
 * which rejects null and casts.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivolix.amg_playkit.AMGPlayKit;

import io.velbetia.gamechanger.R;

public final class Videos2BrivolixPlayerContainerBinding implements ViewBinding {
  @NonNull
  private final AMGPlayKit rootView;

  @NonNull
  public final AMGPlayKit playkit;

  private Videos2BrivolixPlayerContainerBinding(@NonNull AMGPlayKit rootView,
      @NonNull AMGPlayKit playkit) {
    this.rootView = rootView;
    this.playkit = playkit;
  }

  @Override
  @NonNull
  public AMGPlayKit getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BrivolixPlayerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BrivolixPlayerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.videos2_brivolix_player_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BrivolixPlayerContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the player. A root that is not an AMGPlayKit
    // fails here with ClassCastException.
    AMGPlayKit playkit = (AMGPlayKit) rootView;

    return new Videos2BrivolixPlayerContainerBinding((AMGPlayKit) rootView, playkit);
  }
}
